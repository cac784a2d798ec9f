/*
 * Builds AddDeviceToRoomUseCase objects from a location-section provider and a room-section
 * provider. Construction only keeps the providers. get() resolves both of them, location first,
 * and passes them to newInstance. That produces a new use case on every call.
 */
package com.quatetro.domain.usecase.room;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDeviceToRoomUseCase_Factory implements Factory<AddDeviceToRoomUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<DataSource.RoomSection> roomSectionProvider;

  public AddDeviceToRoomUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.RoomSection> roomSectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.roomSectionProvider = roomSectionProvider;
  }

  @Override
  public AddDeviceToRoomUseCase get() {
    return newInstance(locationSectionProvider.get(), roomSectionProvider.get());
  }

  public static AddDeviceToRoomUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.RoomSection> roomSectionProvider) {
    return new AddDeviceToRoomUseCase_Factory(locationSectionProvider, roomSectionProvider);
  }

  /**
   * Lets callers skip the providers when they already hold both sections; the argument order is
   * location, then room, the same as in get().
   */
  public static AddDeviceToRoomUseCase newInstance(DataSource.LocationSection locationSection,
      DataSource.RoomSection roomSection) {
    return new AddDeviceToRoomUseCase(locationSection, roomSection);
  }
}
