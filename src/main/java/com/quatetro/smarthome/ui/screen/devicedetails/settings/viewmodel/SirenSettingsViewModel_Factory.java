/*
 * Creates SirenSettingsViewModel by constructor injection. Each get() fetches the device lookup
 * use case and the DataSource.RouterSection from their providers and passes them, in that order,
 * to newInstance, which calls the constructor, so each call yields a new view model.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.device.GetDeviceByEndpointIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SirenSettingsViewModel_Factory implements Factory<SirenSettingsViewModel> {
  private final Provider<GetDeviceByEndpointIdUseCase> getDeviceProvider;

  /**
   * Typed to the RouterSection type nested in DataSource, so only a binding for that nested type
   * satisfies it.
   */
  private final Provider<DataSource.RouterSection> routerSectionProvider;

  public SirenSettingsViewModel_Factory(Provider<GetDeviceByEndpointIdUseCase> getDeviceProvider,
      Provider<DataSource.RouterSection> routerSectionProvider) {
    this.getDeviceProvider = getDeviceProvider;
    this.routerSectionProvider = routerSectionProvider;
  }

  @Override
  public SirenSettingsViewModel get() {
    return newInstance(getDeviceProvider.get(), routerSectionProvider.get());
  }

  public static SirenSettingsViewModel_Factory create(
      Provider<GetDeviceByEndpointIdUseCase> getDeviceProvider,
      Provider<DataSource.RouterSection> routerSectionProvider) {
    return new SirenSettingsViewModel_Factory(getDeviceProvider, routerSectionProvider);
  }

  /**
   * Lets callers holding both dependencies build the view model directly, skipping the providers.
   */
  public static SirenSettingsViewModel newInstance(GetDeviceByEndpointIdUseCase getDevice,
      DataSource.RouterSection routerSection) {
    return new SirenSettingsViewModel(getDevice, routerSection);
  }
}
