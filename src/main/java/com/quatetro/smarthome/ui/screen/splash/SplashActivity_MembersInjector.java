/*
 * Injects the fields of a SplashActivity once the activity object exists, taking each value from a
 * Provider. Three of the four dependencies (the network status section, the view-model factory and
 * the logout use case) are base-activity fields and are set through BaseActivity_MembersInjector's
 * static methods. Only the feature-toggle provider is a field of SplashActivity itself. The
 * constructor, create and injectMembers all take the providers in that same order.
 */
package com.quatetro.smarthome.ui.screen.splash;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<FeatureToggleProvider> featureToggleProvider;

  public SplashActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new SplashActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-class fields are filled before the subclass field, matching the order in which the
    // providers are passed in.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectFeatureToggleProvider(instance, featureToggleProvider.get());
  }

  public static void injectFeatureToggleProvider(SplashActivity instance,
      FeatureToggleProvider featureToggleProvider) {
    // A plain field assignment with no null check, which callers that already have a
    // FeatureToggleProvider can use on its own; the field has to be reachable from this package.
    instance.featureToggleProvider = featureToggleProvider;
  }
}
