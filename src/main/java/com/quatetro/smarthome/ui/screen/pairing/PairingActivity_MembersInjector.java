/*
 * Fills the injectable fields of a PairingActivity with Dagger. The six providers are stored at
 * construction, and injectMembers asks each one for a value and writes it into the activity. The
 * three fields handled by BaseActivity_MembersInjector are set first, then featureToggleProvider,
 * adapter and deviceDelegate through this class's static setters. Each static setter can also be
 * called alone to set one field.
 */
package com.quatetro.smarthome.ui.screen.pairing;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingActivity_MembersInjector implements MembersInjector<PairingActivity> {
  /**
   * Providers are read again on every injectMembers call, so whether an activity gets a shared or
   * a new object depends on how each provider was bound.
   */
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<FeatureToggleProvider> featureToggleProvider;

  private final Provider<InstructionsAdapter> adapterProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public PairingActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<InstructionsAdapter> adapterProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.adapterProvider = adapterProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
  }

  public static MembersInjector<PairingActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<InstructionsAdapter> adapterProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    return new PairingActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, featureToggleProvider, adapterProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(PairingActivity instance) {
    // Base-activity fields are set before this screen's own three. Each provider is read at this
    // moment, so if one throws, injection stops partway and only the fields before it are set.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectFeatureToggleProvider(instance, featureToggleProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package. There is no null
   * check, and a null argument is stored as given.
   */
  public static void injectFeatureToggleProvider(PairingActivity instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }

  public static void injectAdapter(PairingActivity instance, InstructionsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDeviceDelegate(PairingActivity instance,
      DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}
