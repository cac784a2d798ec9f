/*
 * Supplies a TimerCellView with a CorrectDateFormatter by writing its correctDateFormatter field.
 * The formatter is taken from the provider when injectMembers is called, not when this injector is
 * built.
 */
package com.quatetro.smarthome.ui.customview.device.details;

import com.quatetro.domain.util.date.CorrectDateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerCellView_MembersInjector implements MembersInjector<TimerCellView> {
  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  public TimerCellView_MembersInjector(
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  public static MembersInjector<TimerCellView> create(
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new TimerCellView_MembersInjector(correctDateFormatterProvider);
  }

  @Override
  public void injectMembers(TimerCellView instance) {
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
  }

  public static void injectCorrectDateFormatter(TimerCellView instance,
      CorrectDateFormatter correctDateFormatter) {
    // Direct field write, so the view must not rely on the formatter before injection; a repeat
    // call replaces it.
    instance.correctDateFormatter = correctDateFormatter;
  }
}
