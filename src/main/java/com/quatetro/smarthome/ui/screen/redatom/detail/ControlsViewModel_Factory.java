/*
 * Builds ControlsViewModel objects for Dagger from four providers: a nullable device-details use
 * case, the device interactors provider, the RedAtom data section and the paired-sensors use case.
 * Each call to get asks every provider for one value and hands the four results to newInstance,
 * which calls the view model's constructor. No instance is cached here, so every get yields a new
 * ControlsViewModel, while sharing of its dependencies depends on how each provider is scoped.
 */
package com.quatetro.smarthome.ui.screen.redatom.detail;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.pairing.PairedSensorsUseCase;
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsProvider;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlsViewModel_Factory implements Factory<ControlsViewModel> {
  private final Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsUseCaseProvider;

  private final Provider<DeviceInteractorsProvider> deviceInteractorsProvider;

  private final Provider<DataSource.RedAtomSection> redAtomSectionProvider;

  private final Provider<PairedSensorsUseCase> pairedSensorsProvider;

  public ControlsViewModel_Factory(
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsUseCaseProvider,
      Provider<DeviceInteractorsProvider> deviceInteractorsProvider,
      Provider<DataSource.RedAtomSection> redAtomSectionProvider,
      Provider<PairedSensorsUseCase> pairedSensorsProvider) {
    this.getDeviceDetailsUseCaseProvider = getDeviceDetailsUseCaseProvider;
    this.deviceInteractorsProvider = deviceInteractorsProvider;
    this.redAtomSectionProvider = redAtomSectionProvider;
    this.pairedSensorsProvider = pairedSensorsProvider;
  }

  /**
   * Providers are queried in constructor-parameter order on every call, and a provider that throws
   * aborts construction before the view model exists.
   */
  @Override
  public ControlsViewModel get() {
    return newInstance(getDeviceDetailsUseCaseProvider.get(), deviceInteractorsProvider.get(), redAtomSectionProvider.get(), pairedSensorsProvider.get());
  }

  /**
   * Static shortcut to the constructor, used where a factory object rather than a ready instance
   * is needed.
   */
  public static ControlsViewModel_Factory create(
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsUseCaseProvider,
      Provider<DeviceInteractorsProvider> deviceInteractorsProvider,
      Provider<DataSource.RedAtomSection> redAtomSectionProvider,
      Provider<PairedSensorsUseCase> pairedSensorsProvider) {
    return new ControlsViewModel_Factory(getDeviceDetailsUseCaseProvider, deviceInteractorsProvider, redAtomSectionProvider, pairedSensorsProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies, so callers holding the four
   * objects can skip the providers; the argument order must match ControlsViewModel's constructor.
   */
  public static ControlsViewModel newInstance(
      GetUIDeviceDetailsByIdNullableUseCase getDeviceDetailsUseCase,
      DeviceInteractorsProvider deviceInteractorsProvider, DataSource.RedAtomSection redAtomSection,
      PairedSensorsUseCase pairedSensors) {
    return new ControlsViewModel(getDeviceDetailsUseCase, deviceInteractorsProvider, redAtomSection, pairedSensors);
  }
}
