/*
 * Builds CreateRoomUseCase objects from four providers: the room and location data sections, an
 * UpdateRoomImageUseCase and a RefreshLocationsUseCase. Construction stores the providers only.
 * get() resolves all four, in constructor order, and passes them to newInstance, which creates the
 * use case. Two of the dependencies are use cases themselves, so calling get() also causes their
 * providers to supply them, along with whatever those use cases need, at that same moment.
 */
package com.quatetro.domain.usecase.room;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRoomUseCase_Factory implements Factory<CreateRoomUseCase> {
  private final Provider<DataSource.RoomSection> roomSectionProvider;

  private final Provider<DataSource.LocationSection> locationSectionProvider;

  /**
   * Its value reaches the constructor as changeImageUseCase; the image use case comes in as a
   * ready-built object, not as its separate sections.
   */
  private final Provider<UpdateRoomImageUseCase> changeImageUseCaseProvider;

  private final Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider;

  public CreateRoomUseCase_Factory(
      Provider<DataSource.RoomSection> roomSectionProvider,
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<UpdateRoomImageUseCase> changeImageUseCaseProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider) {
    this.roomSectionProvider = roomSectionProvider;
    this.locationSectionProvider = locationSectionProvider;
    this.changeImageUseCaseProvider = changeImageUseCaseProvider;
    this.refreshLocationsUseCaseProvider = refreshLocationsUseCaseProvider;
  }

  @Override
  public CreateRoomUseCase get() {
    // All four provider calls run on each get(). A new CreateRoomUseCase results even when the
    // providers return shared instances.
    return newInstance(roomSectionProvider.get(), locationSectionProvider.get(), changeImageUseCaseProvider.get(), refreshLocationsUseCaseProvider.get());
  }

  public static CreateRoomUseCase_Factory create(
      Provider<DataSource.RoomSection> roomSectionProvider,
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<UpdateRoomImageUseCase> changeImageUseCaseProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider) {
    return new CreateRoomUseCase_Factory(roomSectionProvider, locationSectionProvider, changeImageUseCaseProvider, refreshLocationsUseCaseProvider);
  }

  /**
   * Callers holding the four dependencies already can build the use case here directly, with no
   * providers. The order is room, location, image use case, refresh use case.
   */
  public static CreateRoomUseCase newInstance(DataSource.RoomSection roomSection,
      DataSource.LocationSection locationSection, UpdateRoomImageUseCase changeImageUseCase,
      RefreshLocationsUseCase refreshLocationsUseCase) {
    return new CreateRoomUseCase(roomSection, locationSection, changeImageUseCase, refreshLocationsUseCase);
  }
}
