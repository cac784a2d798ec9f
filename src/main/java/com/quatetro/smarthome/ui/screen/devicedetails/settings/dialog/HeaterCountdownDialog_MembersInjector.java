/*
 * Fills in a HeaterCountdownDialog's CorrectDateFormatter after the dialog has been constructed.
 * injectMembers pulls one formatter from the stored Provider and passes it to the static setter,
 * which other code can also call with a formatter it already holds.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog;

import com.quatetro.domain.util.date.CorrectDateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeaterCountdownDialog_MembersInjector implements MembersInjector<HeaterCountdownDialog> {
  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  public HeaterCountdownDialog_MembersInjector(
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  public static MembersInjector<HeaterCountdownDialog> create(
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new HeaterCountdownDialog_MembersInjector(correctDateFormatterProvider);
  }

  @Override
  public void injectMembers(HeaterCountdownDialog instance) {
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
  }

  public static void injectCorrectDateFormatter(HeaterCountdownDialog instance,
      CorrectDateFormatter correctDateFormatter) {
    // Assigns the field directly, so the dialog's correctDateFormatter field cannot be private.
    instance.correctDateFormatter = correctDateFormatter;
  }
}
