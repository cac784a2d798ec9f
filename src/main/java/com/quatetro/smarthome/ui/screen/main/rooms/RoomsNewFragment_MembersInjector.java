/*
 * Fills the injectable fields of an already created RoomsNewFragment. injectMembers reads each of
 * the three providers once and writes the results: the view model factory goes through the
 * BaseFragment helper, and the image loader and feature toggle provider go through this class's
 * own static setters. Nothing here creates the fragment, and calling injectMembers again replaces
 * all three fields with new provider results.
 */
package com.quatetro.smarthome.ui.screen.main.rooms;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.smarthome.common.BaseFragment_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomsNewFragment_MembersInjector implements MembersInjector<RoomsNewFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FeatureToggleProvider> featureToggleProvider;

  public RoomsNewFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static MembersInjector<RoomsNewFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new RoomsNewFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(RoomsNewFragment instance) {
    // The base-class field is set first and the fragment's own fields after it, and each provider
    // is read exactly once per call.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFeatureToggleProvider(instance, featureToggleProvider.get());
  }

  /**
   * Assigns the field directly from another class in the same package, so
   * RoomsNewFragment.imageLoader cannot be private without breaking this line.
   */
  public static void injectImageLoader(RoomsNewFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFeatureToggleProvider(RoomsNewFragment instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }
}
