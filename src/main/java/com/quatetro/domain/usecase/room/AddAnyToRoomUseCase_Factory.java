/*
 * Builds AddAnyToRoomUseCase objects from three DataSource providers: location, device and room
 * sections. The providers are only stored when the factory is created. Each get() resolves all
 * three and passes them on to newInstance, which builds a new use case. The static create() and
 * newInstance() let wiring code build the factory from providers or build the use case from
 * sections already resolved.
 */
package com.quatetro.domain.usecase.room;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAnyToRoomUseCase_Factory implements Factory<AddAnyToRoomUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<DataSource.DeviceSection> deviceSectionProvider;

  private final Provider<DataSource.RoomSection> roomSectionProvider;

  public AddAnyToRoomUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.DeviceSection> deviceSectionProvider,
      Provider<DataSource.RoomSection> roomSectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.deviceSectionProvider = deviceSectionProvider;
    this.roomSectionProvider = roomSectionProvider;
  }

  @Override
  public AddAnyToRoomUseCase get() {
    // The providers are queried in the order the constructor expects: location, then device, then
    // room. Each call to get() queries them again.
    return newInstance(locationSectionProvider.get(), deviceSectionProvider.get(), roomSectionProvider.get());
  }

  public static AddAnyToRoomUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.DeviceSection> deviceSectionProvider,
      Provider<DataSource.RoomSection> roomSectionProvider) {
    return new AddAnyToRoomUseCase_Factory(locationSectionProvider, deviceSectionProvider, roomSectionProvider);
  }

  /**
   * All three parameters have distinct section types, so a swapped argument fails to compile
   * rather than silently miswiring the use case.
   */
  public static AddAnyToRoomUseCase newInstance(DataSource.LocationSection locationSection,
      DataSource.DeviceSection deviceSection, DataSource.RoomSection roomSection) {
    return new AddAnyToRoomUseCase(locationSection, deviceSection, roomSection);
  }
}
