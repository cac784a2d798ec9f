/*
 * Assigns an ImageLoader from the injected provider to a DeviceItemCompactView's imageLoader field
 * during injectMembers; the view holds no loader before that call.
 */
package com.quatetro.smarthome.ui.customview.device.list;

import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceItemCompactView_MembersInjector implements MembersInjector<DeviceItemCompactView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public DeviceItemCompactView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DeviceItemCompactView> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new DeviceItemCompactView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(DeviceItemCompactView instance) {
    // The loader is looked up only here, when injection happens, not when the injector is created.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(DeviceItemCompactView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
