/*
 * Supplies a SchedulersApi to the Dagger graph. On every get() it pulls a Retrofit from the
 * provider and passes it to ApiModule.provideSchedulersApi, caching nothing itself.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.SchedulersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSchedulersApiFactory implements Factory<SchedulersApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSchedulersApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SchedulersApi get() {
    // Each call resolves the provider again before running the module method.
    return provideSchedulersApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSchedulersApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSchedulersApiFactory(module, retrofitProvider);
  }

  public static SchedulersApi provideSchedulersApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulersApi(retrofit));
  }
}
