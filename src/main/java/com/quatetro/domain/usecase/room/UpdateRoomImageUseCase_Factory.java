/*
 * Builds UpdateRoomImageUseCase objects from four providers: the location, upload-image and room
 * data sections, and a RefreshLocationsUseCase. Construction only stores them. get() resolves all
 * four in constructor order and passes them to newInstance, which creates the use case. create()
 * and newInstance() are static entry points, one for wiring through providers and one for objects
 * already resolved.
 */
package com.quatetro.domain.usecase.room;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateRoomImageUseCase_Factory implements Factory<UpdateRoomImageUseCase> {
  private final Provider<DataSource.LocationSection> locationSectionProvider;

  /**
   * Its value reaches the constructor as imageUploadSection; the field name and type name are
   * ordered differently, but only the argument position matters.
   */
  private final Provider<DataSource.UploadImageSection> imageUploadSectionProvider;

  private final Provider<DataSource.RoomSection> roomSectionProvider;

  private final Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider;

  /**
   * Nothing is checked here: a null provider is stored as is and fails only when get()
   * dereferences it.
   */
  public UpdateRoomImageUseCase_Factory(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.UploadImageSection> imageUploadSectionProvider,
      Provider<DataSource.RoomSection> roomSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider) {
    this.locationSectionProvider = locationSectionProvider;
    this.imageUploadSectionProvider = imageUploadSectionProvider;
    this.roomSectionProvider = roomSectionProvider;
    this.refreshLocationsUseCaseProvider = refreshLocationsUseCaseProvider;
  }

  @Override
  public UpdateRoomImageUseCase get() {
    // The order is location, upload image, room, refresh. Each call resolves every provider again,
    // so any on-demand provider creates its object once for each use case built here.
    return newInstance(locationSectionProvider.get(), imageUploadSectionProvider.get(), roomSectionProvider.get(), refreshLocationsUseCaseProvider.get());
  }

  public static UpdateRoomImageUseCase_Factory create(
      Provider<DataSource.LocationSection> locationSectionProvider,
      Provider<DataSource.UploadImageSection> imageUploadSectionProvider,
      Provider<DataSource.RoomSection> roomSectionProvider,
      Provider<RefreshLocationsUseCase> refreshLocationsUseCaseProvider) {
    return new UpdateRoomImageUseCase_Factory(locationSectionProvider, imageUploadSectionProvider, roomSectionProvider, refreshLocationsUseCaseProvider);
  }

  /**
   * All four parameter types differ, so a swapped argument fails to compile instead of wiring the
   * wrong section.
   */
  public static UpdateRoomImageUseCase newInstance(DataSource.LocationSection locationSection,
      DataSource.UploadImageSection imageUploadSection, DataSource.RoomSection roomSection,
      RefreshLocationsUseCase refreshLocationsUseCase) {
    return new UpdateRoomImageUseCase(locationSection, imageUploadSection, roomSection, refreshLocationsUseCase);
  }
}
