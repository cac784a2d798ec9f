/*
 * Fills the injectable fields of an already created SubscriptionsListActivity from four providers
 * held since construction. The network status, view model factory and logout use case fields come
 * from the shared activity base and are set through BaseActivity_MembersInjector's helpers. The
 * list adapter is set by this class's own static helper. Providers are only queried inside
 * injectMembers, one get() per field per call.
 */
package com.quatetro.smarthome.ui.screen.subscriptionlist;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.subscriptionlist.list.adapter.SubscriptionsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionsListActivity_MembersInjector implements MembersInjector<SubscriptionsListActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SubscriptionsAdapter> adapterProvider;

  public SubscriptionsListActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<SubscriptionsAdapter> adapterProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory equivalent to the constructor; parameter order must stay the same as the
   * constructor's.
   */
  public static MembersInjector<SubscriptionsListActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SubscriptionsAdapter> adapterProvider) {
    return new SubscriptionsListActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SubscriptionsListActivity instance) {
    // Base fields are injected first and the adapter last; each line resolves its provider at this
    // moment, so sharing of instances between activities depends on the providers' own scoping.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(SubscriptionsListActivity instance,
      SubscriptionsAdapter adapter) {
    // Direct field write, which requires SubscriptionsListActivity.adapter to be visible from this
    // package.
    instance.adapter = adapter;
  }
}
