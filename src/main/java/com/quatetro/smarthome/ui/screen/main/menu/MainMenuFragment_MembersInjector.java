/*
 * Sets the injectable fields of an existing MainMenuFragment from four providers. injectMembers
 * first sets the view model factory declared on the base fragment through
 * BaseFragment_MembersInjector. It then sets the feature toggles, link provider and image loader
 * declared on this fragment, each through its own static method.
 */
package com.quatetro.smarthome.ui.screen.main.menu;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.contract.resource.LinkProvider;
import com.quatetro.smarthome.common.BaseFragment_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuFragment_MembersInjector implements MembersInjector<MainMenuFragment> {
  /**
   * Only the view model factory goes to the base fragment; no network status or logout use case is
   * set on this type, unlike the activity injector.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureToggleProvider> featureToggleProvider;

  private final Provider<LinkProvider> linkProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public MainMenuFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<LinkProvider> linkProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.linkProvider = linkProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MainMenuFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<LinkProvider> linkProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new MainMenuFragment_MembersInjector(
        viewModelFactoryProvider,
        featureToggleProvider,
        linkProvider,
        imageLoaderProvider);
  }

  @Override
  public void injectMembers(MainMenuFragment instance) {
    // Each provider is read exactly once per injectMembers call, in the order written, and each
    // value is stored as the provider returns it.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFeatureToggleProvider(instance, featureToggleProvider.get());
    injectLinkProvider(instance, linkProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectFeatureToggleProvider(MainMenuFragment instance,
      FeatureToggleProvider featureToggleProvider) {
    // Because these are direct field writes, featureToggleProvider, linkProvider and imageLoader
    // in MainMenuFragment must be visible to this package and cannot be private.
    instance.featureToggleProvider = featureToggleProvider;
  }

  public static void injectLinkProvider(MainMenuFragment instance, LinkProvider linkProvider) {
    instance.linkProvider = linkProvider;
  }

  public static void injectImageLoader(MainMenuFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
