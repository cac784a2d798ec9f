/*
 * Supplies a second OkHttpClient binding by delegating to
 * NetworkModule.provideProgressOkHttpClient. Unlike the other client factory, it depends only on
 * the auth token and base URL interceptors: no flavor data and no logging interceptor. Each get()
 * resolves both providers and routes them through the static helper, which rejects a null result.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.interceptor.AuthTokenInterceptor;
import com.quatetro.data.remote.impl.rest.interceptor.BaseApiUrlInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideProgressOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  private final Provider<BaseApiUrlInterceptor> baseApiUrlInterceptorProvider;

  /**
   * Stores the module and two providers without calling them. Resolution is deferred to get().
   */
  public NetworkModule_ProvideProgressOkHttpClientFactory(
      NetworkModule module,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<BaseApiUrlInterceptor> baseApiUrlInterceptorProvider) {
    this.module = module;
    this.authTokenInterceptorProvider = authTokenInterceptorProvider;
    this.baseApiUrlInterceptorProvider = baseApiUrlInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both interceptors are resolved on every call, auth token first, then base URL. The result is
    // whatever the module method returns for that pair, with nothing cached here.
    return provideProgressOkHttpClient(
        module, authTokenInterceptorProvider.get(), baseApiUrlInterceptorProvider.get());
  }

  public static NetworkModule_ProvideProgressOkHttpClientFactory create(
      NetworkModule module,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<BaseApiUrlInterceptor> baseApiUrlInterceptorProvider) {
    return new NetworkModule_ProvideProgressOkHttpClientFactory(
        module, authTokenInterceptorProvider, baseApiUrlInterceptorProvider);
  }

  public static OkHttpClient provideProgressOkHttpClient(
      NetworkModule instance,
      AuthTokenInterceptor authTokenInterceptor,
      BaseApiUrlInterceptor baseApiUrlInterceptor) {
    // A null return from the module method becomes a NullPointerException here instead of a null
    // client in the graph.
    return Preconditions.checkNotNullFromProvides(
        instance.provideProgressOkHttpClient(authTokenInterceptor, baseApiUrlInterceptor));
  }
}
