/*
 * Builds SensorNotificationViewModel through constructor injection: the two providers are stored
 * at construction, and every get() fetches both dependencies and passes them to newInstance, which
 * calls the view model constructor.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel;

import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase;
import com.quatetro.smarthome.usecase.device.SwitchSensorNotificationSoundOnUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorNotificationViewModel_Factory implements Factory<SensorNotificationViewModel> {
  private final Provider<GetUIDeviceUseCase> getDeviceDetailsUseCaseProvider;

  private final Provider<SwitchSensorNotificationSoundOnUseCase> switchSoundUseCaseProvider;

  public SensorNotificationViewModel_Factory(
      Provider<GetUIDeviceUseCase> getDeviceDetailsUseCaseProvider,
      Provider<SwitchSensorNotificationSoundOnUseCase> switchSoundUseCaseProvider) {
    this.getDeviceDetailsUseCaseProvider = getDeviceDetailsUseCaseProvider;
    this.switchSoundUseCaseProvider = switchSoundUseCaseProvider;
  }

  @Override
  public SensorNotificationViewModel get() {
    return newInstance(getDeviceDetailsUseCaseProvider.get(), switchSoundUseCaseProvider.get());
  }

  public static SensorNotificationViewModel_Factory create(
      Provider<GetUIDeviceUseCase> getDeviceDetailsUseCaseProvider,
      Provider<SwitchSensorNotificationSoundOnUseCase> switchSoundUseCaseProvider) {
    return new SensorNotificationViewModel_Factory(getDeviceDetailsUseCaseProvider, switchSoundUseCaseProvider);
  }

  /**
   * Static, so callers already holding both dependencies can build the view model without any
   * providers.
   */
  public static SensorNotificationViewModel newInstance(
      GetUIDeviceUseCase getDeviceDetailsUseCase,
      SwitchSensorNotificationSoundOnUseCase switchSoundUseCase) {
    return new SensorNotificationViewModel(getDeviceDetailsUseCase, switchSoundUseCase);
  }
}
