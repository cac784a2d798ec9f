/*
 * Fills the injectable fields of a LocationSettingsActivity that already exists, since Android
 * creates activities itself. injectMembers reads one value from each of five providers and writes
 * it into the instance. The three fields declared on the base activity are set through
 * BaseActivity_MembersInjector, and the two fields of this class are set by the static inject
 * methods here, which can also be called one at a time.
 */
package com.quatetro.smarthome.ui.screen.main.location;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSettingsActivity_MembersInjector implements MembersInjector<LocationSettingsActivity> {
  /**
   * Providers are kept rather than values, so the values are fetched when injectMembers runs, not
   * when the injector is built.
   */
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FeatureToggleProvider> featureToggleProvider;

  public LocationSettingsActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * Only forwards to the constructor; the argument order matches it one to one.
   */
  public static MembersInjector<LocationSettingsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new LocationSettingsActivity_MembersInjector(
        networkStatusProvider,
        viewModelFactoryProvider,
        logoutUseCaseProvider,
        imageLoaderProvider,
        featureToggleProvider);
  }

  @Override
  public void injectMembers(LocationSettingsActivity instance) {
    // Base class fields are set first, then the ones of this class. Each provider is read once per
    // call, so injecting two activities reads every provider twice.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFeatureToggleProvider(instance, featureToggleProvider.get());
  }

  public static void injectImageLoader(LocationSettingsActivity instance,
      ImageLoader imageLoader) {
    // This writes the field directly, so imageLoader in LocationSettingsActivity cannot be
    // private; the same holds for featureToggleProvider below.
    instance.imageLoader = imageLoader;
  }

  public static void injectFeatureToggleProvider(LocationSettingsActivity instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }
}
