/*
 * Injects an ImageLoader into a DeviceDefaultView's imageLoader field, pulling the loader from its
 * provider when injectMembers is called; the view has no loader until then.
 */
package com.quatetro.smarthome.ui.customview.device;

import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDefaultView_MembersInjector implements MembersInjector<DeviceDefaultView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public DeviceDefaultView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DeviceDefaultView> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new DeviceDefaultView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(DeviceDefaultView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * The static form lets a caller set the field with an ImageLoader it already holds, bypassing
   * the provider.
   */
  public static void injectImageLoader(DeviceDefaultView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
