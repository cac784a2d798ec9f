/*
 * Supplies a BaseApiUrlInterceptor by resolving an ApiEnvironmentProvider and passing it to
 * InterceptorsModule.provideBaseApiUrlInterceptor. The factory keeps no instance, so each get()
 * builds through the module again, and the static helper lets callers that already hold the
 * environment provider skip the Provider step.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.data.remote.impl.rest.interceptor.BaseApiUrlInterceptor;
import com.quatetro.domain.appconfig.ApiEnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorsModule_ProvideBaseApiUrlInterceptorFactory implements Factory<BaseApiUrlInterceptor> {
  private final InterceptorsModule module;

  /**
   * Despite lacking the usual Provider suffix in its name, this is a javax Provider, resolved to
   * the actual environment object only inside get().
   */
  private final Provider<ApiEnvironmentProvider> apiEnvironmentProvider;

  public InterceptorsModule_ProvideBaseApiUrlInterceptorFactory(InterceptorsModule module,
      Provider<ApiEnvironmentProvider> apiEnvironmentProvider) {
    this.module = module;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public BaseApiUrlInterceptor get() {
    return provideBaseApiUrlInterceptor(module, apiEnvironmentProvider.get());
  }

  public static InterceptorsModule_ProvideBaseApiUrlInterceptorFactory create(
      InterceptorsModule module, Provider<ApiEnvironmentProvider> apiEnvironmentProvider) {
    return new InterceptorsModule_ProvideBaseApiUrlInterceptorFactory(module, apiEnvironmentProvider);
  }

  public static BaseApiUrlInterceptor provideBaseApiUrlInterceptor(InterceptorsModule instance,
      ApiEnvironmentProvider apiEnvironmentProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseApiUrlInterceptor(apiEnvironmentProvider));
  }
}
