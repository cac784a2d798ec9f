/*
 * Supplies LocationPermissionViewModel instances to Dagger. The constructor or create() stores two
 * providers, and each get() pulls one PermissionProvider and one SettingsProvider and passes them,
 * in that order, to newInstance.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission;

import com.quatetro.domain.contract.permission.PermissionProvider;
import com.quatetro.domain.contract.settings.SettingsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPermissionViewModel_Factory implements Factory<LocationPermissionViewModel> {
  private final Provider<PermissionProvider> permissionProvider;

  private final Provider<SettingsProvider> settingsProvider;

  public LocationPermissionViewModel_Factory(Provider<PermissionProvider> permissionProvider,
      Provider<SettingsProvider> settingsProvider) {
    this.permissionProvider = permissionProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * The providers are resolved here rather than at construction, so each call reads from them
   * again. A null provider passed in earlier only shows up now, as a NullPointerException.
   */
  @Override
  public LocationPermissionViewModel get() {
    return newInstance(permissionProvider.get(), settingsProvider.get());
  }

  public static LocationPermissionViewModel_Factory create(
      Provider<PermissionProvider> permissionProvider, Provider<SettingsProvider> settingsProvider) {
    return new LocationPermissionViewModel_Factory(permissionProvider, settingsProvider);
  }

  public static LocationPermissionViewModel newInstance(PermissionProvider permissionProvider,
      SettingsProvider settingsProvider) {
    return new LocationPermissionViewModel(permissionProvider, settingsProvider);
  }
}
