/*
 * Supplies SwitchSensorNotificationSoundOnUseCase with the device section of DataSource. The
 * stored provider is queried on each get, and its result is passed to newInstance and then to the
 * use case constructor.
 */
package com.quatetro.smarthome.usecase.device;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchSensorNotificationSoundOnUseCase_Factory implements Factory<SwitchSensorNotificationSoundOnUseCase> {
  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  public SwitchSensorNotificationSoundOnUseCase_Factory(
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    this.deviceSectionProvider = deviceSectionProvider;
  }

  @Override
  public SwitchSensorNotificationSoundOnUseCase get() {
    // Each call creates a new use case. Whether the DeviceSection is shared depends on how the
    // supplied provider is bound.
    return newInstance(deviceSectionProvider.get());
  }

  public static SwitchSensorNotificationSoundOnUseCase_Factory create(
      Provider<DataSource.DeviceSection> deviceSectionProvider) {
    return new SwitchSensorNotificationSoundOnUseCase_Factory(deviceSectionProvider);
  }

  public static SwitchSensorNotificationSoundOnUseCase newInstance(
      DataSource.DeviceSection deviceSection) {
    return new SwitchSensorNotificationSoundOnUseCase(deviceSection);
  }
}
