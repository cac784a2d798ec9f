/*
 * Supplies a HumidityApi to the Dagger graph. On every get() it asks the Retrofit provider for an
 * instance and passes it to ApiModule.provideHumidityApi, without caching the result.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.HumidityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideHumidityApiFactory implements Factory<HumidityApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideHumidityApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HumidityApi get() {
    // Each call queries the provider again, so instance reuse follows the provider's scope.
    return provideHumidityApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideHumidityApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHumidityApiFactory(module, retrofitProvider);
  }

  public static HumidityApi provideHumidityApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHumidityApi(retrofit));
  }
}
