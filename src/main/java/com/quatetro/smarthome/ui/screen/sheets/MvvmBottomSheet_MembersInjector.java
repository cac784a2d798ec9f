/*
 * Injects a view model factory and an image loader into any MvvmBottomSheet, whatever its view
 * model type VM. Unlike the activity injectors, it delegates nothing to a base-class injector.
 * injectMembers sets both fields itself through two static helpers, which other code can also call
 * directly with a sheet and a value.
 */
package com.quatetro.smarthome.ui.screen.sheets;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.smarthome.common.mvvm.BaseViewModel;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvvmBottomSheet_MembersInjector<VM extends BaseViewModel> implements MembersInjector<MvvmBottomSheet<VM>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public MvvmBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static <VM extends BaseViewModel> MembersInjector<MvvmBottomSheet<VM>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new MvvmBottomSheet_MembersInjector<VM>(viewModelFactoryProvider, imageLoaderProvider);
  }

  /**
   * The view model factory is set before the image loader, and each provider is queried once per
   * injection.
   */
  @Override
  public void injectMembers(MvvmBottomSheet<VM> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * VM is a type parameter of the method itself, so this one static helper serves sheets of every
   * view model type.
   */
  public static <VM extends BaseViewModel> void injectViewModelFactory(
      MvvmBottomSheet<VM> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static <VM extends BaseViewModel> void injectImageLoader(MvvmBottomSheet<VM> instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
