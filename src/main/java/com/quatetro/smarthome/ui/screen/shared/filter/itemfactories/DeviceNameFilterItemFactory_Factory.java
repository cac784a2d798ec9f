/*
 * Supplies DeviceNameFilterItemFactory objects built from three dependencies: a use case for the
 * current location's devices, a scenarios use case and the product flavor data provider. The
 * constructor and create only store the providers. Only get resolves them, passing the three
 * values to newInstance, which calls the constructor directly.
 */
package com.quatetro.smarthome.ui.screen.shared.filter.itemfactories;

import com.quatetro.domain.appconfig.ProductFlavorDataProvider;
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase;
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceNameFilterItemFactory_Factory implements Factory<DeviceNameFilterItemFactory> {
  private final Provider<GetAllDevicesForCurrentLocationUseCase> getUiDevicesProvider;

  private final Provider<GetScenariosUIUseCase> getListOfSimpleProvider;

  private final Provider<ProductFlavorDataProvider> productFlavorDataProvider;

  public DeviceNameFilterItemFactory_Factory(
      Provider<GetAllDevicesForCurrentLocationUseCase> getUiDevicesProvider,
      Provider<GetScenariosUIUseCase> getListOfSimpleProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    this.getUiDevicesProvider = getUiDevicesProvider;
    this.getListOfSimpleProvider = getListOfSimpleProvider;
    this.productFlavorDataProvider = productFlavorDataProvider;
  }

  @Override
  public DeviceNameFilterItemFactory get() {
    // The three providers are asked in field order on each call. None of their results is kept, so
    // each call builds a separate item factory.
    return newInstance(getUiDevicesProvider.get(), getListOfSimpleProvider.get(), productFlavorDataProvider.get());
  }

  public static DeviceNameFilterItemFactory_Factory create(
      Provider<GetAllDevicesForCurrentLocationUseCase> getUiDevicesProvider,
      Provider<GetScenariosUIUseCase> getListOfSimpleProvider,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider) {
    return new DeviceNameFilterItemFactory_Factory(getUiDevicesProvider, getListOfSimpleProvider, productFlavorDataProvider);
  }

  /**
   * Parameters map by position, so getUiDevices, getListOfSimple and productFlavorDataProvider
   * must follow the constructor's order. Their differing types enforce that order at compile time.
   */
  public static DeviceNameFilterItemFactory newInstance(
      GetAllDevicesForCurrentLocationUseCase getUiDevices, GetScenariosUIUseCase getListOfSimple,
      ProductFlavorDataProvider productFlavorDataProvider) {
    return new DeviceNameFilterItemFactory(getUiDevices, getListOfSimple, productFlavorDataProvider);
  }
}
