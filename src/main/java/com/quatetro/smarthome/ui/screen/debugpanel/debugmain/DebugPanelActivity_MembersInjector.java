/*
 * Sets the injectable fields of a DebugPanelActivity that already exists, following Dagger's
 * MembersInjector contract. The constructor and create() only store four providers. No values are
 * requested until injectMembers runs. At that point each provider is asked once, and the three
 * fields the activity shares with its base class go through BaseActivity_MembersInjector. The
 * adapter field is set here by injectAdapter.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.debugmain;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugPanelActivity_MembersInjector implements MembersInjector<DebugPanelActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DebugPanelAdapter> adapterProvider;

  public DebugPanelActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<DebugPanelAdapter> adapterProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DebugPanelActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<DebugPanelAdapter> adapterProvider) {
    return new DebugPanelActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, adapterProvider);
  }

  /**
   * Base-class fields are assigned before the subclass's adapter. Each call asks every provider
   * for a fresh value, so whether two activities share an object depends on how the provider is
   * scoped, not on this injector.
   */
  @Override
  public void injectMembers(DebugPanelActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, so adapter cannot be private. Because the method is static, other
   * code can set the adapter without building an injector.
   */
  public static void injectAdapter(DebugPanelActivity instance, DebugPanelAdapter adapter) {
    instance.adapter = adapter;
  }
}
