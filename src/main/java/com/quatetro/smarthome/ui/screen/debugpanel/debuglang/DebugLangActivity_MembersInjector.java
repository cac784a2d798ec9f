/*
 * Fills the injected fields of a DebugLangActivity for Dagger. Four providers are stored at
 * construction. injectMembers reads them in turn: the network status section, view-model factory
 * and logout use case go to BaseActivity_MembersInjector helpers, and the debug-panel adapter goes
 * to this class's injectAdapter. Nothing is fetched until injectMembers runs, so the activity's
 * injected fields stay unset before that call.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.debuglang;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugLangActivity_MembersInjector implements MembersInjector<DebugLangActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Although written with its fully qualified name, this is the same DebugPanelAdapter type that
   * is imported and taken by injectAdapter.
   */
  private final Provider<com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter> adapterProvider;

  public DebugLangActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter> adapterProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DebugLangActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter> adapterProvider) {
    return new DebugLangActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DebugLangActivity instance) {
    // The three BaseActivity_MembersInjector calls run first, in the order network status,
    // view-model factory, logout use case. The adapter is set last.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, so adapter must be accessible from this package.
   */
  public static void injectAdapter(DebugLangActivity instance, DebugPanelAdapter adapter) {
    instance.adapter = adapter;
  }
}
