/*
 * Builds AlarmDelayViewModel instances from three providers: a device data section, a use case
 * that looks up a device by endpoint id, and one that finds a sensor by device id. The constructor
 * and create only store the providers, and nothing is resolved until get. get pulls one value from
 * each provider and passes them to newInstance in constructor order.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.device.GetDeviceByEndpointIdUseCase;
import com.quatetro.domain.usecase.device.GetSensorByDeviceIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmDelayViewModel_Factory implements Factory<AlarmDelayViewModel> {
  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  private final Provider<GetDeviceByEndpointIdUseCase> getDeviceProvider;

  private final Provider<GetSensorByDeviceIdUseCase> getSensorProvider;

  public AlarmDelayViewModel_Factory(Provider<DataSource.DeviceSection> deviceSectionProvider,
      Provider<GetDeviceByEndpointIdUseCase> getDeviceProvider,
      Provider<GetSensorByDeviceIdUseCase> getSensorProvider) {
    this.deviceSectionProvider = deviceSectionProvider;
    this.getDeviceProvider = getDeviceProvider;
    this.getSensorProvider = getSensorProvider;
  }

  @Override
  public AlarmDelayViewModel get() {
    // A fresh view model is built on every get call, and the three dependencies are fetched in
    // argument order at that moment.
    return newInstance(deviceSectionProvider.get(), getDeviceProvider.get(), getSensorProvider.get());
  }

  public static AlarmDelayViewModel_Factory create(Provider<DataSource.DeviceSection> deviceSectionProvider,
      Provider<GetDeviceByEndpointIdUseCase> getDeviceProvider,
      Provider<GetSensorByDeviceIdUseCase> getSensorProvider) {
    return new AlarmDelayViewModel_Factory(deviceSectionProvider, getDeviceProvider, getSensorProvider);
  }

  public static AlarmDelayViewModel newInstance(DataSource.DeviceSection deviceSection,
      GetDeviceByEndpointIdUseCase getDevice, GetSensorByDeviceIdUseCase getSensor) {
    return new AlarmDelayViewModel(deviceSection, getDevice, getSensor);
  }
}
