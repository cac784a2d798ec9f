/*
 * Supplies a RoomApi to the Dagger graph. On every get() it fetches a Retrofit from the provider
 * and hands it to ApiModule.provideRoomApi, with no caching here.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.RoomApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRoomApiFactory implements Factory<RoomApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRoomApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomApi get() {
    // Each call resolves the provider again, so reuse depends on the provider's scope.
    return provideRoomApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideRoomApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRoomApiFactory(module, retrofitProvider);
  }

  public static RoomApi provideRoomApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomApi(retrofit));
  }
}
