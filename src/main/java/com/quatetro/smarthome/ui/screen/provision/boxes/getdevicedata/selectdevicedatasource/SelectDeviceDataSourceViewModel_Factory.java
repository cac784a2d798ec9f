/*
 * Builds SelectDeviceDataSourceViewModel instances for Dagger. The view model is constructed with
 * a PermissionProvider, which is its only dependency and is taken from the stored provider.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.selectdevicedatasource;

import com.quatetro.domain.contract.permission.PermissionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectDeviceDataSourceViewModel_Factory implements Factory<SelectDeviceDataSourceViewModel> {
  private final Provider<PermissionProvider> permissionProvider;

  public SelectDeviceDataSourceViewModel_Factory(
      Provider<PermissionProvider> permissionProvider) {
    this.permissionProvider = permissionProvider;
  }

  @Override
  public SelectDeviceDataSourceViewModel get() {
    // Each call creates a separate view model and queries the provider again; the object returned
    // has no fields left for later injection.
    return newInstance(permissionProvider.get());
  }

  public static SelectDeviceDataSourceViewModel_Factory create(
      Provider<PermissionProvider> permissionProvider) {
    return new SelectDeviceDataSourceViewModel_Factory(permissionProvider);
  }

  public static SelectDeviceDataSourceViewModel newInstance(PermissionProvider permissionProvider) {
    return new SelectDeviceDataSourceViewModel(permissionProvider);
  }
}
