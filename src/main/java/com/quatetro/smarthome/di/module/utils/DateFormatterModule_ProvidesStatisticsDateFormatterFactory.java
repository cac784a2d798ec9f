/*
 * Supplies a DateFormatter from DateFormatterModule.providesStatisticsDateFormatter, a method with
 * no parameters, so the factory keeps only the module and no Provider fields.
 */
package com.quatetro.smarthome.di.module.utils;

import com.quatetro.domain.util.date.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateFormatterModule_ProvidesStatisticsDateFormatterFactory
    implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  public DateFormatterModule_ProvidesStatisticsDateFormatterFactory(
      DateFormatterModule module) {
    this.module = module;
  }

  /**
   * Each call delegates to the module again; this class keeps no formatter, so any sharing comes
   * from the module method.
   */
  @Override
  public DateFormatter get() {
    return providesStatisticsDateFormatter(module);
  }

  public static DateFormatterModule_ProvidesStatisticsDateFormatterFactory create(
      DateFormatterModule module) {
    return new DateFormatterModule_ProvidesStatisticsDateFormatterFactory(module);
  }

  /**
   * A null return from the module method is turned into a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static DateFormatter providesStatisticsDateFormatter(DateFormatterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesStatisticsDateFormatter());
  }
}
