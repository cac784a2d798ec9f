/*
 * Creates ImpactEventToUIHistoryEventMapper instances for Dagger, each built around a
 * CorrectDateFormatter taken from the injected provider.
 */
package com.quatetro.smarthome.models.mapper;

import com.quatetro.domain.util.date.CorrectDateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImpactEventToUIHistoryEventMapper_Factory implements Factory<ImpactEventToUIHistoryEventMapper> {
  private final Provider<CorrectDateFormatter> correctDateFormatterProvider;

  public ImpactEventToUIHistoryEventMapper_Factory(
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    this.correctDateFormatterProvider = correctDateFormatterProvider;
  }

  @Override
  public ImpactEventToUIHistoryEventMapper get() {
    // Nothing is cached here, so every get() call constructs a new mapper. The formatter passed in
    // may still be shared if its provider is scoped.
    return newInstance(correctDateFormatterProvider.get());
  }

  public static ImpactEventToUIHistoryEventMapper_Factory create(
      Provider<CorrectDateFormatter> correctDateFormatterProvider) {
    return new ImpactEventToUIHistoryEventMapper_Factory(correctDateFormatterProvider);
  }

  /**
   * Direct constructor call with no null check on the formatter.
   */
  public static ImpactEventToUIHistoryEventMapper newInstance(
      CorrectDateFormatter correctDateFormatter) {
    return new ImpactEventToUIHistoryEventMapper(correctDateFormatter);
  }
}
