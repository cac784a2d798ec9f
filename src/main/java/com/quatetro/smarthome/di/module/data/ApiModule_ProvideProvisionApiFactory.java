/*
 * Supplies a ProvisionApi to the Dagger graph. Each get() pulls a Retrofit from the provider and
 * passes it to ApiModule.provideProvisionApi, keeping only the module and the provider as state.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.ProvisionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideProvisionApiFactory implements Factory<ProvisionApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideProvisionApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProvisionApi get() {
    // The provider is asked on every call, so instance reuse follows the provider's scope.
    return provideProvisionApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideProvisionApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideProvisionApiFactory(module, retrofitProvider);
  }

  public static ProvisionApi provideProvisionApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProvisionApi(retrofit));
  }
}
