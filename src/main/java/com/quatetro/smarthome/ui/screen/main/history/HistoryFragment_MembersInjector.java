/*
 * Injects fields into a HistoryFragment from four providers. The injectMembers method resolves
 * each provider once and writes the results in a fixed order. The view-model factory goes through
 * BaseFragment_MembersInjector, and the image loader, the WeekRVAdapter calendar adapter and the
 * date formatter go through this class's own static setters. Each static setter assigns one field
 * and does nothing else.
 */
package com.quatetro.smarthome.ui.screen.main.history;

import androidx.lifecycle.ViewModelProvider;

import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.common.BaseFragment_MembersInjector;
import com.quatetro.smarthome.core.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<WeekRVAdapter> adapterCalendarProvider;

  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  public HistoryFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<WeekRVAdapter> adapterCalendarProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.adapterCalendarProvider = adapterCalendarProvider;
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<WeekRVAdapter> adapterCalendarProvider,
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new HistoryFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, adapterCalendarProvider, correctDateFormatterProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // Only the view-model factory is written through the base-fragment helper. The remaining three
    // fields are written by the setters declared below.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // The adapter is requested from its provider at injection time, so the fragment holds whatever
    // adapter instance the provider returns for this injection.
    injectAdapterCalendar(instance, adapterCalendarProvider.get());
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
  }

  public static void injectImageLoader(HistoryFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Assigns the provider's adapter to the fragment's adapterCalendar field with no null check or
   * copying.
   */
  public static void injectAdapterCalendar(HistoryFragment instance, WeekRVAdapter adapterCalendar) {
    instance.adapterCalendar = adapterCalendar;
  }

  public static void injectCorrectDateFormatter(HistoryFragment instance,
      CorrectDateFormatter correctDateFormatter) {
    instance.correctDateFormatter = correctDateFormatter;
  }
}
