/*
 * Supplies a TuyaApi by calling ApiModule.provideHeaterApi with a Retrofit fetched from the
 * provider. The binding name and the returned type differ, and both are used here as they stand.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.TuyaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideHeaterApiFactory implements Factory<TuyaApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideHeaterApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TuyaApi get() {
    // A fresh provider lookup happens on every call, and nothing is cached here.
    return provideHeaterApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideHeaterApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHeaterApiFactory(module, retrofitProvider);
  }

  public static TuyaApi provideHeaterApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHeaterApi(retrofit));
  }
}
