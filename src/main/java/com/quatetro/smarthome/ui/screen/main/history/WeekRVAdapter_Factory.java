/*
 * Creates WeekRVAdapter instances for injection from a provider of the date formatter. On each
 * call, get resolves that provider and passes the result to newInstance, which constructs the
 * adapter, so every get returns a different adapter object.
 */
package com.quatetro.smarthome.ui.screen.main.history;

import com.quatetro.domain.util.date.CorrectDateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekRVAdapter_Factory implements Factory<WeekRVAdapter> {
  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  public WeekRVAdapter_Factory(Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  @Override
  public WeekRVAdapter get() {
    return newInstance(correctDateFormatterProvider.get());
  }

  public static WeekRVAdapter_Factory create(
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new WeekRVAdapter_Factory(correctDateFormatterProvider);
  }

  public static WeekRVAdapter newInstance(CorrectDateFormatter correctDateFormatter) {
    return new WeekRVAdapter(correctDateFormatter);
  }
}
