/*
 * Fills the injectable fields of a DevicesFragment through Dagger's MembersInjector contract. Four
 * providers are stored at construction. On each injectMembers call, the view model factory goes
 * through BaseFragment_MembersInjector's static setter for the base fragment. The feature toggle
 * provider, date formatter and devices adapter go through this class's own static setters.
 */
package com.quatetro.smarthome.ui.screen.main.device;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseFragment_MembersInjector;
import com.quatetro.smarthome.ui.screen.main.device.adapter.DevicesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesFragment_MembersInjector implements MembersInjector<DevicesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * A Provider of FeatureToggleProvider: the fragment field receives the toggle provider object
   * itself, read once per injection.
   */
  private final Provider<FeatureToggleProvider> featureToggleProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  private final Provider<DevicesAdapter> adapterProvider;

  public DevicesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<DevicesAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DevicesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureToggleProvider> featureToggleProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<DevicesAdapter> adapterProvider) {
    return new DevicesFragment_MembersInjector(viewModelFactoryProvider, featureToggleProvider, correctDateFormatterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DevicesFragment instance) {
    // The base-fragment member is injected first, then the three fragment-specific ones. Each
    // provider is queried exactly once per call.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFeatureToggleProvider(instance, featureToggleProvider.get());
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Each static setter writes a DevicesFragment field directly, so those fields cannot be private.
   * The setters can be used alone to set one field without building the whole injector.
   */
  public static void injectFeatureToggleProvider(DevicesFragment instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }

  public static void injectCorrectDateFormatter(DevicesFragment instance,
      CorrectDateFormatter correctDateFormatter) {
    instance.correctDateFormatter = correctDateFormatter;
  }

  public static void injectAdapter(DevicesFragment instance, DevicesAdapter adapter) {
    instance.adapter = adapter;
  }
}
