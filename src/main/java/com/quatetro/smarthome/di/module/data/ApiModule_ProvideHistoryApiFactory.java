/*
 * Supplies a HistoryApi to the Dagger graph. Each get() fetches a Retrofit from the provider and
 * passes it to ApiModule.provideHistoryApi, keeping no state apart from the module and the
 * provider.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.HistoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideHistoryApiFactory implements Factory<HistoryApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideHistoryApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HistoryApi get() {
    return provideHistoryApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideHistoryApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHistoryApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so the module method can be run with an explicit module and Retrofit without a factory
   * instance. A null result throws a NullPointerException through checkNotNullFromProvides.
   */
  public static HistoryApi provideHistoryApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryApi(retrofit));
  }
}
