/*
 * Fills the injectable fields of a RoomSettingsActivity that already exists, since the platform,
 * not Dagger, constructs an activity. injectMembers reads four providers. It hands three of the
 * values to BaseActivity_MembersInjector for the fields the activity inherits, then sets the image
 * loader itself.
 */
package com.quatetro.smarthome.ui.screen.shared.roomsettings;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomSettingsActivity_MembersInjector implements MembersInjector<RoomSettingsActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public RoomSettingsActivity_MembersInjector(Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<RoomSettingsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new RoomSettingsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, imageLoaderProvider);
  }

  /**
   * The inherited fields are filled before the activity's own image loader. Each provider is
   * queried once per call, so injecting the same activity twice replaces every field with whatever
   * the providers return at that moment.
   */
  @Override
  public void injectMembers(RoomSettingsActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, so imageLoader must be visible from this package. Being static, it
   * can set the field without an injector object, the same way the base-class helpers are called
   * above.
   */
  public static void injectImageLoader(RoomSettingsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
