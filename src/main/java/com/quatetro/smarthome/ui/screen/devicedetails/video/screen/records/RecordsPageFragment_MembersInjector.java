/*
 * Fills the injectable fields of a RecordsPageFragment. injectMembers passes a view model factory
 * to the base fragment's injector, then writes a CorrectDateFormatter into the fragment's
 * correctDateFormatter field. Both providers are queried again on every injectMembers call, so
 * whether fragments share one formatter depends on how that binding is scoped.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordsPageFragment_MembersInjector implements MembersInjector<RecordsPageFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  public RecordsPageFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  public static MembersInjector<RecordsPageFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new RecordsPageFragment_MembersInjector(viewModelFactoryProvider, correctDateFormatterProvider);
  }

  @Override
  public void injectMembers(RecordsPageFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
  }

  /**
   * The field is written directly, so correctDateFormatter cannot be private in
   * RecordsPageFragment. A null formatter is stored as is, with no check.
   */
  public static void injectCorrectDateFormatter(RecordsPageFragment instance,
      CorrectDateFormatter correctDateFormatter) {
    instance.correctDateFormatter = correctDateFormatter;
  }
}
