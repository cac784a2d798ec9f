/*
 * Builds the networking stack. The Gson converter factory, which wraps JsonUtil's Gson, feeds the
 * singleton Retrofit. Retrofit runs on the main OkHttpClient, which carries the auth-token and
 * base-URL interceptors. Two more clients are published under @Named qualifiers: one without the
 * auth interceptor, and one that adds ProgressInterceptor. Stetho and body logging are added to
 * the first two clients only when the flavor reports a debug build.
 */
package com.quatetro.smarthome.di.module.data

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.quatetro.data.remote.impl.rest.interceptor.AuthTokenInterceptor
import com.quatetro.data.remote.impl.rest.interceptor.BaseApiUrlInterceptor
import com.quatetro.data.remote.impl.util.addNetworkInterceptorByPredicate
import com.quatetro.data.remote.impl.util.init
import com.quatetro.data.util.ProgressInterceptor
import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.util.JsonUtil
import com.quatetro.domain.util.getSimpleTag

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

  /**
   * The base URL is read from ApiEnvironmentProvider once, when this singleton is first created.
   * The trailing !! turns a null from the Java builder into an immediate NullPointerException.
   */
  @Provides
  @Singleton
  fun provideRetrofit(
    okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory,
    apiEnvironmentProvider: ApiEnvironmentProvider
  ) =
      Retrofit.Builder()
          .baseUrl(apiEnvironmentProvider.provideApiUrl())
          .client(okHttpClient)
          .addConverterFactory(gsonConverterFactory)
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .build()!!

  /**
   * This is the default client behind Retrofit. It pings HTTP/2 and web socket connections every
   * 30 seconds, and OkHttp may retry requests after connection failures.
   */
  @Provides
  @Singleton
  fun provideOkHttpClient(
    productFlavorDataProvider: ProductFlavorDataProvider,
    authTokenInterceptor: AuthTokenInterceptor, baseApiUrlInterceptor: BaseApiUrlInterceptor,
    logInterceptor: HttpLoggingInterceptor
  ) =
      OkHttpClient
          .Builder()
          .init(authTokenInterceptor, baseApiUrlInterceptor)
          .addNetworkInterceptorByPredicate(
              productFlavorDataProvider.isDebug(),
              {
                StethoInterceptor()
              }
          )
          .addNetworkInterceptorByPredicate(
              productFlavorDataProvider.isDebug(),
              {
                logInterceptor
              }
          )
          .pingInterval(30, TimeUnit.SECONDS)
          .retryOnConnectionFailure(true)
          .build()!!

  @Provides
  @Singleton
  @Named(CLEAN_OK_HTTP)
  fun provideCleanOkHttpClient(
    productFlavorDataProvider: ProductFlavorDataProvider,
    baseApiUrlInterceptor: BaseApiUrlInterceptor, logInterceptor: HttpLoggingInterceptor
  ) =
      OkHttpClient
          .Builder()
          .init(baseApiUrlInterceptor)
          .addNetworkInterceptorByPredicate(
              productFlavorDataProvider.isDebug(),
              {
                StethoInterceptor()
              }
          )
          .addNetworkInterceptorByPredicate(
              productFlavorDataProvider.isDebug(),
              {
                logInterceptor
              }
          )
          .pingInterval(30, TimeUnit.SECONDS)
          .retryOnConnectionFailure(false)
          .build()!!

  /**
   * ProgressInterceptor is passed first, ahead of the auth and base-URL interceptors. This client
   * gets neither the debug interceptors nor the ping interval.
   */
  @Provides
  @Singleton
  @Named(PROGRESS_INTERCEPTOR)
  fun provideProgressOkHttpClient(
    authTokenInterceptor: AuthTokenInterceptor,
    baseApiUrlInterceptor: BaseApiUrlInterceptor
  ) =
      OkHttpClient
          .Builder()
          .init(
              ProgressInterceptor(), authTokenInterceptor,
              baseApiUrlInterceptor
          )
          .build()!!

  @Provides
  @Singleton
  fun provideGsonConverterFactory(gson: Gson) = GsonConverterFactory.create(gson)!!

  /**
   * This provider is unscoped, so each client that asks gets its own logging interceptor. BODY
   * level records headers and full request and response bodies.
   */
  @Provides
  fun provideHttpLogInterceptor() =
      HttpLoggingInterceptor(
          object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
              getSimpleTag()
            }
          }
      ).apply {
        level = HttpLoggingInterceptor.Level.BODY
      }

  /**
   * Hands out JsonUtil.gson rather than building a new Gson, so Retrofit conversion and
   * AuthTokenInterceptor share one configuration.
   */
  @Provides
  fun provideGson(): Gson {
    return JsonUtil.gson
  }

  companion object {
    const val CLEAN_OK_HTTP = "CLEAN_OK_HTTP"
    const val PROGRESS_INTERCEPTOR = "PROGRESS_INTERCEPTOR"
  }
}
