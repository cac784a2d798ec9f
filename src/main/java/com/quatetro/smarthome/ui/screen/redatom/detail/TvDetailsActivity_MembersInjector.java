/*
 * Fills the injectable fields of a TvDetailsActivity from four providers. It mirrors the
 * conditioner injector: network status, view-model factory and logout use case are set through
 * BaseActivity_MembersInjector, then the device delegate is written onto the activity itself.
 * Values are fetched from the providers at injection time, not at construction.
 */
package com.quatetro.smarthome.ui.screen.redatom.detail;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only provider references, so a single injector serves every TvDetailsActivity it is asked
 * to fill.
 */
public final class TvDetailsActivity_MembersInjector implements MembersInjector<TvDetailsActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DeviceDelegate> deviceDelegateProvider;

  public TvDetailsActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.deviceDelegateProvider = deviceDelegateProvider;
  }

  /**
   * Returns a new injector over the given providers and adds no behaviour beyond the constructor.
   */
  public static MembersInjector<TvDetailsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<DeviceDelegate> deviceDelegateProvider) {
    return new TvDetailsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, deviceDelegateProvider);
  }

  @Override
  public void injectMembers(TvDetailsActivity instance) {
    // Inherited members come first, then the subclass field, so the base activity is fully
    // populated before deviceDelegate is assigned.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectDeviceDelegate(instance, deviceDelegateProvider.get());
  }

  /**
   * Direct field write with no checks; a null delegate is stored as is, and the field must stay
   * visible to this package.
   */
  public static void injectDeviceDelegate(TvDetailsActivity instance, DeviceDelegate deviceDelegate) {
    instance.deviceDelegate = deviceDelegate;
  }
}
