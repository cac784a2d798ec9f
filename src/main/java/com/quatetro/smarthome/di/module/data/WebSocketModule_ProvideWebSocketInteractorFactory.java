/*
 * Creates the WebSocketInteractor from an OkHttp client and the API environment. get() resolves
 * both, client first, passes them to the module's provideWebSocketInteractor and rejects a null
 * result.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.websocket.WebSocketInteractor;
import com.quatetro.domain.appconfig.ApiEnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WebSocketModule_ProvideWebSocketInteractorFactory implements Factory<WebSocketInteractor> {
  private final WebSocketModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This field is the Provider wrapper. The static method's apiEnvironment parameter is the value
   * this provider has already resolved.
   */
  private final Provider<ApiEnvironmentProvider> apiEnvironmentProvider;

  public WebSocketModule_ProvideWebSocketInteractorFactory(WebSocketModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiEnvironmentProvider> apiEnvironmentProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  /**
   * Resolves the client and environment again on each call, so any reuse of one OkHttpClient or
   * one interactor depends on the scoping of the providers involved.
   */
  @Override
  public WebSocketInteractor get() {
    return provideWebSocketInteractor(module, okHttpClientProvider.get(), apiEnvironmentProvider.get());
  }

  public static WebSocketModule_ProvideWebSocketInteractorFactory create(WebSocketModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiEnvironmentProvider> apiEnvironmentProvider) {
    return new WebSocketModule_ProvideWebSocketInteractorFactory(module, okHttpClientProvider, apiEnvironmentProvider);
  }

  /**
   * If the module method returns null, a NullPointerException is thrown.
   */
  public static WebSocketInteractor provideWebSocketInteractor(WebSocketModule instance,
      OkHttpClient okHttpClient, ApiEnvironmentProvider apiEnvironment) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebSocketInteractor(okHttpClient, apiEnvironment));
  }
}
