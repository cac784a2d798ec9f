/*
 * Supplies TuyaWifiProvisionViewModel instances to Dagger from four dependencies: a start and a
 * stop provision use case, a location section of the data source, and the wifi interactor. The
 * providers are kept from the constructor or create(), and get() resolves all four in order and
 * hands them to newInstance.
 */
package com.quatetro.smarthome.ui.screen.provision.flows.tuyawifi;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.wifi.WifiInteractor;
import com.quatetro.domain.usecase.redatom.RedAtomStartProvisionUseCase;
import com.quatetro.domain.usecase.redatom.RedAtomStopProvisionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaWifiProvisionViewModel_Factory implements Factory<TuyaWifiProvisionViewModel> {
  private final Provider<RedAtomStartProvisionUseCase> startProvisionProvider;

  private final Provider<RedAtomStopProvisionUseCase> stopProvisionProvider;

  /**
   * Typed as the nested DataSource.LocationSection, so the binding must be supplied for that
   * nested type rather than for DataSource itself.
   */
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<WifiInteractor> wifiInteractorProvider;

  public TuyaWifiProvisionViewModel_Factory(
      Provider<RedAtomStartProvisionUseCase> startProvisionProvider,
      Provider<RedAtomStopProvisionUseCase> stopProvisionProvider,
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<WifiInteractor> wifiInteractorProvider) {
    this.startProvisionProvider = startProvisionProvider;
    this.stopProvisionProvider = stopProvisionProvider;
    this.locationSectionProvider = locationSectionProvider;
    this.wifiInteractorProvider = wifiInteractorProvider;
  }

  /**
   * The start and stop use cases are fetched together on every call, so the view model receives
   * both at construction. No provider result is reused across calls.
   */
  @Override
  public TuyaWifiProvisionViewModel get() {
    return newInstance(startProvisionProvider.get(), stopProvisionProvider.get(), locationSectionProvider.get(), wifiInteractorProvider.get());
  }

  public static TuyaWifiProvisionViewModel_Factory create(
      Provider<RedAtomStartProvisionUseCase> startProvisionProvider,
      Provider<RedAtomStopProvisionUseCase> stopProvisionProvider,
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<WifiInteractor> wifiInteractorProvider) {
    return new TuyaWifiProvisionViewModel_Factory(startProvisionProvider, stopProvisionProvider, locationSectionProvider, wifiInteractorProvider);
  }

  /**
   * Builds the view model directly from the given objects, bypassing the providers. The arguments
   * pass through unchanged and in the same order.
   */
  public static TuyaWifiProvisionViewModel newInstance(
      RedAtomStartProvisionUseCase startProvisionUseCase,
      RedAtomStopProvisionUseCase stopProvisionUseCase,
      DataSource.LocationSection locationSection, WifiInteractor wifiInteractor) {
    return new TuyaWifiProvisionViewModel(startProvisionUseCase, stopProvisionUseCase, locationSection, wifiInteractor);
  }
}
