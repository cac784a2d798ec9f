/*
 * Supplies DeviceTypeFilterItemFactory objects from two providers: the current-location use case
 * and the product flavor data provider. get resolves both on each call and hands them to
 * newInstance, which calls the constructor directly. create and the public constructor only store
 * the providers.
 */
package com.quatetro.smarthome.ui.screen.shared.filter.itemfactories;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTypeFilterItemFactory_Factory implements Factory<DeviceTypeFilterItemFactory> {
  private final Provider<GetCurrentLocationUseCase> getCurrentLocationProvider;

  private final Provider<ProductFlavorDataProvider> productFlavorDataProvider;

  public DeviceTypeFilterItemFactory_Factory(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.productFlavorDataProvider = productFlavorDataProvider;
  }

  @Override
  public DeviceTypeFilterItemFactory get() {
    // The location use case is resolved before the flavor data, matching the constructor's
    // parameter order. Each call returns a new item factory and keeps no reference to it.
    return newInstance(getCurrentLocationProvider.get(), productFlavorDataProvider.get());
  }

  public static DeviceTypeFilterItemFactory_Factory create(
      Provider<GetCurrentLocationUseCase> getCurrentLocationProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    return new DeviceTypeFilterItemFactory_Factory(getCurrentLocationProvider, productFlavorDataProvider);
  }

  public static DeviceTypeFilterItemFactory newInstance(
      GetCurrentLocationUseCase getCurrentLocationUseCase,
      ProductFlavorDataProvider productFlavorDataProvider) {
    return new DeviceTypeFilterItemFactory(getCurrentLocationUseCase, productFlavorDataProvider);
  }
}
