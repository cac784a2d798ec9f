/*
 * Injects a ControlsFragment's fields from three providers: the view-model factory, declared on
 * the base fragment, and the stream controller and feature toggle provider declared on
 * ControlsFragment. injectMembers resolves each provider at call time and assigns the base-class
 * field through BaseFragment_MembersInjector before the two subclass fields. The static inject
 * methods allow any one field to be set alone.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.controls;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.smarthome.common.BaseFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControlsFragment_MembersInjector implements MembersInjector<ControlsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StreamController> streamControllerProvider;

  /**
   * Unlike the other fields, this name lacks the usual Provider suffix, so
   * featureToggleProvider.get() yields the FeatureToggleProvider itself.
   */
  private final Provider<FeatureToggleProvider> featureToggleProvider;

  public ControlsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StreamController> streamControllerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.streamControllerProvider = streamControllerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static MembersInjector<ControlsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StreamController> streamControllerProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new ControlsFragment_MembersInjector(viewModelFactoryProvider, streamControllerProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(ControlsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStreamController(instance, streamControllerProvider.get());
    injectFeatureToggleProvider(instance, featureToggleProvider.get());
  }

  public static void injectStreamController(ControlsFragment instance,
      StreamController streamController) {
    // Direct assignment requires streamController to be visible from this package; a null from the
    // provider is stored unchecked.
    instance.streamController = streamController;
  }

  public static void injectFeatureToggleProvider(ControlsFragment instance,
      FeatureToggleProvider featureToggleProvider) {
    // Same rule as the stream controller: a package-visible field and no check on the value.
    instance.featureToggleProvider = featureToggleProvider;
  }
}
