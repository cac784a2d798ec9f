/*
 * Supplies a StreamApi to the Dagger graph. Each get() passes a Retrofit from the provider to
 * ApiModule.provideStreamApi and keeps nothing between calls.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.StreamApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideStreamApiFactory implements Factory<StreamApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideStreamApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StreamApi get() {
    return provideStreamApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideStreamApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideStreamApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so the module method can run with an explicit module and Retrofit. If it returns null,
   * checkNotNullFromProvides throws a NullPointerException.
   */
  public static StreamApi provideStreamApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamApi(retrofit));
  }
}
