/*
 * Supplies a DateFormatter from DateFormatterModule.providesLastEvent12DateFormatter. A
 * DateFormatStringProvider is pulled from the stored Provider on each get() call and passed with
 * the module to the static helper, which delegates to the module method and throws if it returns
 * null.
 */
package com.quatetro.smarthome.di.module.utils;

import com.quatetro.domain.util.date.DateFormatStringProvider;
import com.quatetro.domain.util.date.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateFormatterModule_ProvidesLastEvent12DateFormatterFactory
    implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  /**
   * Kept as a Provider so its value is fetched lazily at each get(), not when the factory is
   * created.
   */
  private final Provider<DateFormatStringProvider> stringProvider;

  public DateFormatterModule_ProvidesLastEvent12DateFormatterFactory(
      DateFormatterModule module, Provider<DateFormatStringProvider> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  @Override
  public DateFormatter get() {
    return providesLastEvent12DateFormatter(module, stringProvider.get());
  }

  public static DateFormatterModule_ProvidesLastEvent12DateFormatterFactory create(
      DateFormatterModule module, Provider<DateFormatStringProvider> stringProvider) {
    return new DateFormatterModule_ProvidesLastEvent12DateFormatterFactory(module, stringProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException on a null result, so get() either
   * returns a formatter or fails.
   */
  public static DateFormatter providesLastEvent12DateFormatter(
      DateFormatterModule instance, DateFormatStringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesLastEvent12DateFormatter(stringProvider));
  }
}
