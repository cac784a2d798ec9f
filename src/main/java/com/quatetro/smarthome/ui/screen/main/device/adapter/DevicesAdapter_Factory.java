/*
 * Supplies DevicesAdapter objects built around an ImageLoader. get reads the image loader provider
 * on every call and passes the result to newInstance, so each call yields a new adapter.
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter;

import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesAdapter_Factory implements Factory<DevicesAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public DevicesAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public DevicesAdapter get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static DevicesAdapter_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new DevicesAdapter_Factory(imageLoaderProvider);
  }

  /**
   * Usable directly when an ImageLoader is already at hand, skipping the provider.
   */
  public static DevicesAdapter newInstance(ImageLoader imageLoader) {
    return new DevicesAdapter(imageLoader);
  }
}
