/*
 * Fills the injectable fields of a PresetsPageFragment from two providers. injectMembers passes a
 * view model factory to the base fragment's injector, then writes an ImageLoader straight into the
 * fragment's imageLoader field. The providers are fixed when the injector is built, and each one
 * is asked again through get() on every injectMembers call.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.smarthome.common.BaseFragment_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresetsPageFragment_MembersInjector implements MembersInjector<PresetsPageFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public PresetsPageFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PresetsPageFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new PresetsPageFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(PresetsPageFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * The field is assigned directly, so imageLoader in PresetsPageFragment cannot be private.
   * Because the method is static, a caller that already holds a loader can use it without any
   * provider.
   */
  public static void injectImageLoader(PresetsPageFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
