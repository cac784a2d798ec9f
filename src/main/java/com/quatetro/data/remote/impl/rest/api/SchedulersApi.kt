/*
 * Declares Retrofit calls for schedulers stored under one endpoint, reached at
 * apif/api/v1/endpoint/{endpoint}/scheduler with an optional sensorId query. Lists and single
 * reads return parsed SchedulerResponse values, while create, toggle, update and delete only
 * complete. Because the path has no leading slash, Retrofit appends it to any path the base URL
 * already has.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.SchedulerRequest
import com.quatetro.data.remote.impl.rest.request.SchedulerStatusRequest
import com.quatetro.data.remote.impl.rest.response.SchedulerResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SchedulersApi {

    @GET("apif/api/v1/endpoint/{endpoint}/scheduler")
    fun getSchedulers(@Path("endpoint") endpointId: String,
                      @Query("sensorId") sensorId: String?): Single<List<SchedulerResponse>>


    @GET("apif/api/v1/endpoint/{endpoint}/scheduler/{schedulerId}")
    fun getScheduler(@Path("endpoint") endpointId: String,
                      @Path("schedulerId") schedulerId: String,
                     @Query("sensorId") sensorId: String?): Single<SchedulerResponse>

    @POST("apif/api/v1/endpoint/{endpoint}/scheduler")
    fun createScheduler(@Path("endpoint") endpointId: String,
                         @Body body: SchedulerRequest): Completable

    /**
     * Toggle and update share the same PATCH path and query; only the body type,
     * SchedulerStatusRequest or SchedulerRequest, differs.
     */
    @PATCH("apif/api/v1/endpoint/{endpoint}/scheduler/{schedulerId}")
    fun toggleScheduler(@Path("endpoint") endpointId: String,
                        @Path("schedulerId") schedulerId: String,
                        @Query("sensorId") sensorId: String?,
                        @Body body: SchedulerStatusRequest): Completable

    @DELETE("apif/api/v1/endpoint/{endpoint}/scheduler/{schedulerId}")
    fun deleteScheduler(@Path("endpoint") endpointId: String,
                        @Path("schedulerId") schedulerId: String,
                        @Query("sensorId") sensorId: String?): Completable

    @PATCH("apif/api/v1/endpoint/{endpoint}/scheduler/{schedulerId}")
    fun updateScheduler(@Path("endpoint") endpointId: String,
                        @Path("schedulerId") schedulerId: String,
                        @Query("sensorId") sensorId: String?,
                        @Body body: SchedulerRequest): Completable

}
