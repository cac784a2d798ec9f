/*
 * Fills the injectable fields of a PlayerActivity from five Dagger providers held since
 * construction. injectMembers pulls one value from each provider and hands the first three to
 * BaseActivity_MembersInjector, so the fields declared by the base activity are set before the two
 * that belong to PlayerActivity itself. The static inject methods let other code set a single
 * field directly without building an injector.
 */
package com.quatetro.smarthome.ui.screen.camera.player;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public PlayerActivity_MembersInjector(Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it only forwards the five providers and
   * resolves none of them.
   */
  public static MembersInjector<PlayerActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new PlayerActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, correctDateFormatterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // Values are fetched from the providers at injection time, not at construction, so each call
    // of injectMembers asks every provider again; the order is base-class fields first, then
    // subclass fields.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectCorrectDateFormatter(PlayerActivity instance,
      CorrectDateFormatter correctDateFormatter) {
    // Direct assignment needs the field on PlayerActivity to be visible to this package, so it
    // cannot be private; no null check is made, so a null from the provider is stored as is.
    instance.correctDateFormatter = correctDateFormatter;
  }

  public static void injectImageLoader(PlayerActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
