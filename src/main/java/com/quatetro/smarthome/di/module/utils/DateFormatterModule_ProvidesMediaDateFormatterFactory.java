/*
 * Supplies a DateFormatter from DateFormatterModule.providesMediaDateFormatter, which takes no
 * arguments, so get() passes only the stored module to the static helper.
 */
package com.quatetro.smarthome.di.module.utils;

import com.quatetro.domain.util.date.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateFormatterModule_ProvidesMediaDateFormatterFactory
    implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  public DateFormatterModule_ProvidesMediaDateFormatterFactory(DateFormatterModule module) {
    this.module = module;
  }

  /**
   * Asks the module for a formatter on every call; nothing is stored here between calls.
   */
  @Override
  public DateFormatter get() {
    return providesMediaDateFormatter(module);
  }

  public static DateFormatterModule_ProvidesMediaDateFormatterFactory create(
      DateFormatterModule module) {
    return new DateFormatterModule_ProvidesMediaDateFormatterFactory(module);
  }

  /**
   * Throws a NullPointerException if the module method returns null.
   */
  public static DateFormatter providesMediaDateFormatter(DateFormatterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMediaDateFormatter());
  }
}
