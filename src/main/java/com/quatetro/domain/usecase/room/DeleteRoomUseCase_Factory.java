/*
 * Builds DeleteRoomUseCase objects from providers of the location section, the room section and a
 * RefreshLocationsUseCase. The providers are stored at construction and resolved only in get().
 * get() passes the three results, in constructor order, to newInstance, which creates the use
 * case. create() and newInstance() are static alternatives for building through providers or from
 * objects already resolved.
 */
package com.quatetro.domain.usecase.room;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteRoomUseCase_Factory implements Factory<DeleteRoomUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  private final Provider<DataSource.RoomSection> roomSectionProvider;

  /**
   * Its value becomes the constructor's refreshLocationsUseCase argument.
   */
  private final Provider<RefreshLocationsUseCase> refreshLocationsProvider;

  public DeleteRoomUseCase_Factory(Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.RoomSection> roomSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.roomSectionProvider = roomSectionProvider;
    this.refreshLocationsProvider = refreshLocationsProvider;
  }

  @Override
  public DeleteRoomUseCase get() {
    // The order is location, room, then refresh. Every call resolves the providers again, so
    // nothing from an earlier get() is reused here.
    return newInstance(locationSectionProvider.get(), roomSectionProvider.get(), refreshLocationsProvider.get());
  }

  public static DeleteRoomUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.RoomSection> roomSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsProvider) {
    return new DeleteRoomUseCase_Factory(locationSectionProvider, roomSectionProvider, refreshLocationsProvider);
  }

  public static DeleteRoomUseCase newInstance(DataSource.LocationSection locationSection,
      DataSource.RoomSection roomSection, RefreshLocationsUseCase refreshLocationsUseCase) {
    return new DeleteRoomUseCase(locationSection, roomSection, refreshLocationsUseCase);
  }
}
