/*
 * Builds PowerPlugNotificationSettingsViewModel instances for Dagger by constructor injection
 * alone. The three stored providers are read once per get call, and their values go straight to
 * newInstance in constructor order. No members are injected after construction.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.device.GetPushConfigUseCase;
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerPlugNotificationSettingsViewModel_Factory implements Factory<PowerPlugNotificationSettingsViewModel> {
  private final Provider<GetPushConfigUseCase> getPushConfigProvider;

  private final Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider;

  /**
   * Supplies the DataSource.DeviceSection value passed as the third constructor argument.
   */
  private final Provider<DataSource.DeviceSection> sectionProvider;

  public PowerPlugNotificationSettingsViewModel_Factory(
      Provider<GetPushConfigUseCase> getPushConfigProvider,
      Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider,
      Provider<DataSource.DeviceSection> sectionProvider) {
    this.getPushConfigProvider = getPushConfigProvider;
    this.getUIDeviceUseCaseProvider = getUIDeviceUseCaseProvider;
    this.sectionProvider = sectionProvider;
  }

  @Override
  public PowerPlugNotificationSettingsViewModel get() {
    // Each get fetches fresh values from all three providers, so every call yields a new view
    // model whose dependencies follow each binding's scope.
    return newInstance(
        getPushConfigProvider.get(), getUIDeviceUseCaseProvider.get(), sectionProvider.get());
  }

  public static PowerPlugNotificationSettingsViewModel_Factory create(
      Provider<GetPushConfigUseCase> getPushConfigProvider,
      Provider<GetUIDeviceUseCase> getUIDeviceUseCaseProvider,
      Provider<DataSource.DeviceSection> sectionProvider) {
    return new PowerPlugNotificationSettingsViewModel_Factory(getPushConfigProvider, getUIDeviceUseCaseProvider, sectionProvider);
  }

  /**
   * Static constructor call kept apart from get, so callers that already hold the three
   * dependencies can build the view model without providers.
   */
  public static PowerPlugNotificationSettingsViewModel newInstance(
      GetPushConfigUseCase getPushConfig,
      GetUIDeviceUseCase getUIDeviceUseCase,
      DataSource.DeviceSection section) {
    return new PowerPlugNotificationSettingsViewModel(getPushConfig, getUIDeviceUseCase, section);
  }
}
