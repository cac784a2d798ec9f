/*
 * Sets the injectable members of a NotificationsActivity from five providers. Three of them feed
 * fields inherited from the base activity and are written through BaseActivity_MembersInjector's
 * static setters. The image loader and date formatter belong to this class and use the setters
 * defined below. create only wraps the providers; nothing is fetched until injectMembers runs, and
 * every run pulls a value from each provider again.
 */
package com.quatetro.smarthome.ui.screen.notification;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  public NotificationsActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  public static MembersInjector<NotificationsActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new NotificationsActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, imageLoaderProvider, correctDateFormatterProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // The base-class members (network status, view-model factory, logout use case) are filled
    // before the activity's own fields. No value is checked for null here, so a provider returning
    // null leaves that field null.
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
  }

  public static void injectImageLoader(NotificationsActivity instance, ImageLoader imageLoader) {
    // The field is written directly, so imageLoader in NotificationsActivity must remain
    // accessible from this package. The static form lets an injector for a subclass reuse it, as
    // this class does with the base activity's setters.
    instance.imageLoader = imageLoader;
  }

  public static void injectCorrectDateFormatter(NotificationsActivity instance,
      CorrectDateFormatter correctDateFormatter) {
    // Same direct assignment as for the image loader: correctDateFormatter must not be made
    // private.
    instance.correctDateFormatter = correctDateFormatter;
  }
}
