/*
 * Supplies a PowerPlugApi to the Dagger graph. On every get() it fetches a Retrofit from the
 * provider and hands it to ApiModule.providePowerPlugApi, caching nothing itself.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.PowerPlugApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePowerPlugApiFactory implements Factory<PowerPlugApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePowerPlugApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PowerPlugApi get() {
    // A new provider lookup and a new module call happen on every invocation.
    return providePowerPlugApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePowerPlugApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePowerPlugApiFactory(module, retrofitProvider);
  }

  public static PowerPlugApi providePowerPlugApi(ApiModule instance, Retrofit retrofit) {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePowerPlugApi(retrofit));
  }
}
