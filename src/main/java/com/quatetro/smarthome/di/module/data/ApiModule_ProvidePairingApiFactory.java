/*
 * Supplies a PairingApi to the Dagger graph. Each get() fetches a Retrofit from the provider and
 * passes it to ApiModule.providePairingApi, keeping no result between calls.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.PairingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePairingApiFactory implements Factory<PairingApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePairingApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PairingApi get() {
    return providePairingApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePairingApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePairingApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so the module method can be called with explicit arguments and no factory. If it
   * returns null, checkNotNullFromProvides throws a NullPointerException.
   */
  public static PairingApi providePairingApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePairingApi(retrofit));
  }
}
