/*
 * Builds TimeZoneApi instances for the injection graph: get() asks the Retrofit provider for a
 * client, then hands it with the stored ApiModule to the static provideTimeZoneApi, which calls
 * the module method.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.TimeZoneApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTimeZoneApiFactory implements Factory<TimeZoneApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTimeZoneApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TimeZoneApi get() {
    return provideTimeZoneApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideTimeZoneApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTimeZoneApiFactory(module, retrofitProvider);
  }

  public static TimeZoneApi provideTimeZoneApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // TimeZoneApi never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeZoneApi(retrofit));
  }
}
