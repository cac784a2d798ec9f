/*
 * Supplies a MiniRelayApi by calling ApiModule.provideSMiniRelayApi with a Retrofit fetched from
 * the provider. The method name and the returned type differ, and both are used here as they
 * stand.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.MiniRelayApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSMiniRelayApiFactory implements Factory<MiniRelayApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSMiniRelayApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MiniRelayApi get() {
    // A new provider lookup and a new module call happen on every invocation, with nothing cached.
    return provideSMiniRelayApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSMiniRelayApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSMiniRelayApiFactory(module, retrofitProvider);
  }

  public static MiniRelayApi provideSMiniRelayApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSMiniRelayApi(retrofit));
  }
}
