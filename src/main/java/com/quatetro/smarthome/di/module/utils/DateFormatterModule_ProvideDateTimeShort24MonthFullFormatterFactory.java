/*
 * Supplies the DateFormatter returned by
 * DateFormatterModule.provideDateTimeShort24MonthFullFormatter. get() resolves a
 * DateFormatStringProvider and hands it to that module method. A null return fails immediately in
 * checkNotNullFromProvides. All the DateFormatter factories share one type, so swapping the module
 * method here changes what every consumer of this binding formats.
 */
package com.quatetro.smarthome.di.module.utils;

import com.quatetro.domain.util.date.DateFormatStringProvider;
import com.quatetro.domain.util.date.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateFormatterModule_ProvideDateTimeShort24MonthFullFormatterFactory implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  private final Provider<DateFormatStringProvider> stringProviderProvider;

  public DateFormatterModule_ProvideDateTimeShort24MonthFullFormatterFactory(DateFormatterModule module, Provider<DateFormatStringProvider> stringProviderProvider) {
    this.module = module;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public DateFormatter get() {
    // Nothing is stored between calls, so every get() reaches the module again.
    return provideDateTimeShort24MonthFullFormatter(module, stringProviderProvider.get());
  }

  public static DateFormatterModule_ProvideDateTimeShort24MonthFullFormatterFactory create(DateFormatterModule module, Provider<DateFormatStringProvider> stringProviderProvider) {
    return new DateFormatterModule_ProvideDateTimeShort24MonthFullFormatterFactory(module, stringProviderProvider);
  }

  /**
   * Static variant that needs no factory object, only the module and a string provider.
   */
  public static DateFormatter provideDateTimeShort24MonthFullFormatter(DateFormatterModule instance, DateFormatStringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateTimeShort24MonthFullFormatter(stringProvider));
  }
}
