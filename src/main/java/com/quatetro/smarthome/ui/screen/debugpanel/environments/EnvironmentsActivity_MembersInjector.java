/*
 * Fills in the fields of an EnvironmentsActivity after it has been constructed, using Dagger's
 * MembersInjector interface. Four providers are kept from construction and used only when
 * injectMembers is invoked. Network status, the view model factory and the logout use case belong
 * to the base activity and are handed to BaseActivity_MembersInjector. The debug panel adapter is
 * written into this activity's own adapter field.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.environments;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvironmentsActivity_MembersInjector implements MembersInjector<EnvironmentsActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<DebugPanelAdapter> adapterProvider;

  public EnvironmentsActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<DebugPanelAdapter> adapterProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<EnvironmentsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<DebugPanelAdapter> adapterProvider) {
    return new EnvironmentsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, adapterProvider);
  }

  /**
   * The base-class injections run first and the subclass field last. Each provider is queried once
   * per call, so injecting twice fetches new values and overwrites the earlier ones.
   */
  @Override
  public void injectMembers(EnvironmentsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes straight into the field, which must therefore be visible from this package. Being
   * static, it can be reused by code that already has an adapter instance.
   */
  public static void injectAdapter(EnvironmentsActivity instance, DebugPanelAdapter adapter) {
    instance.adapter = adapter;
  }
}
