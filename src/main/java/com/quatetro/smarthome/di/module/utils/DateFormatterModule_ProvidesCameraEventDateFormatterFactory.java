/*
 * Supplies a DateFormatter from DateFormatterModule.providesCameraEventDateFormatter, which takes
 * no arguments, so the factory holds only the module instance and needs no other Provider.
 */
package com.quatetro.smarthome.di.module.utils;

import com.quatetro.domain.util.date.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateFormatterModule_ProvidesCameraEventDateFormatterFactory
    implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  public DateFormatterModule_ProvidesCameraEventDateFormatterFactory(DateFormatterModule module) {
    this.module = module;
  }

  /**
   * Each call runs the module method again; this class caches nothing, so whether callers share
   * one formatter depends on the module method.
   */
  @Override
  public DateFormatter get() {
    return providesCameraEventDateFormatter(module);
  }

  public static DateFormatterModule_ProvidesCameraEventDateFormatterFactory create(
      DateFormatterModule module) {
    return new DateFormatterModule_ProvidesCameraEventDateFormatterFactory(module);
  }

  /**
   * Throws a NullPointerException if the module method returns null.
   */
  public static DateFormatter providesCameraEventDateFormatter(DateFormatterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCameraEventDateFormatter());
  }
}
