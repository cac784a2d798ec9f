/*
 * Supplies the DateFormatter built by DateFormatterModule.provideMonthDayFormatter. get() resolves
 * a DateFormatStringProvider and forwards it to that method. checkNotNullFromProvides turns a null
 * return into an immediate failure. Like the other formatter factories it returns DateFormatter,
 * so only the module method chosen sets the pattern used.
 */
package com.quatetro.smarthome.di.module.utils;

import com.quatetro.domain.util.date.DateFormatStringProvider;
import com.quatetro.domain.util.date.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateFormatterModule_ProvideMonthDayFormatterFactory implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  private final Provider<DateFormatStringProvider> stringProviderProvider;

  public DateFormatterModule_ProvideMonthDayFormatterFactory(DateFormatterModule module, Provider<DateFormatStringProvider> stringProviderProvider) {
    this.module = module;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public DateFormatter get() {
    // Each call resolves the string provider and asks the module again; no instance is kept here.
    return provideMonthDayFormatter(module, stringProviderProvider.get());
  }

  public static DateFormatterModule_ProvideMonthDayFormatterFactory create(DateFormatterModule module, Provider<DateFormatStringProvider> stringProviderProvider) {
    return new DateFormatterModule_ProvideMonthDayFormatterFactory(module, stringProviderProvider);
  }

  /**
   * Static entry point that skips the factory when the module and string provider are already at
   * hand.
   */
  public static DateFormatter provideMonthDayFormatter(DateFormatterModule instance, DateFormatStringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMonthDayFormatter(stringProvider));
  }
}
