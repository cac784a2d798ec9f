/*
 * Builds SelectHubViewModel objects for Dagger from a single GetCurrentLocationUseCase provider:
 * get() takes the use case from the provider and hands it to newInstance, which calls the view
 * model's constructor, so every get() returns a fresh view model.
 */
package com.quatetro.smarthome.ui.screen.pairing.slectgateway;

import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectHubViewModel_Factory implements Factory<SelectHubViewModel> {
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  public SelectHubViewModel_Factory(Provider<GetCurrentLocationUseCase> getCurrentLocationProvider) {
    this.getCurrentLocationProvider = getCurrentLocationProvider;
  }

  @Override
  public SelectHubViewModel get() {
    return newInstance(getCurrentLocationProvider.get());
  }

  public static SelectHubViewModel_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider) {
    return new SelectHubViewModel_Factory(getCurrentLocationProvider);
  }

  /**
   * Static, so a view model can be built from a ready use case without any provider.
   */
  public static SelectHubViewModel newInstance(GetCurrentLocationUseCase getCurrentLocation) {
    return new SelectHubViewModel(getCurrentLocation);
  }
}
