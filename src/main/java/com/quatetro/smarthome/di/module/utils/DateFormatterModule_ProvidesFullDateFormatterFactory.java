/*
 * Supplies a DateFormatter built by DateFormatterModule.providesFullDateFormatter from a
 * DateFormatStringProvider. The constructor stores the module and a Provider; get() resolves the
 * Provider first and then calls the static helper, so an exception thrown while obtaining the
 * string provider surfaces before the module method is ever invoked.
 */
package com.quatetro.smarthome.di.module.utils;

import com.quatetro.domain.util.date.DateFormatStringProvider;
import com.quatetro.domain.util.date.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateFormatterModule_ProvidesFullDateFormatterFactory
    implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  private final Provider<DateFormatStringProvider> stringProvider;

  public DateFormatterModule_ProvidesFullDateFormatterFactory(
      DateFormatterModule module, Provider<DateFormatStringProvider> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  /**
   * No caching: every call resolves the string provider and asks the module for a formatter again.
   */
  @Override
  public DateFormatter get() {
    return providesFullDateFormatter(module, stringProvider.get());
  }

  public static DateFormatterModule_ProvidesFullDateFormatterFactory create(
      DateFormatterModule module, Provider<DateFormatStringProvider> stringProvider) {
    return new DateFormatterModule_ProvidesFullDateFormatterFactory(module, stringProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which throws a NullPointerException on a
   * null formatter.
   */
  public static DateFormatter providesFullDateFormatter(
      DateFormatterModule instance, DateFormatStringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesFullDateFormatter(stringProvider));
  }
}
