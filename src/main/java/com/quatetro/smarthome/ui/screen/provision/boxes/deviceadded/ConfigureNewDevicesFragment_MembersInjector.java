/*
 * Injects a ConfigureNewDevicesFragment's two dependencies after the fragment has been created.
 * injectMembers sets the view model factory through BaseFragment_MembersInjector for the
 * base-class field, then stores the ImageLoader in the fragment's own imageLoader field.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.smarthome.common.BaseFragment_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigureNewDevicesFragment_MembersInjector implements MembersInjector<ConfigureNewDevicesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ConfigureNewDevicesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ConfigureNewDevicesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ConfigureNewDevicesFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ConfigureNewDevicesFragment instance) {
    // The base-class field is set through BaseFragment_MembersInjector's static helper, so this
    // class never touches it directly; each provider is read once per call.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(ConfigureNewDevicesFragment instance,
      ImageLoader imageLoader) {
    // Direct assignment needs imageLoader to be non-private and visible from this package.
    instance.imageLoader = imageLoader;
  }
}
