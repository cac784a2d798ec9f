/*
 * Builds PowerPlugSchedulersViewModel objects for Dagger as a Factory that holds two providers,
 * one for GetUIDeviceUseCase and one for the PowerPlugSection data source. Every get call resolves
 * both providers and passes the results through newInstance. Because newInstance always calls the
 * constructor, each get returns a fresh view model.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PowerPlugSchedulersViewModel_Factory implements Factory<PowerPlugSchedulersViewModel> {
  private final Provider<GetUIDeviceUseCase> getDeviceDetailsUseCaseProvider;

  private final Provider<DataSource.PowerPlugSection> powerPlugSectionProvider;

  public PowerPlugSchedulersViewModel_Factory(
      Provider<GetUIDeviceUseCase> getDeviceDetailsUseCaseProvider,
      Provider<DataSource.PowerPlugSection> powerPlugSectionProvider) {
    this.getDeviceDetailsUseCaseProvider = getDeviceDetailsUseCaseProvider;
    this.powerPlugSectionProvider = powerPlugSectionProvider;
  }

  @Override
  public PowerPlugSchedulersViewModel get() {
    // Providers are read in constructor-parameter order, so the use case is resolved before the
    // power plug section on every call.
    return newInstance(getDeviceDetailsUseCaseProvider.get(), powerPlugSectionProvider.get());
  }

  public static PowerPlugSchedulersViewModel_Factory create(
      Provider<GetUIDeviceUseCase> getDeviceDetailsUseCaseProvider,
      Provider<DataSource.PowerPlugSection> powerPlugSectionProvider) {
    return new PowerPlugSchedulersViewModel_Factory(getDeviceDetailsUseCaseProvider, powerPlugSectionProvider);
  }

  public static PowerPlugSchedulersViewModel newInstance(
      GetUIDeviceUseCase getDeviceDetailsUseCase, DataSource.PowerPlugSection powerPlugSection) {
    return new PowerPlugSchedulersViewModel(getDeviceDetailsUseCase, powerPlugSection);
  }
}
