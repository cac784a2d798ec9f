/*
 * Fills the injectable fields of an existing SetupScenariosTemplateActivity. create or the
 * constructor keeps four providers. injectMembers takes one value from each: the network status,
 * view model factory and logout use case go to BaseActivity_MembersInjector for the inherited
 * fields, and the image loader is written by injectImageLoader.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.setup;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupScenariosTemplateActivity_MembersInjector implements MembersInjector<SetupScenariosTemplateActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SetupScenariosTemplateActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SetupScenariosTemplateActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new SetupScenariosTemplateActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, imageLoaderProvider);
  }

  /**
   * Inherited fields are written first, then the activity's own imageLoader. Every call pulls a
   * new value from all four providers, so repeated injection of one activity repeats those
   * requests.
   */
  @Override
  public void injectMembers(SetupScenariosTemplateActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, which requires imageLoader in SetupScenariosTemplateActivity to be
   * non-private and reachable from this package; otherwise this assignment no longer compiles.
   * Public and static so code holding an ImageLoader can set it without the providers.
   */
  public static void injectImageLoader(SetupScenariosTemplateActivity instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
