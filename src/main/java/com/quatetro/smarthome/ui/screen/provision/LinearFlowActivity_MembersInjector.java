/*
 * Injects a LinearFlowActivity's dependencies after Android has created it. injectMembers takes
 * one value from each of four providers. The network status section, view model factory and logout
 * use case go to BaseActivity_MembersInjector's static helpers for the base-class fields. The
 * WifiInteractor is then stored in the activity's own wifiInteractor field.
 */
package com.quatetro.smarthome.ui.screen.provision;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.wifi.WifiInteractor;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinearFlowActivity_MembersInjector implements MembersInjector<LinearFlowActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<WifiInteractor> wifiInteractorProvider;

  public LinearFlowActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<WifiInteractor> wifiInteractorProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.wifiInteractorProvider = wifiInteractorProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<LinearFlowActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<WifiInteractor> wifiInteractorProvider) {
    return new LinearFlowActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, wifiInteractorProvider);
  }

  @Override
  public void injectMembers(LinearFlowActivity instance) {
    // Base-class fields come first and the subclass field last. Each provider's get() runs once
    // per injection, so a provider that builds new objects gives each activity its own instance.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectWifiInteractor(instance, wifiInteractorProvider.get());
  }

  public static void injectWifiInteractor(LinearFlowActivity instance,
      WifiInteractor wifiInteractor) {
    // Direct assignment needs wifiInteractor to be non-private and visible from this package.
    instance.wifiInteractor = wifiInteractor;
  }
}
