/*
 * Builds an OkHttpClient from three inputs, a ProductFlavorDataProvider, a BaseApiUrlInterceptor
 * and an HttpLoggingInterceptor, by handing them to NetworkModule.provideCleanOkHttpClient. Each
 * input sits behind a Provider and is resolved only inside get(), in the order flavor data, base
 * URL interceptor, logging interceptor. The module method decides how they are used; this factory
 * only gathers them and rejects a null client.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.interceptor.BaseApiUrlInterceptor;
import com.quatetro.domain.appconfig.ProductFlavorDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideCleanOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<ProductFlavorDataProvider> productFlavorDataProvider;

  private final Provider<BaseApiUrlInterceptor> baseApiUrlInterceptorProvider;

  /**
   * Typed to HttpLoggingInterceptor, the type NetworkModule_ProvideHttpLogInterceptorFactory
   * produces, so the graph can satisfy it from that module method.
   */
  private final Provider<HttpLoggingInterceptor> logInterceptorProvider;

  public NetworkModule_ProvideCleanOkHttpClientFactory(NetworkModule module,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider,
      Provider<BaseApiUrlInterceptor> baseApiUrlInterceptorProvider,
      Provider<HttpLoggingInterceptor> logInterceptorProvider) {
    this.module = module;
    this.productFlavorDataProvider = productFlavorDataProvider;
    this.baseApiUrlInterceptorProvider = baseApiUrlInterceptorProvider;
    this.logInterceptorProvider = logInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all three providers and builds through the module again; no client is
    // held here.
    return provideCleanOkHttpClient(module, productFlavorDataProvider.get(), baseApiUrlInterceptorProvider.get(), logInterceptorProvider.get());
  }

  public static NetworkModule_ProvideCleanOkHttpClientFactory create(NetworkModule module,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider,
      Provider<BaseApiUrlInterceptor> baseApiUrlInterceptorProvider,
      Provider<HttpLoggingInterceptor> logInterceptorProvider) {
    return new NetworkModule_ProvideCleanOkHttpClientFactory(module, productFlavorDataProvider, baseApiUrlInterceptorProvider, logInterceptorProvider);
  }

  public static OkHttpClient provideCleanOkHttpClient(NetworkModule instance,
      ProductFlavorDataProvider productFlavorDataProvider,
      BaseApiUrlInterceptor baseApiUrlInterceptor,
      HttpLoggingInterceptor logInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideCleanOkHttpClient(productFlavorDataProvider, baseApiUrlInterceptor, logInterceptor));
  }
}
