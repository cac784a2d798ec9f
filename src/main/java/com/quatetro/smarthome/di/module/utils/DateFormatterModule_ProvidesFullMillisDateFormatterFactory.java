/*
 * Supplies a DateFormatter from DateFormatterModule.providesFullMillisDateFormatter. The factory
 * stores the module and a Provider of DateFormatStringProvider; on each get() it resolves that
 * Provider and passes the result to the static helper, which invokes the module method and checks
 * its result for null.
 */
package com.quatetro.smarthome.di.module.utils;

import com.quatetro.domain.util.date.DateFormatStringProvider;
import com.quatetro.domain.util.date.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateFormatterModule_ProvidesFullMillisDateFormatterFactory
    implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  private final Provider<DateFormatStringProvider> stringProvider;

  public DateFormatterModule_ProvidesFullMillisDateFormatterFactory(
      DateFormatterModule module, Provider<DateFormatStringProvider> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  /**
   * The string provider is obtained before the module method runs, as Java evaluates the argument
   * first; nothing is cached between calls.
   */
  @Override
  public DateFormatter get() {
    return providesFullMillisDateFormatter(module, stringProvider.get());
  }

  public static DateFormatterModule_ProvidesFullMillisDateFormatterFactory create(
      DateFormatterModule module, Provider<DateFormatStringProvider> stringProvider) {
    return new DateFormatterModule_ProvidesFullMillisDateFormatterFactory(module, stringProvider);
  }

  /**
   * Can be called directly with a DateFormatStringProvider; a null return from the module causes a
   * NullPointerException from checkNotNullFromProvides.
   */
  public static DateFormatter providesFullMillisDateFormatter(
      DateFormatterModule instance, DateFormatStringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesFullMillisDateFormatter(stringProvider));
  }
}
