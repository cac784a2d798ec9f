/*
 * Supplies the DateFormatter built by DateFormatterModule.provideDateTimeShort24Formatter. get()
 * first resolves a DateFormatStringProvider, then passes it to that module method.
 * checkNotNullFromProvides fails at once on a null result. This factory and its siblings differ
 * only in which module method they call, and that choice decides the formatter's output.
 */
package com.quatetro.smarthome.di.module.utils;

import com.quatetro.domain.util.date.DateFormatStringProvider;
import com.quatetro.domain.util.date.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateFormatterModule_ProvideDateTimeShort24FormatterFactory implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  private final Provider<DateFormatStringProvider> stringProviderProvider;

  public DateFormatterModule_ProvideDateTimeShort24FormatterFactory(DateFormatterModule module, Provider<DateFormatStringProvider> stringProviderProvider) {
    this.module = module;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public DateFormatter get() {
    // Each get() calls the module again with a freshly resolved string provider; any sharing of
    // instances comes from scoping outside this class.
    return provideDateTimeShort24Formatter(module, stringProviderProvider.get());
  }

  public static DateFormatterModule_ProvideDateTimeShort24FormatterFactory create(DateFormatterModule module, Provider<DateFormatStringProvider> stringProviderProvider) {
    return new DateFormatterModule_ProvideDateTimeShort24FormatterFactory(module, stringProviderProvider);
  }

  /**
   * Static route for a caller that already holds the module and string provider.
   */
  public static DateFormatter provideDateTimeShort24Formatter(DateFormatterModule instance, DateFormatStringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateTimeShort24Formatter(stringProvider));
  }
}
