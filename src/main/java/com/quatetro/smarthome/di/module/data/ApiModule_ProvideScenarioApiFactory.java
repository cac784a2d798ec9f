/*
 * Supplies a ScenarioApi to the Dagger graph. Each get() fetches a Retrofit from the provider and
 * hands it to ApiModule.provideScenarioApi, keeping only the module and the provider between
 * calls.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.ScenarioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideScenarioApiFactory implements Factory<ScenarioApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideScenarioApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScenarioApi get() {
    // The provider is queried on every call, so instance reuse follows its scope.
    return provideScenarioApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideScenarioApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideScenarioApiFactory(module, retrofitProvider);
  }

  public static ScenarioApi provideScenarioApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScenarioApi(retrofit));
  }
}
