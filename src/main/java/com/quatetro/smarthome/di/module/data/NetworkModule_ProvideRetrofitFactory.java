/*
 * Supplies a Retrofit instance by delegating to NetworkModule.provideRetrofit. It takes an
 * OkHttpClient, a Gson converter factory and an ApiEnvironmentProvider. Each get() resolves those
 * three providers and hands them, with the module, to the static provideRetrofit, which rejects a
 * null result. Because the client comes through a provider, every get() can pull a client that
 * NetworkModule's client factories produce, and with it a fresh chain of their dependencies unless
 * those are shared elsewhere.
 */
package com.quatetro.smarthome.di.module.data;

import com.quatetro.domain.appconfig.ApiEnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Source of the HTTP client passed into Retrofit. It is resolved on each get(), so it follows
   * the OkHttpClient binding in the graph.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<ApiEnvironmentProvider> apiEnvironmentProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<ApiEnvironmentProvider> apiEnvironmentProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public Retrofit get() {
    // The three dependencies are resolved in the order client, converter factory, environment
    // provider. If any of them fails, no Retrofit instance is built.
    return provideRetrofit(
        module,
        okHttpClientProvider.get(),
        gsonConverterFactoryProvider.get(),
        apiEnvironmentProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<ApiEnvironmentProvider> apiEnvironmentProvider) {
    return new NetworkModule_ProvideRetrofitFactory(
        module, okHttpClientProvider, gsonConverterFactoryProvider, apiEnvironmentProvider);
  }

  /**
   * Static path for callers that already have the three dependencies. It forwards them to the
   * module in the same order.
   */
  public static Retrofit provideRetrofit(
      NetworkModule instance,
      OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory,
      ApiEnvironmentProvider apiEnvironmentProvider) {
    // Enforces a non-null Retrofit from the module by throwing a NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofit(okHttpClient, gsonConverterFactory, apiEnvironmentProvider));
  }
}
