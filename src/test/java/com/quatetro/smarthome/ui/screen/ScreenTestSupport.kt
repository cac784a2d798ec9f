package com.quatetro.smarthome.ui.screen

import com.quatetro.backend.AppDataLayer
import com.quatetro.backend.BackendState
import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.util.JsonUtil
import io.reactivex.Observable
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Every event the observable emits from now on. */
fun <T> Observable<T>.record(): List<T> = mutableListOf<T>().also { events -> subscribe { events += it } }

/**
 * The seeded user logs in, as LoginViewModel does: the user and the locations are stored, and the
 * first location becomes the current one, as GetCurrentLocationUseCase leaves it.
 */
fun AppDataLayer.logIn() {
    auth.login(BackendState.SEED_EMAIL, BackendState.SEED_PASSWORD).blockingGet()
    users.getCurrentUser(FetchPolicy.UPDATE_LOCAL).filter { it.data != null }.timeout(10, TimeUnit.SECONDS).blockingFirst()
    locations.getLocations(FetchPolicy.UPDATE_LOCAL).filter { it.data?.isNotEmpty() == true }.timeout(10, TimeUnit.SECONDS).blockingFirst()
    GetCurrentLocationUseCase(locations).execute().filter { it.data != null }.timeout(10, TimeUnit.SECONDS).blockingFirst()
}

/** The Retrofit of the app's ApiModule over the data layer's client, for the APIs it leaves out. */
fun AppDataLayer.retrofit(): Retrofit = Retrofit.Builder()
    .baseUrl(environment.provideApiUrl())
    .client(okHttpClient)
    .addConverterFactory(GsonConverterFactory.create(JsonUtil.gson))
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()

/** "METHOD /path" of the requests the back end received since the last call. */
fun MockWebServer.calls(): List<String> =
    generateSequence { takeRequest(100, TimeUnit.MILLISECONDS) }.map(RecordedRequest::call).toList()

private val RecordedRequest.call get() = "$method ${path?.substringBefore('?')}"
