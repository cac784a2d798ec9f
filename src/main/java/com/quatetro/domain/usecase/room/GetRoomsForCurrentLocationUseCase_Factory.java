/*
 * Builds GetRoomsForCurrentLocationUseCase objects from providers of the location and room data
 * sections. Both providers are stored when the factory is created and resolved only inside get().
 * get() passes the two sections to newInstance, which creates the use case.
 */
package com.quatetro.domain.usecase.room;

import com.quatetro.domain.contract.data.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomsForCurrentLocationUseCase_Factory implements Factory<GetRoomsForCurrentLocationUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<DataSource.RoomSection> roomSectionProvider;

  public GetRoomsForCurrentLocationUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.RoomSection> roomSectionProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.roomSectionProvider = roomSectionProvider;
  }

  @Override
  public GetRoomsForCurrentLocationUseCase get() {
    // Location is resolved before room, the order the constructor takes them. Nothing is cached in
    // this factory, so a fresh use case results on every call.
    return newInstance(locationSectionProvider.get(), roomSectionProvider.get());
  }

  public static GetRoomsForCurrentLocationUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.RoomSection> roomSectionProvider) {
    return new GetRoomsForCurrentLocationUseCase_Factory(locationSectionProvider, roomSectionProvider);
  }

  /**
   * A static route for code that holds both sections already, with no providers involved.
   */
  public static GetRoomsForCurrentLocationUseCase newInstance(
      DataSource.LocationSection locationSection, DataSource.RoomSection roomSection) {
    return new GetRoomsForCurrentLocationUseCase(locationSection, roomSection);
  }
}
