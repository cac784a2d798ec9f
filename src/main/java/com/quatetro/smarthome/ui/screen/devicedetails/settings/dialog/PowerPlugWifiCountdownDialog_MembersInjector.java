/*
 * Sets the CorrectDateFormatter field on a PowerPlugWifiCountdownDialog once the dialog object
 * exists, instead of passing it through a constructor. Each injectMembers call fetches a formatter
 * from the held Provider and routes it through the static injectCorrectDateFormatter, which can
 * also be called on its own.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog;

import com.quatetro.domain.util.date.CorrectDateFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerPlugWifiCountdownDialog_MembersInjector implements MembersInjector<PowerPlugWifiCountdownDialog> {
  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  public PowerPlugWifiCountdownDialog_MembersInjector(
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  public static MembersInjector<PowerPlugWifiCountdownDialog> create(
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new PowerPlugWifiCountdownDialog_MembersInjector(correctDateFormatterProvider);
  }

  @Override
  public void injectMembers(PowerPlugWifiCountdownDialog instance) {
    // The provider is asked on every call, so injecting the same dialog twice may assign a
    // different formatter instance.
    injectCorrectDateFormatter(instance, correctDateFormatterProvider.get());
  }

  public static void injectCorrectDateFormatter(PowerPlugWifiCountdownDialog instance,
      CorrectDateFormatter correctDateFormatter) {
    instance.correctDateFormatter = correctDateFormatter;
  }
}
