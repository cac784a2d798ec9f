/*
 * Creates BatteryNotificationViewModel instances by constructor injection, from a provider of the
 * UI device use case and a provider of the device data section. The providers are stored untouched
 * when the factory is built and resolved only in get, one value each, in the constructor's
 * argument order. newInstance lets callers that already hold both values skip the providers.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryNotificationViewModel_Factory implements Factory<BatteryNotificationViewModel> {
  private final Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider;

  private final Provider<DataSource.DeviceSection> sectionProvider;

  public BatteryNotificationViewModel_Factory(
      Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider,
      Provider<DataSource.DeviceSection> sectionProvider) {
    this.getUIDeviceUseCaseProvider = getUIDeviceUseCaseProvider;
    this.sectionProvider = sectionProvider;
  }

  @Override
  public BatteryNotificationViewModel get() {
    // Returns a new view model on each call, and nothing is cached here.
    return newInstance(getUIDeviceUseCaseProvider.get(), sectionProvider.get());
  }

  public static BatteryNotificationViewModel_Factory create(
      Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider,
      Provider<DataSource.DeviceSection> sectionProvider) {
    return new BatteryNotificationViewModel_Factory(getUIDeviceUseCaseProvider, sectionProvider);
  }

  public static BatteryNotificationViewModel newInstance(GetUIDeviceUseCase getUIDeviceUseCase,
      DataSource.DeviceSection section) {
    return new BatteryNotificationViewModel(getUIDeviceUseCase, section);
  }
}
