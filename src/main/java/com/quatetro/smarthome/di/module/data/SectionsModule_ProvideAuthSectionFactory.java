/*
 * Supplies DataSource.AuthSection by delegating to SectionsModule.provideAuthSection. It has the
 * widest dependency set of the section factories shown: the auth REST API, the API environment, a
 * token manager, a subscriptions token storage, an OkHttpClient and a Gson instance. The
 * constructor only stores the six providers. Each get() resolves every one of them, passes them to
 * the static provideAuthSection, and has a null result turned into a NullPointerException. No
 * section instance is kept here between calls.
 */
package com.quatetro.smarthome.di.module.data;

import com.google.gson.Gson;
import com.quatetro.data.remote.impl.rest.api.AuthApi;
import com.quatetro.data.token.SubscriptionsTokenStorage;
import com.quatetro.domain.appconfig.ApiEnvironmentProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.contract.token.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SectionsModule_ProvideAuthSectionFactory
    implements Factory<DataSource.AuthSection> {
  private final SectionsModule module;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<ApiEnvironmentProvider> apiEnvironmentProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * The field name is singular while the type is SubscriptionsTokenStorage. The parameter in
   * provideAuthSection uses the plural, and both refer to the same value.
   */
  private final Provider<SubscriptionsTokenStorage> subscriptionTokenStorageProvider;

  /**
   * An unqualified OkHttpClient provider, resolved fresh on each get() like the other five
   * dependencies.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only assigns fields. Calling a provider here would force dependencies to be built at graph
   * setup time rather than when an auth section is first requested.
   */
  public SectionsModule_ProvideAuthSectionFactory(
      SectionsModule module,
      Provider<AuthApi> authApiProvider,
      Provider<ApiEnvironmentProvider> apiEnvironmentProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SubscriptionsTokenStorage> subscriptionTokenStorageProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.subscriptionTokenStorageProvider = subscriptionTokenStorageProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataSource.AuthSection get() {
    // Resolves the six providers in declaration order: API, environment, token manager, token
    // storage, client, Gson. A failure in any of them aborts before the module is called.
    return provideAuthSection(
        module,
        authApiProvider.get(),
        apiEnvironmentProvider.get(),
        tokenManagerProvider.get(),
        subscriptionTokenStorageProvider.get(),
        okHttpClientProvider.get(),
        gsonProvider.get());
  }

  /**
   * Static alternative to the constructor. The parameter order must match the constructor's,
   * because it forwards the arguments positionally.
   */
  public static SectionsModule_ProvideAuthSectionFactory create(
      SectionsModule module,
      Provider<AuthApi> authApiProvider,
      Provider<ApiEnvironmentProvider> apiEnvironmentProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SubscriptionsTokenStorage> subscriptionTokenStorageProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new SectionsModule_ProvideAuthSectionFactory(
        module,
        authApiProvider,
        apiEnvironmentProvider,
        tokenManagerProvider,
        subscriptionTokenStorageProvider,
        okHttpClientProvider,
        gsonProvider);
  }

  /**
   * Usable without a factory instance when all six dependencies are already at hand. It passes
   * them straight to the module method.
   */
  public static DataSource.AuthSection provideAuthSection(
      SectionsModule instance,
      AuthApi authApi,
      ApiEnvironmentProvider apiEnvironmentProvider,
      TokenManager tokenManager,
      SubscriptionsTokenStorage subscriptionsTokenStorage,
      OkHttpClient okHttpClient,
      Gson gson) {
    // Throws a NullPointerException if the module returns null, so consumers of AuthSection never
    // receive null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAuthSection(
            authApi,
            apiEnvironmentProvider,
            tokenManager,
            subscriptionsTokenStorage,
            okHttpClient,
            gson));
  }
}
