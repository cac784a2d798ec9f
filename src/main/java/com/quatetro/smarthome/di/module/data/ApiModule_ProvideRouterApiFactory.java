/*
 * Supplies a RouterApi to the Dagger graph. Each get() fetches a Retrofit from the provider and
 * passes it to ApiModule.provideRouterApi, holding no result between calls.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.RouterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRouterApiFactory implements Factory<RouterApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRouterApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RouterApi get() {
    // The provider is asked again on every call, and this factory keeps no instance of its own.
    return provideRouterApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideRouterApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRouterApiFactory(module, retrofitProvider);
  }

  public static RouterApi provideRouterApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRouterApi(retrofit));
  }
}
