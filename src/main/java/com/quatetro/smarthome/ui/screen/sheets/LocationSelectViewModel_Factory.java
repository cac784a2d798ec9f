/*
 * Builds LocationSelectViewModel objects from five use cases: the current location, the list of
 * locations, an unread notification count list, and a pair that reads and writes a compact view
 * setting. Providers are stored once, through the constructor or create. Each get resolves them
 * all in declaration order and passes the results to newInstance, which calls the view model
 * constructor.
 */
package com.quatetro.smarthome.ui.screen.sheets;

import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.location.GetLocationsUseCase;
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountListUseCase;
import com.quatetro.domain.usecase.settings.GetCompactViewUseCase;
import com.quatetro.domain.usecase.settings.SetCompactViewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSelectViewModel_Factory implements Factory<LocationSelectViewModel> {
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<GetUnReadNotificationsCountListUseCase> getUnReadCountsProvider;

  private final Provider<GetLocationsUseCase> getLocationsUseCaseProvider;

  /**
   * The compact view setter and getter are separate use cases with their own providers, so the
   * view model receives both a write path and a read path for that setting.
   */
  private final Provider<SetCompactViewUseCase> setCompactViewUseCaseProvider;

  private final Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider;

  public LocationSelectViewModel_Factory(
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetUnReadNotificationsCountListUseCase> getUnReadCountsProvider,
      Provider<GetLocationsUseCase> getLocationsUseCaseProvider,
      Provider<SetCompactViewUseCase> setCompactViewUseCaseProvider,
      Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider) {
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.getUnReadCountsProvider = getUnReadCountsProvider;
    this.getLocationsUseCaseProvider = getLocationsUseCaseProvider;
    this.setCompactViewUseCaseProvider = setCompactViewUseCaseProvider;
    this.getCompactViewUseCaseProvider = getCompactViewUseCaseProvider;
  }

  /**
   * Produces a new LocationSelectViewModel on every call with nothing memoized. An exception
   * thrown by any provider propagates before the constructor runs.
   */
  @Override
  public LocationSelectViewModel get() {
    return newInstance(getCurrentLocationUseCaseProvider.get(), getUnReadCountsProvider.get(), getLocationsUseCaseProvider.get(), setCompactViewUseCaseProvider.get(), getCompactViewUseCaseProvider.get());
  }

  public static LocationSelectViewModel_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<GetUnReadNotificationsCountListUseCase> getUnReadCountsProvider,
      Provider<GetLocationsUseCase> getLocationsUseCaseProvider,
      Provider<SetCompactViewUseCase> setCompactViewUseCaseProvider,
      Provider<GetCompactViewUseCase> getCompactViewUseCaseProvider) {
    return new LocationSelectViewModel_Factory(getCurrentLocationUseCaseProvider, getUnReadCountsProvider, getLocationsUseCaseProvider, setCompactViewUseCaseProvider, getCompactViewUseCaseProvider);
  }

  /**
   * Lets a caller build the view model from use cases it already holds, bypassing the providers.
   * The argument order mirrors the constructor, and because all five types differ, a misordered
   * call does not compile.
   */
  public static LocationSelectViewModel newInstance(
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      GetUnReadNotificationsCountListUseCase getUnReadCounts,
      GetLocationsUseCase getLocationsUseCase, SetCompactViewUseCase setCompactViewUseCase,
      GetCompactViewUseCase getCompactViewUseCase) {
    return new LocationSelectViewModel(getCurrentLocationUseCase, getUnReadCounts, getLocationsUseCase, setCompactViewUseCase, getCompactViewUseCase);
  }
}
