/*
 * Supplies the DateFormatter from DateFormatterModule.provideTime24Formatter. get() resolves a
 * DateFormatStringProvider and passes it to that module method. checkNotNullFromProvides turns a
 * null return into an immediate failure. Sharing its type with the 12-hour and other formatters,
 * this binding differs from them only in the module method it calls.
 */
package com.quatetro.smarthome.di.module.utils;

import com.quatetro.domain.util.date.DateFormatStringProvider;
import com.quatetro.domain.util.date.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateFormatterModule_ProvideTime24FormatterFactory implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  private final Provider<DateFormatStringProvider> stringProviderProvider;

  public DateFormatterModule_ProvideTime24FormatterFactory(DateFormatterModule module, Provider<DateFormatStringProvider> stringProviderProvider) {
    this.module = module;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public DateFormatter get() {
    // Each get() resolves the string provider and calls the module again; nothing is stored here.
    return provideTime24Formatter(module, stringProviderProvider.get());
  }

  public static DateFormatterModule_ProvideTime24FormatterFactory create(DateFormatterModule module, Provider<DateFormatStringProvider> stringProviderProvider) {
    return new DateFormatterModule_ProvideTime24FormatterFactory(module, stringProviderProvider);
  }

  /**
   * Static helper that reaches the module method directly, with no factory instance.
   */
  public static DateFormatter provideTime24Formatter(DateFormatterModule instance, DateFormatStringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTime24Formatter(stringProvider));
  }
}
