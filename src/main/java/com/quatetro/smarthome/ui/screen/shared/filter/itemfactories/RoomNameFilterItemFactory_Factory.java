/*
 * Supplies RoomNameFilterItemFactory objects from one provider of the current-location use case.
 * The provider is resolved only when get runs, and the result is passed through newInstance to the
 * constructor.
 */
package com.quatetro.smarthome.ui.screen.shared.filter.itemfactories;

import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomNameFilterItemFactory_Factory implements Factory<RoomNameFilterItemFactory> {
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  public RoomNameFilterItemFactory_Factory(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider) {
    this.getCurrentLocationProvider = getCurrentLocationProvider;
  }

  @Override
  public RoomNameFilterItemFactory get() {
    return newInstance(getCurrentLocationProvider.get());
  }

  public static RoomNameFilterItemFactory_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider) {
    return new RoomNameFilterItemFactory_Factory(getCurrentLocationProvider);
  }

  /**
   * Lets a caller that already holds the use case build the item factory without going through a
   * Provider.
   */
  public static RoomNameFilterItemFactory newInstance(
      GetCurrentLocationUseCase getCurrentLocationUseCase) {
    return new RoomNameFilterItemFactory(getCurrentLocationUseCase);
  }
}
