/*
 * Supplies a DateFormatter from DateFormatterModule.providesFullFileDateFormatter, which needs a
 * DateFormatStringProvider. get() obtains that dependency from the stored Provider, passes it with
 * the module to the static helper, and returns the module's result after a null check.
 */
package com.quatetro.smarthome.di.module.utils;

import com.quatetro.domain.util.date.DateFormatStringProvider;
import com.quatetro.domain.util.date.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateFormatterModule_ProvidesFullFileDateFormatterFactory
    implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  /**
   * Resolved inside get(), so a different DateFormatStringProvider may reach the module on each
   * call if the Provider returns new instances.
   */
  private final Provider<DateFormatStringProvider> stringProvider;

  public DateFormatterModule_ProvidesFullFileDateFormatterFactory(
      DateFormatterModule module, Provider<DateFormatStringProvider> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  @Override
  public DateFormatter get() {
    return providesFullFileDateFormatter(module, stringProvider.get());
  }

  public static DateFormatterModule_ProvidesFullFileDateFormatterFactory create(
      DateFormatterModule module, Provider<DateFormatStringProvider> stringProvider) {
    return new DateFormatterModule_ProvidesFullFileDateFormatterFactory(module, stringProvider);
  }

  /**
   * Throws a NullPointerException when the module method returns null, so a missing formatter
   * fails at injection time rather than at first use.
   */
  public static DateFormatter providesFullFileDateFormatter(
      DateFormatterModule instance, DateFormatStringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesFullFileDateFormatter(stringProvider));
  }
}
