/*
 * Supplies a DateFormatter to the dependency graph by delegating to
 * DateFormatterModule.provideTimeDayMonthFullFormatter. Each get() call first asks the injected
 * Provider for a DateFormatStringProvider, then passes it with the module to the static helper,
 * which calls the module method and rejects a null result.
 */
package com.quatetro.smarthome.di.module.utils;

import com.quatetro.domain.util.date.DateFormatStringProvider;
import com.quatetro.domain.util.date.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateFormatterModule_ProvideTimeDayMonthFullFormatterFactory
    implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  /**
   * Kept as a Provider rather than a value, so the string provider is fetched anew on every get()
   * call and not when the factory is constructed.
   */
  private final Provider<DateFormatStringProvider> stringProvider;

  public DateFormatterModule_ProvideTimeDayMonthFullFormatterFactory(
      DateFormatterModule module, Provider<DateFormatStringProvider> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  @Override
  public DateFormatter get() {
    return provideTimeDayMonthFullFormatter(module, stringProvider.get());
  }

  public static DateFormatterModule_ProvideTimeDayMonthFullFormatterFactory create(
      DateFormatterModule module, Provider<DateFormatStringProvider> stringProvider) {
    return new DateFormatterModule_ProvideTimeDayMonthFullFormatterFactory(module, stringProvider);
  }

  /**
   * Usable without a factory instance when a DateFormatStringProvider is already at hand;
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * get() never hands out null.
   */
  public static DateFormatter provideTimeDayMonthFullFormatter(
      DateFormatterModule instance, DateFormatStringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTimeDayMonthFullFormatter(stringProvider));
  }
}
