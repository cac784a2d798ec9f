/*
 * Builds HazardDevicesViewModel instances for Dagger from a device repository and a nullable
 * device-details use case. get reads both providers on every call and passes the results to
 * newInstance, which runs the view model's constructor, so each get returns a new view model
 * object.
 */
package com.quatetro.smarthome.ui.screen.hazarddevices;

import com.quatetro.data.datasource.sections.device.DeviceRepository;
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HazardDevicesViewModel_Factory implements Factory<HazardDevicesViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsProvider;

  public HazardDevicesViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.getDeviceDetailsProvider = getDeviceDetailsProvider;
  }

  /**
   * Provider order matches the constructor's parameter order: repository first, details use case
   * second.
   */
  @Override
  public HazardDevicesViewModel get() {
    return newInstance(deviceRepositoryProvider.get(), getDeviceDetailsProvider.get());
  }

  public static HazardDevicesViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<GetUIDeviceDetailsByIdNullableUseCase> getDeviceDetailsProvider) {
    return new HazardDevicesViewModel_Factory(deviceRepositoryProvider, getDeviceDetailsProvider);
  }

  /**
   * Lets code that already holds both dependencies build the view model without going through any
   * Provider.
   */
  public static HazardDevicesViewModel newInstance(DeviceRepository deviceRepository,
      GetUIDeviceDetailsByIdNullableUseCase getDeviceDetails) {
    return new HazardDevicesViewModel(deviceRepository, getDeviceDetails);
  }
}
