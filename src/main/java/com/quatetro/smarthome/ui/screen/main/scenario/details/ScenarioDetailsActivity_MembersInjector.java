/*
 * Completes an already created ScenarioDetailsActivity by filling four fields. Three of them are
 * declared by the base activity and set through BaseActivity_MembersInjector, and the image loader
 * is set by this class. injectMembers reads each provider exactly once and writes the base-class
 * fields first (network status, view model factory, logout use case) and the activity's own field
 * last.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.details;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScenarioDetailsActivity_MembersInjector implements MembersInjector<ScenarioDetailsActivity> {
  /**
   * The network status object is fetched from this provider each time injectMembers runs, not when
   * the injector is constructed.
   */
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ScenarioDetailsActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ScenarioDetailsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new ScenarioDetailsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ScenarioDetailsActivity instance) {
    // The order runs from base class to subclass; if a base helper throws, the later fields,
    // including imageLoader, stay unset.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly from another class in the same package, so
   * ScenarioDetailsActivity.imageLoader cannot be made private without changing this method.
   */
  public static void injectImageLoader(ScenarioDetailsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
