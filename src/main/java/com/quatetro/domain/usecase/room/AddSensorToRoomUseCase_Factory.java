/*
 * Builds AddSensorToRoomUseCase objects for Dagger from providers of the location and room data
 * sections. The providers are not touched until get(), which resolves both of them and builds a
 * new use case through newInstance.
 */
package com.quatetro.domain.usecase.room;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddSensorToRoomUseCase_Factory implements Factory<AddSensorToRoomUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<DataSource.RoomSection> roomSectionProvider;

  public AddSensorToRoomUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.RoomSection> roomSectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.roomSectionProvider = roomSectionProvider;
  }

  @Override
  public AddSensorToRoomUseCase get() {
    // Location is resolved before room. A provider that builds on demand does so on each call,
    // because nothing is cached in this factory.
    return newInstance(locationSectionProvider.get(), roomSectionProvider.get());
  }

  public static AddSensorToRoomUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.RoomSection> roomSectionProvider) {
    return new AddSensorToRoomUseCase_Factory(locationSectionProvider, roomSectionProvider);
  }

  public static AddSensorToRoomUseCase newInstance(DataSource.LocationSection locationSection,
      DataSource.RoomSection roomSection) {
    return new AddSensorToRoomUseCase(locationSection, roomSection);
  }
}
