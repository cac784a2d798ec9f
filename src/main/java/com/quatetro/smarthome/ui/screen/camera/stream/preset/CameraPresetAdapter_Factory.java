/*
 * Builds CameraPresetAdapter objects for Dagger: the factory keeps a Provider of ImageLoader, and
 * each get() asks it for a loader and passes that to newInstance, which calls the adapter
 * constructor.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.preset;

import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraPresetAdapter_Factory implements Factory<CameraPresetAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public CameraPresetAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public CameraPresetAdapter get() {
    // Every call builds a new adapter, using whatever loader the Provider returns at that moment.
    return newInstance(imageLoaderProvider.get());
  }

  public static CameraPresetAdapter_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new CameraPresetAdapter_Factory(imageLoaderProvider);
  }

  public static CameraPresetAdapter newInstance(ImageLoader imageLoader) {
    return new CameraPresetAdapter(imageLoader);
  }
}
