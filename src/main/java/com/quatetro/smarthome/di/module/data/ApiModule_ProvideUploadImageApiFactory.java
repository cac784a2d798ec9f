/*
 * Yields UploadImageApi objects by combining a stored ApiModule with a Retrofit resolved at call
 * time; create() only wraps the constructor, and both paths end in the static
 * provideUploadImageApi.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.api.UploadImageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUploadImageApiFactory implements Factory<UploadImageApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUploadImageApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadImageApi get() {
    return provideUploadImageApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideUploadImageApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUploadImageApiFactory(module, retrofitProvider);
  }

  /**
   * The static form takes an already resolved Retrofit, so callers can skip the Provider step; its
   * result is still null-checked.
   */
  public static UploadImageApi provideUploadImageApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadImageApi(retrofit));
  }
}
