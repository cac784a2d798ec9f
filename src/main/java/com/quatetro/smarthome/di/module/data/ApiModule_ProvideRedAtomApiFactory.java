/*
 * Supplies a RedAtomApi to the Dagger graph. Each get() passes a Retrofit from its provider to
 * ApiModule.provideRedAtomApi and keeps nothing between calls.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.RedAtomApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRedAtomApiFactory implements Factory<RedAtomApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRedAtomApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RedAtomApi get() {
    return provideRedAtomApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideRedAtomApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRedAtomApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so the module method can run with an explicit module and Retrofit. If it returns null,
   * checkNotNullFromProvides throws a NullPointerException.
   */
  public static RedAtomApi provideRedAtomApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRedAtomApi(retrofit));
  }
}
