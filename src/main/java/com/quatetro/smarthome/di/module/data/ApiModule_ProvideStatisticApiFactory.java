/*
 * Supplies a StatisticApi to the Dagger graph. Each get() fetches a Retrofit from the provider and
 * hands it to ApiModule.provideStatisticApi, keeping no result between calls.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.StatisticApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideStatisticApiFactory implements Factory<StatisticApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideStatisticApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StatisticApi get() {
    // The provider is asked on every call, so whether instances repeat depends on its scope.
    return provideStatisticApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideStatisticApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideStatisticApiFactory(module, retrofitProvider);
  }

  public static StatisticApi provideStatisticApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStatisticApi(retrofit));
  }
}
