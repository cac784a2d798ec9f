/*
 * Builds UpdateRoomNameUseCase objects from providers of the location section, the room section
 * and a RefreshLocationsUseCase. The providers are stored at construction. get() resolves all
 * three in constructor order and hands them to newInstance, which creates the use case.
 */
package com.quatetro.domain.usecase.room;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRoomNameUseCase_Factory implements Factory<UpdateRoomNameUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<DataSource.RoomSection> roomSectionProvider;

  /**
   * Its value reaches the constructor as refreshLocationsUseCase.
   */
  private final Provider<RefreshLocationsUseCase> refreshLocationsProvider;

  public UpdateRoomNameUseCase_Factory(Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.RoomSection> roomSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.roomSectionProvider = roomSectionProvider;
    this.refreshLocationsProvider = refreshLocationsProvider;
  }

  @Override
  public UpdateRoomNameUseCase get() {
    // Every call queries the three providers again, location first and refresh last. The use case
    // built is new each time, even if the providers return shared objects.
    return newInstance(locationSectionProvider.get(), roomSectionProvider.get(), refreshLocationsProvider.get());
  }

  public static UpdateRoomNameUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.RoomSection> roomSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsProvider) {
    return new UpdateRoomNameUseCase_Factory(locationSectionProvider, roomSectionProvider, refreshLocationsProvider);
  }

  /**
   * Code that holds the three dependencies already can build the use case here without any
   * providers.
   */
  public static UpdateRoomNameUseCase newInstance(DataSource.LocationSection locationSection,
      DataSource.RoomSection roomSection, RefreshLocationsUseCase refreshLocationsUseCase) {
    return new UpdateRoomNameUseCase(locationSection, roomSection, refreshLocationsUseCase);
  }
}
