/*
 * Assembles an AuthTokenInterceptor from four dependencies, a TokenManager, an
 * ApiEnvironmentProvider, a LogoutRouter and a Gson, each held as a Provider and resolved only
 * when get() runs. The resolved values and the stored InterceptorsModule go to the static
 * provideAuthTokenInterceptor, which calls the module method and throws if it yields null.
 * create() is a static alias for the constructor.
 */
package com.quatetro.smarthome.di.module.data;

import com.google.gson.Gson;
import com.quatetro.data.remote.impl.rest.interceptor.AuthTokenInterceptor;
import com.quatetro.domain.appconfig.ApiEnvironmentProvider;
import com.quatetro.domain.contract.token.TokenManager;
import com.quatetro.domain.contract.util.LogoutRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorsModule_ProvideAuthTokenInterceptorFactory implements Factory<AuthTokenInterceptor> {
  private final InterceptorsModule module;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<ApiEnvironmentProvider> apiEnvironmentProvider;

  private final Provider<LogoutRouter> logoutRouterProvider;

  private final Provider<Gson> gsonProvider;

  public InterceptorsModule_ProvideAuthTokenInterceptorFactory(InterceptorsModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<ApiEnvironmentProvider> apiEnvironmentProvider,
      Provider<LogoutRouter> logoutRouterProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.logoutRouterProvider = logoutRouterProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthTokenInterceptor get() {
    // Java evaluates arguments left to right, so the providers are asked in the order token
    // manager, environment, logout router, Gson; an exception from one means the later ones are
    // never asked.
    return provideAuthTokenInterceptor(module, tokenManagerProvider.get(), apiEnvironmentProvider.get(), logoutRouterProvider.get(), gsonProvider.get());
  }

  public static InterceptorsModule_ProvideAuthTokenInterceptorFactory create(
      InterceptorsModule module, Provider<TokenManager> tokenManagerProvider,
      Provider<ApiEnvironmentProvider> apiEnvironmentProvider,
      Provider<LogoutRouter> logoutRouterProvider, Provider<Gson> gsonProvider) {
    return new InterceptorsModule_ProvideAuthTokenInterceptorFactory(module, tokenManagerProvider, apiEnvironmentProvider, logoutRouterProvider, gsonProvider);
  }

  /**
   * Usable without a factory when all four values are already at hand; no dependency is cached
   * between calls.
   */
  public static AuthTokenInterceptor provideAuthTokenInterceptor(InterceptorsModule instance,
      TokenManager tokenManager, ApiEnvironmentProvider apiEnvironmentProvider,
      LogoutRouter logoutRouter, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokenInterceptor(tokenManager, apiEnvironmentProvider, logoutRouter, gson));
  }
}
