/*
 * Sets the three injectable fields of a StreamFragment from providers captured at construction.
 * injectMembers resolves each provider and assigns the view-model factory through
 * BaseFragment_MembersInjector first, then the fragment's own stream controller and image loader
 * via the static inject methods, which can also be called one field at a time.
 */
package com.quatetro.smarthome.ui.screen.camera.stream;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.smarthome.common.BaseFragment_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamFragment_MembersInjector implements MembersInjector<StreamFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StreamController> streamControllerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public StreamFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StreamController> streamControllerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.streamControllerProvider = streamControllerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<StreamFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StreamController> streamControllerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new StreamFragment_MembersInjector(viewModelFactoryProvider, streamControllerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(StreamFragment instance) {
    // The base-class field is filled before the subclass fields, and every provider is read again
    // on each injectMembers call rather than cached here.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStreamController(instance, streamControllerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectStreamController(StreamFragment instance,
      StreamController streamController) {
    // Plain field assignment, so streamController must be non-private on StreamFragment; whatever
    // the provider returns, including null, is stored without a check.
    instance.streamController = streamController;
  }

  public static void injectImageLoader(StreamFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
