/*
 * Supplies an OkHttpClient to the Dagger object graph by delegating to
 * NetworkModule.provideOkHttpClient. The constructor, or create, stores the module and four
 * providers. Each get() call resolves all four providers and passes the results to the static
 * provideOkHttpClient, which calls the module method and rejects a null result. This class keeps
 * no client of its own, so whether repeated get() calls share one client is decided by the module
 * method or by whatever wraps this factory.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.interceptor.AuthTokenInterceptor;
import com.quatetro.data.remote.impl.rest.interceptor.BaseApiUrlInterceptor;
import com.quatetro.domain.appconfig.ProductFlavorDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module instance whose provideOkHttpClient method actually builds the client. The static helper
   * receives it as the explicit instance argument.
   */
  private final NetworkModule module;

  private final Provider<ProductFlavorDataProvider> productFlavorDataProvider;

  private final Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  private final Provider<BaseApiUrlInterceptor> baseApiUrlInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> logInterceptorProvider;

  /**
   * Only stores references here: no provider is called until get(), so building this factory never
   * triggers the construction of its dependencies.
   */
  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<BaseApiUrlInterceptor> baseApiUrlInterceptorProvider,
      Provider<HttpLoggingInterceptor> logInterceptorProvider) {
    this.module = module;
    this.productFlavorDataProvider = productFlavorDataProvider;
    this.authTokenInterceptorProvider = authTokenInterceptorProvider;
    this.baseApiUrlInterceptorProvider = baseApiUrlInterceptorProvider;
    this.logInterceptorProvider = logInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Dependencies are fetched anew on every call, in the order flavor data, auth token
    // interceptor, base URL interceptor, logging interceptor. If one of these providers throws,
    // the module method is never reached.
    return provideOkHttpClient(
        module,
        productFlavorDataProvider.get(),
        authTokenInterceptorProvider.get(),
        baseApiUrlInterceptorProvider.get(),
        logInterceptorProvider.get());
  }

  /**
   * Static constructor alternative with the same argument order as the constructor. Swapping two
   * providers of different types would not compile, so the order only matters for reading.
   */
  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module,
      Provider<ProductFlavorDataProvider> productFlavorDataProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<BaseApiUrlInterceptor> baseApiUrlInterceptorProvider,
      Provider<HttpLoggingInterceptor> logInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(
        module,
        productFlavorDataProvider,
        authTokenInterceptorProvider,
        baseApiUrlInterceptorProvider,
        logInterceptorProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the client without a factory
   * instance. The arguments go to the module method unchanged and in the same order.
   */
  public static OkHttpClient provideOkHttpClient(
      NetworkModule instance,
      ProductFlavorDataProvider productFlavorDataProvider,
      AuthTokenInterceptor authTokenInterceptor,
      BaseApiUrlInterceptor baseApiUrlInterceptor,
      HttpLoggingInterceptor logInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null client never reaches the graph.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOkHttpClient(
            productFlavorDataProvider,
            authTokenInterceptor,
            baseApiUrlInterceptor,
            logInterceptor));
  }
}
