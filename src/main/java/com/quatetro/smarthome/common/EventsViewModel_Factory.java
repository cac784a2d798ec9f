/*
 * Builds EventsViewModel objects for Dagger from three location use cases: GetLocationsUseCase,
 * GetCurrentLocationUseCase and SetCurrentLocationIdUseCase. get() resolves each provider at call
 * time, and newInstance passes the three values to the constructor in that order. Because
 * newInstance always calls the constructor, every get() yields a separate view model.
 */
package com.quatetro.smarthome.common;

import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;
import com.quatetro.domain.usecase.location.GetLocationsUseCase;
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsViewModel_Factory implements Factory<EventsViewModel> {
  private final Provider<GetLocationsUseCase> getLocationsProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  private final Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider;

  public EventsViewModel_Factory(Provider<GetLocationsUseCase> getLocationsProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider) {
    this.getLocationsProvider = getLocationsProvider;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.setCurrentLocationIdProvider = setCurrentLocationIdProvider;
  }

  @Override
  public EventsViewModel get() {
    // Providers are asked in argument order. If one throws, no view model is built and the
    // providers after it are not queried.
    return newInstance(getLocationsProvider.get(), getCurrentLocationProvider.get(), setCurrentLocationIdProvider.get());
  }

  /**
   * Only stores the three providers; nothing is resolved here. A provider that throws is therefore
   * not noticed until get() is called on the returned factory.
   */
  public static EventsViewModel_Factory create(
      Provider<GetLocationsUseCase> getLocationsProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<SetCurrentLocationIdUseCase> setCurrentLocationIdProvider) {
    return new EventsViewModel_Factory(getLocationsProvider, getCurrentLocationProvider, setCurrentLocationIdProvider);
  }

  public static EventsViewModel newInstance(GetLocationsUseCase getLocationsUseCase,
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      SetCurrentLocationIdUseCase setCurrentLocationIdUseCase) {
    return new EventsViewModel(getLocationsUseCase, getCurrentLocationUseCase, setCurrentLocationIdUseCase);
  }
}
