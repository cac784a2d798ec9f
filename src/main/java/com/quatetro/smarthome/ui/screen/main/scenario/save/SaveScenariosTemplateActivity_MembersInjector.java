/*
 * Fills the injectable fields of a SaveScenariosTemplateActivity that already exists. create or
 * the constructor stores four providers. injectMembers then takes one value from each and writes
 * it into the activity. The three inherited fields go through BaseActivity_MembersInjector, and
 * the imageLoader field goes through injectImageLoader.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.save;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.usecase.user.LogoutUseCase;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveScenariosTemplateActivity_MembersInjector implements MembersInjector<SaveScenariosTemplateActivity> {
  private final Provider<DataSource.NetworkStatusSection> networkStatusProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SaveScenariosTemplateActivity_MembersInjector(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.networkStatusProvider = networkStatusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SaveScenariosTemplateActivity> create(
      Provider<DataSource.NetworkStatusSection> networkStatusProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new SaveScenariosTemplateActivity_MembersInjector(networkStatusProvider, viewModelFactoryProvider, logoutUseCaseProvider, imageLoaderProvider);
  }

  /**
   * Base-class fields are set before the activity's own field. Every call requests a fresh value
   * from each provider, so injecting the same activity twice asks all four providers again.
   */
  @Override
  public void injectMembers(SaveScenariosTemplateActivity instance) {
    BaseActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivity_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the field directly, so imageLoader in SaveScenariosTemplateActivity must stay visible
   * to this package; making it private stops this line from compiling. Being public and static, it
   * also lets other code set the field without going through the providers.
   */
  public static void injectImageLoader(SaveScenariosTemplateActivity instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
