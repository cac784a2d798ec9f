/*
 * Supplies a DeviceApi to the Dagger graph. Every get() takes a Retrofit from the provider and
 * runs ApiModule.provideDeviceApi on it, with no result cached in this factory.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.DeviceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideDeviceApiFactory implements Factory<DeviceApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDeviceApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceApi get() {
    return provideDeviceApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideDeviceApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Static alias for the constructor, so callers can build the factory without naming the
    // constructor directly.
    return new ApiModule_ProvideDeviceApiFactory(module, retrofitProvider);
  }

  public static DeviceApi provideDeviceApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceApi(retrofit));
  }
}
