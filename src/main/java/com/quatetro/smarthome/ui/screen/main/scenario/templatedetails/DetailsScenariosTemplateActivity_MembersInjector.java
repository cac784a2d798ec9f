/*
 * Sets the injectable fields of an existing DetailsScenariosTemplateActivity. The constructor or
 * create stores four providers. injectMembers takes one value from each and hands the network
 * status, view model factory and logout use case to BaseActivity_MembersInjector for the inherited
 * fields. It then writes the LinkProvider through injectLinkProvider.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.templatedetails;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.resource.LinkProvider;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsScenariosTemplateActivity_MembersInjector implements MembersInjector<DetailsScenariosTemplateActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Holds a javax.inject Provider whose get() yields the LinkProvider value that is stored into
   * the activity; the field itself is not that value.
   */
  private final Provider<LinkProvider> linkProvider;

  public DetailsScenariosTemplateActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<LinkProvider> linkProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.linkProvider = linkProvider;
  }

  public static MembersInjector<DetailsScenariosTemplateActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<LinkProvider> linkProvider) {
    return new DetailsScenariosTemplateActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, linkProvider);
  }

  /**
   * Base-class fields are written before linkProvider. Each call asks every provider for a value
   * again, so injecting one activity twice repeats all four requests.
   */
  @Override
  public void injectMembers(DetailsScenariosTemplateActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectLinkProvider(instance, linkProvider.get());
  }

  /**
   * Assigns the field directly, so linkProvider in DetailsScenariosTemplateActivity must stay
   * accessible from this package or this line stops compiling. Public and static, so other code
   * can set it without the providers.
   */
  public static void injectLinkProvider(DetailsScenariosTemplateActivity instance,
      LinkProvider linkProvider) {
    instance.linkProvider = linkProvider;
  }
}
