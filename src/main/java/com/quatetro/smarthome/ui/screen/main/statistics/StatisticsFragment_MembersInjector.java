/*
 * Fills the injectable fields of a StatisticsFragment from three providers, following Dagger's
 * MembersInjector contract. The static create method only wraps the providers. injectMembers then
 * pulls one value from each provider. The view-model factory goes through
 * BaseFragment_MembersInjector for the inherited field. The date formatter and feature toggles are
 * written by this class's own static setters, which other injectors can also call.
 */
package com.quatetro.smarthome.ui.screen.main.statistics;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  private final Provider<FeatureToggleProvider> featureToggleProvider;

  public StatisticsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static MembersInjector<StatisticsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new StatisticsFragment_MembersInjector(viewModelFactoryProvider, correctDateFormatterProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    // The inherited field is set first, then the fields StatisticsFragment declares itself. Each
    // get() asks its provider anew, and no value is checked for null before it is stored.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
    injectFeatureToggleProvider(instance, featureToggleProvider.get());
  }

  public static void injectCorrectDateFormatter(StatisticsFragment instance,
      CorrectDateFormatter correctDateFormatter) {
    // The field is assigned directly, so correctDateFormatter must stay non-private and visible
    // from this package, or this line stops compiling.
    instance.correctDateFormatter = correctDateFormatter;
  }

  public static void injectFeatureToggleProvider(StatisticsFragment instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }
}
