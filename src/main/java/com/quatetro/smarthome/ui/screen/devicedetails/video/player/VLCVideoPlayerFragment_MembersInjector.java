/*
 * Sets the two injectable fields of a VLCVideoPlayerFragment once the fragment exists. The
 * view-model factory goes through the shared base-fragment setter, and the image loader goes
 * through this class's own static setter. Each injectMembers call reads one value from each of the
 * two providers.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.player;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.smarthome.common.BaseFragment_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VLCVideoPlayerFragment_MembersInjector implements MembersInjector<VLCVideoPlayerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public VLCVideoPlayerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<VLCVideoPlayerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new VLCVideoPlayerFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  /**
   * The base-fragment value is set before the image loader. Both values come from the providers at
   * the time of this call, not when the injector was built.
   */
  @Override
  public void injectMembers(VLCVideoPlayerFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, so that field must stay non-private and visible inside this
   * package.
   */
  public static void injectImageLoader(VLCVideoPlayerFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
