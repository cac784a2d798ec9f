/*
 * Supplies an HttpLoggingInterceptor straight from NetworkModule.provideHttpLogInterceptor, which
 * takes no arguments, so the factory holds only the module and needs no Provider fields.
 */
package com.quatetro.smarthome.di.module.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpLogInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideHttpLogInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLogInterceptor(module);
  }

  public static NetworkModule_ProvideHttpLogInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideHttpLogInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLogInterceptor(NetworkModule instance) {
    // A null from the module method is turned into a NullPointerException here rather than being
    // passed on to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLogInterceptor());
  }
}
