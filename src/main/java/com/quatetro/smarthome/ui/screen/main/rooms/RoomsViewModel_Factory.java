/*
 * Creates RoomsViewModel objects from five dependencies: the room list use case, the location
 * refresh use case, the compact-view setter and getter, and the room data section. get() reads
 * every provider once, in field order, and hands the results to newInstance, which calls the
 * constructor in that same order. create and the public constructor are equivalent ways to build
 * the factory itself, and neither reads a provider.
 */
package com.quatetro.smarthome.ui.screen.main.rooms;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase;
import com.quatetro.domain.usecase.settings.GetCompactViewUseCase;
import com.quatetro.domain.usecase.settings.SetCompactViewUseCase;
import com.quatetro.smarthome.usecase.room.ui.GetUIRoomsForCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomsViewModel_Factory implements Factory<RoomsViewModel> {
  /**
   * Provider names differ from the constructor parameter names (getRoomsUseCaseProvider feeds
   * getRoomsUseCase, refreshLocationUseCaseProvider feeds a RefreshLocationsUseCase), so arguments
   * are paired by position, not by name.
   */
  private final Provider<GetUIRoomsForCurrentLocationUseCase> getRoomsUseCaseProvider;

  private final Provider<RefreshLocationsUseCase> refreshLocationUseCaseProvider;

  private final Provider<SetCompactViewUseCase> setCompactViewUseCaseProvider;

  private final Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider;

  private final Provider<DataSource.RoomSection> roomsSectionProvider;

  public RoomsViewModel_Factory(Provider<GetUIRoomsForCurrentLocationUseCase> getRoomsUseCaseProvider,
      Provider<RefreshLocationsUseCase> refreshLocationUseCaseProvider,
      Provider<SetCompactViewUseCase> setCompactViewUseCaseProvider,
      Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider,
      Provider<DataSource.RoomSection> roomsSectionProvider) {
    this.getRoomsUseCaseProvider = getRoomsUseCaseProvider;
    this.refreshLocationUseCaseProvider = refreshLocationUseCaseProvider;
    this.setCompactViewUseCaseProvider = setCompactViewUseCaseProvider;
    this.getCompactViewUseCaseProvider = getCompactViewUseCaseProvider;
    this.roomsSectionProvider = roomsSectionProvider;
  }

  @Override
  public RoomsViewModel get() {
    // Java evaluates arguments left to right, so the providers are read in declared order; a
    // provider that throws stops the build before the later providers are touched and before any
    // view model exists.
    return newInstance(getRoomsUseCaseProvider.get(), refreshLocationUseCaseProvider.get(), setCompactViewUseCaseProvider.get(), getCompactViewUseCaseProvider.get(), roomsSectionProvider.get());
  }

  public static RoomsViewModel_Factory create(
      Provider<GetUIRoomsForCurrentLocationUseCase> getRoomsUseCaseProvider,
      Provider<RefreshLocationsUseCase> refreshLocationUseCaseProvider,
      Provider<SetCompactViewUseCase> setCompactViewUseCaseProvider,
      Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider,
      Provider<DataSource.RoomSection> roomsSectionProvider) {
    return new RoomsViewModel_Factory(getRoomsUseCaseProvider, refreshLocationUseCaseProvider, setCompactViewUseCaseProvider, getCompactViewUseCaseProvider, roomsSectionProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes them straight through with no null
   * checks, so a caller building the view model by hand must supply all five in this order.
   */
  public static RoomsViewModel newInstance(GetUIRoomsForCurrentLocationUseCase getRoomsUseCase,
      RefreshLocationsUseCase refreshLocationUseCase, SetCompactViewUseCase setCompactViewUseCase,
      GetCompactViewUseCase getCompactViewUseCase, DataSource.RoomSection roomsSection) {
    return new RoomsViewModel(getRoomsUseCase, refreshLocationUseCase, setCompactViewUseCase, getCompactViewUseCase, roomsSection);
  }
}
