/*
 * Supplies a LocationApi to the Dagger graph. Each get() fetches a Retrofit from the provider and
 * hands it to ApiModule.provideLocationApi, keeping only the module and the provider between
 * calls.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.LocationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLocationApiFactory implements Factory<LocationApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLocationApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationApi get() {
    // The Retrofit provider is called on every call, so nothing here pins one LocationApi
    // instance.
    return provideLocationApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideLocationApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLocationApiFactory(module, retrofitProvider);
  }

  public static LocationApi provideLocationApi(ApiModule instance, Retrofit retrofit) {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationApi(retrofit));
  }
}
