/*
 * Supplies TimeZoneRepository objects to Dagger: create wraps a TimeZoneApi provider, and each get
 * asks it for an API and builds a new repository through newInstance.
 */
package com.quatetro.data.datasource.sections;

import com.quatetro.data.remote.impl.rest.api.TimeZoneApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeZoneRepository_Factory implements Factory<TimeZoneRepository> {
  private final Provider<TimeZoneApi> apiProvider;

  public TimeZoneRepository_Factory(Provider<TimeZoneApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TimeZoneRepository get() {
    // The provider is consulted anew on every call.
    return newInstance(apiProvider.get());
  }

  public static TimeZoneRepository_Factory create(Provider<TimeZoneApi> apiProvider) {
    return new TimeZoneRepository_Factory(apiProvider);
  }

  public static TimeZoneRepository newInstance(TimeZoneApi api) {
    return new TimeZoneRepository(api);
  }
}
