/*
 * Gives a LastEventView its correctDateFormatter by taking a CorrectDateFormatter from the
 * injected provider when injectMembers is called and writing it straight into the view's field.
 */
package com.quatetro.smarthome.ui.customview.device.list;

import com.quatetro.domain.util.date.CorrectDateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastEventView_MembersInjector implements MembersInjector<LastEventView> {
  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  public LastEventView_MembersInjector(
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  public static MembersInjector<LastEventView> create(
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new LastEventView_MembersInjector(correctDateFormatterProvider);
  }

  @Override
  public void injectMembers(LastEventView instance) {
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
  }

  public static void injectCorrectDateFormatter(LastEventView instance,
      CorrectDateFormatter correctDateFormatter) {
    // The reference from the provider is stored with no null check, and a later injection
    // overwrites it.
    instance.correctDateFormatter = correctDateFormatter;
  }
}
