/*
 * Supplies a DateFormatter from DateFormatterModule.providesLastEvent24DateFormatter. Each get()
 * call resolves the stored Provider for a DateFormatStringProvider, then the static helper invokes
 * the module method with it and rejects a null result, so nothing reaches the injected class
 * unchecked.
 */
package com.quatetro.smarthome.di.module.utils;

import com.quatetro.domain.util.date.DateFormatStringProvider;
import com.quatetro.domain.util.date.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateFormatterModule_ProvidesLastEvent24DateFormatterFactory
    implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  private final Provider<DateFormatStringProvider> stringProvider;

  public DateFormatterModule_ProvidesLastEvent24DateFormatterFactory(
      DateFormatterModule module, Provider<DateFormatStringProvider> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  /**
   * Runs the full chain again on every call; this class keeps no formatter between calls.
   */
  @Override
  public DateFormatter get() {
    return providesLastEvent24DateFormatter(module, stringProvider.get());
  }

  public static DateFormatterModule_ProvidesLastEvent24DateFormatterFactory create(
      DateFormatterModule module, Provider<DateFormatStringProvider> stringProvider) {
    return new DateFormatterModule_ProvidesLastEvent24DateFormatterFactory(module, stringProvider);
  }

  /**
   * Static entry point taking the module and an already resolved DateFormatStringProvider; throws
   * a NullPointerException if the module method returns null.
   */
  public static DateFormatter providesLastEvent24DateFormatter(
      DateFormatterModule instance, DateFormatStringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesLastEvent24DateFormatter(stringProvider));
  }
}
