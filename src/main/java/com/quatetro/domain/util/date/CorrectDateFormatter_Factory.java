/*
 * Builds CorrectDateFormatter objects for Dagger from an Android Context and a map of date
 * formatter providers keyed by string. get() resolves both providers, context first, and passes
 * them to newInstance, which calls the constructor.
 */
package com.quatetro.domain.util.date;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class CorrectDateFormatter_Factory implements Factory<CorrectDateFormatter> {
  private final Provider<Context> contextProvider;

  /**
   * The map's values are themselves providers, and this class never calls get() on them. Any
   * DateFormatter is obtained later through those entries, not while the CorrectDateFormatter is
   * being built.
   */
  private final Provider<Map<String, Provider<DateFormatter>>> mapOfFormattersProvider;

  public CorrectDateFormatter_Factory(
      Provider<Context> contextProvider,
      Provider<Map<String, Provider<DateFormatter>>> mapOfFormattersProvider) {
    this.contextProvider = contextProvider;
    this.mapOfFormattersProvider = mapOfFormattersProvider;
  }

  @Override
  public CorrectDateFormatter get() {
    return newInstance(contextProvider.get(), mapOfFormattersProvider.get());
  }

  public static CorrectDateFormatter_Factory create(
      Provider<Context> contextProvider,
      Provider<Map<String, Provider<DateFormatter>>> mapOfFormattersProvider) {
    return new CorrectDateFormatter_Factory(contextProvider, mapOfFormattersProvider);
  }

  public static CorrectDateFormatter newInstance(
      Context context, Map<String, Provider<DateFormatter>> mapOfFormatters) {
    return new CorrectDateFormatter(context, mapOfFormatters);
  }
}
