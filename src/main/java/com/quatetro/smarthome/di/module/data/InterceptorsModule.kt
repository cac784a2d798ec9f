/*
 * Supplies the two interceptors that NetworkModule's OkHttp clients use. One is a base-URL
 * interceptor built from the API environment. The other is an auth-token interceptor that also
 * takes the token manager, a logout router and Gson. Neither provider is scoped, so each injection
 * gets a new instance.
 */
package com.quatetro.smarthome.di.module.data

import com.google.gson.Gson
import com.quatetro.data.remote.impl.rest.interceptor.AuthTokenInterceptor
import com.quatetro.data.remote.impl.rest.interceptor.BaseApiUrlInterceptor
import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.contract.token.TokenManager
import com.quatetro.domain.contract.util.LogoutRouter

import dagger.Module
import dagger.Provides

@Module
class InterceptorsModule {

  @Provides
  fun provideBaseApiUrlInterceptor(apiEnvironmentProvider: ApiEnvironmentProvider) =
      BaseApiUrlInterceptor(apiEnvironmentProvider)

  @Provides
  fun provideAuthTokenInterceptor(
    tokenManager: TokenManager, apiEnvironmentProvider: ApiEnvironmentProvider,
    logoutRouter: LogoutRouter, gson: Gson
  ): AuthTokenInterceptor {
    return AuthTokenInterceptor(tokenManager, apiEnvironmentProvider, logoutRouter, gson)
  }
}
