/*
 * Sets the viewModelFactory field of a ScenariosCellView with a ViewModelProvider.Factory read
 * from the injected provider each time injectMembers runs; until then the field holds its default
 * value.
 */
package com.quatetro.smarthome.ui.customview.device.details;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScenariosCellView_MembersInjector implements MembersInjector<ScenariosCellView> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ScenariosCellView_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScenariosCellView> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ScenariosCellView_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScenariosCellView instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ScenariosCellView instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment with no null check; calling injectMembers again replaces the factory with
    // a fresh provider result.
    instance.viewModelFactory = viewModelFactory;
  }
}
