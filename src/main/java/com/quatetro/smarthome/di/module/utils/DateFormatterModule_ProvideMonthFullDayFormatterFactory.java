/*
 * Supplies the DateFormatter built by DateFormatterModule.provideMonthFullDayFormatter. get()
 * resolves a DateFormatStringProvider and passes it to that method. A null result fails
 * immediately in checkNotNullFromProvides rather than reaching the caller. This class only
 * forwards, so any change in formatting belongs in the module method, not here.
 */
package com.quatetro.smarthome.di.module.utils;

import com.quatetro.domain.util.date.DateFormatStringProvider;
import com.quatetro.domain.util.date.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateFormatterModule_ProvideMonthFullDayFormatterFactory implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  private final Provider<DateFormatStringProvider> stringProviderProvider;

  /**
   * Stores the module and provider only; the string provider is not resolved until get().
   */
  public DateFormatterModule_ProvideMonthFullDayFormatterFactory(DateFormatterModule module, Provider<DateFormatStringProvider> stringProviderProvider) {
    this.module = module;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public DateFormatter get() {
    // No caching, so each get() reaches the module again and may produce a new formatter.
    return provideMonthFullDayFormatter(module, stringProviderProvider.get());
  }

  public static DateFormatterModule_ProvideMonthFullDayFormatterFactory create(DateFormatterModule module, Provider<DateFormatStringProvider> stringProviderProvider) {
    return new DateFormatterModule_ProvideMonthFullDayFormatterFactory(module, stringProviderProvider);
  }

  /**
   * Static variant for callers holding the module and string provider without a factory.
   */
  public static DateFormatter provideMonthFullDayFormatter(DateFormatterModule instance, DateFormatStringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMonthFullDayFormatter(stringProvider));
  }
}
