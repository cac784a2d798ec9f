/*
 * Supplies the DateFormatStringProvider, the type that the string-based formatter factories in
 * this package take through their Provider fields. Each get() pulls a Context from the injected
 * Provider and hands it to DateFormatterModule.providesDateFormatStringProvider, and the result is
 * checked for null before it is returned.
 */
package com.quatetro.smarthome.di.module.utils;

import android.content.Context;

import com.quatetro.domain.util.date.DateFormatStringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateFormatterModule_ProvidesDateFormatStringProviderFactory
    implements Factory<DateFormatStringProvider> {
  private final DateFormatterModule module;

  /**
   * Held as a Provider, so the Context is only fetched when get() runs, not when this factory is
   * constructed.
   */
  private final Provider<Context> contextProvider;

  public DateFormatterModule_ProvidesDateFormatStringProviderFactory(
      DateFormatterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DateFormatStringProvider get() {
    return providesDateFormatStringProvider(module, contextProvider.get());
  }

  /**
   * Equivalent to the constructor; both arguments are forwarded unchanged.
   */
  public static DateFormatterModule_ProvidesDateFormatStringProviderFactory create(
      DateFormatterModule module, Provider<Context> contextProvider) {
    return new DateFormatterModule_ProvidesDateFormatStringProviderFactory(
        module, contextProvider);
  }

  /**
   * A null return from the module method becomes a NullPointerException here instead of reaching
   * the injected class.
   */
  public static DateFormatStringProvider providesDateFormatStringProvider(
      DateFormatterModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDateFormatStringProvider(context));
  }
}
