/*
 * Sets the injectable fields of an existing SelectImageActivity from five providers. The three
 * fields the activity inherits go through BaseActivity_MembersInjector. The image loader and image
 * cache are set by two static helpers here, which write straight to the activity's fields. Callers
 * get the injector through create and call injectMembers once the activity exists.
 */
package com.quatetro.smarthome.ui.screen.shared.selectimage;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageCache;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectImageActivity_MembersInjector implements MembersInjector<SelectImageActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Compared with the room settings injector, this one adds an image cache provider. ImageLoader
   * and ImageCache are requested from separate providers, so nothing here ties the cache to the
   * loader.
   */
  private final Provider<ImageCache> imageCacheProvider;

  public SelectImageActivity_MembersInjector(Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageCache> imageCacheProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.imageCacheProvider = imageCacheProvider;
  }

  public static MembersInjector<SelectImageActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageCache> imageCacheProvider) {
    return new SelectImageActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, imageLoaderProvider, imageCacheProvider);
  }

  /**
   * Inherited fields are assigned first, then imageLoader, then imageCache. Each get is made once
   * per call, so the activity receives whatever each provider returns at that moment.
   */
  @Override
  public void injectMembers(SelectImageActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectImageCache(instance, imageCacheProvider.get());
  }

  public static void injectImageLoader(SelectImageActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Like injectImageLoader, this is a direct field write, so imageCache must be reachable from
   * this package.
   */
  public static void injectImageCache(SelectImageActivity instance, ImageCache imageCache) {
    instance.imageCache = imageCache;
  }
}
