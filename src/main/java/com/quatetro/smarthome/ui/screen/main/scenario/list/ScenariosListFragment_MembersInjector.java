/*
 * Fills three fields of an already created ScenariosListFragment. The view model factory goes
 * through the same BaseFragment helper that RoomsNewFragment's injector uses, then the image
 * loader and feature toggle are set through this class's own setters. Each injectMembers call
 * reads every provider once and overwrites the fields.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.list;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.smarthome.common.BaseFragment_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScenariosListFragment_MembersInjector implements MembersInjector<ScenariosListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the fragment field named featureToggle rather than featureToggleProvider as in
   * RoomsNewFragment, so the two injectors use differently named setters for the same
   * FeatureToggleProvider type.
   */
  private final Provider<FeatureToggleProvider> featureToggleProvider;

  public ScenariosListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static MembersInjector<ScenariosListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new ScenariosListFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(ScenariosListFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFeatureToggle(instance, featureToggleProvider.get());
  }

  public static void injectImageLoader(ScenariosListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Writes the field directly, which requires ScenariosListFragment.featureToggle to be visible
   * from this package; a null argument is simply stored.
   */
  public static void injectFeatureToggle(ScenariosListFragment instance,
      FeatureToggleProvider featureToggle) {
    instance.featureToggle = featureToggle;
  }
}
