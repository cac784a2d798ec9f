/*
 * Produces RefreshSensorsUseCase instances for Dagger from three DataSource sections (room, device
 * and location), each kept behind its own Provider. create stores the three providers and get
 * resolves all of them. newInstance then forwards them to the use case constructor in that same
 * order.
 */
package com.quatetro.domain.usecase.device;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshSensorsUseCase_Factory implements Factory<RefreshSensorsUseCase> {
  private final Provider<DataSource.RoomSection> roomSectionProvider;

  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  private final Provider<DataSource.LocationSection> locationSectionProvider;

  public RefreshSensorsUseCase_Factory(Provider<DataSource.RoomSection> roomSectionProvider,
      Provider<DataSource.DeviceSection> deviceSectionProvider,
      Provider<DataSource.LocationSection> locationSectionProvider) {
    this.roomSectionProvider = roomSectionProvider;
    this.deviceSectionProvider = deviceSectionProvider;
    this.locationSectionProvider = locationSectionProvider;
  }

  @Override
  public RefreshSensorsUseCase get() {
    // Java evaluates arguments left to right, so the room section is resolved first, then device,
    // then location; if one provider throws, the later ones are not called and no use case is
    // built.
    return newInstance(roomSectionProvider.get(), deviceSectionProvider.get(), locationSectionProvider.get());
  }

  public static RefreshSensorsUseCase_Factory create(
      Provider<DataSource.RoomSection> roomSectionProvider,
      Provider<DataSource.DeviceSection> deviceSectionProvider,
      Provider<DataSource.LocationSection> locationSectionProvider) {
    return new RefreshSensorsUseCase_Factory(roomSectionProvider, deviceSectionProvider, locationSectionProvider);
  }

  public static RefreshSensorsUseCase newInstance(DataSource.RoomSection roomSection, DataSource.DeviceSection deviceSection, DataSource.LocationSection locationSection) {
    return new RefreshSensorsUseCase(roomSection, deviceSection, locationSection);
  }
}
