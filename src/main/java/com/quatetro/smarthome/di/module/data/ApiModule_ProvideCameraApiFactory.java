/*
 * Supplies a CameraApi to the Dagger graph. Each get() pulls a Retrofit from its provider and
 * passes it to ApiModule.provideCameraApi, keeping nothing between calls.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.CameraApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCameraApiFactory implements Factory<CameraApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCameraApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CameraApi get() {
    // The Retrofit provider is asked again on every call, so whether the same instance comes back
    // depends on how that provider is scoped.
    return provideCameraApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCameraApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCameraApiFactory(module, retrofitProvider);
  }

  public static CameraApi provideCameraApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraApi(retrofit));
  }
}
