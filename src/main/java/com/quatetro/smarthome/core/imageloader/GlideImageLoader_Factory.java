/*
 * Supplies GlideImageLoader objects for dependency injection: get() reads a Context and an
 * ApiEnvironmentProvider from their providers, in that order, and passes both to newInstance.
 * Nothing is kept between calls, so each get() builds a new loader. create and newInstance let
 * callers build the factory or the loader directly.
 */
package com.quatetro.smarthome.core.imageloader;

import android.content.Context;

import com.quatetro.domain.appconfig.ApiEnvironmentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlideImageLoader_Factory implements Factory<GlideImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiEnvironmentProvider> envProvider;

  public GlideImageLoader_Factory(Provider<Context> contextProvider,
      Provider<ApiEnvironmentProvider> envProvider) {
    this.contextProvider = contextProvider;
    this.envProvider = envProvider;
  }

  @Override
  public GlideImageLoader get() {
    return newInstance(contextProvider.get(), envProvider.get());
  }

  public static GlideImageLoader_Factory create(Provider<Context> contextProvider,
      Provider<ApiEnvironmentProvider> envProvider) {
    return new GlideImageLoader_Factory(contextProvider, envProvider);
  }

  public static GlideImageLoader newInstance(Context context, ApiEnvironmentProvider env) {
    return new GlideImageLoader(context, env);
  }
}
