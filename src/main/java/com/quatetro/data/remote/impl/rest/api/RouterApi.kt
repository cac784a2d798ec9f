/*
 * Declares Retrofit calls that all POST to apif/api/v1/commands, and each returns a Completable
 * that ends on success with no result. A command is told apart only by the endpointId and
 * commandType query parameters plus its body. The five siren and tamper setters share
 * SET_SENSOR_VALUE, so only the request class says which setting changes, while the unpairing pair
 * carry their own command types.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.RouterSirenDurationRequest
import com.quatetro.data.remote.impl.rest.request.RouterSirenModeRequest
import com.quatetro.data.remote.impl.rest.request.RouterSirenValueRequest
import com.quatetro.data.remote.impl.rest.request.RouterSirenVolumeRequest
import com.quatetro.data.remote.impl.rest.request.RouterTamperModeRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Used as stopUnpairing's default body; because it is a String, the converter registered for
 * String encodes it, unlike the empty map that startUnpairing sends.
 */
private const val EMPTY_BODY = "{}"

interface RouterApi {

    /**
     * Kotlin supplies the commandType default at the call site, so the query always carries it;
     * callers may pass another type.
     */
    @POST("apif/api/v1/commands")
    fun setSirenDuration(
        @Query("endpointId") endpointId: String,
        @Body body: RouterSirenDurationRequest,
        @Query("commandType") commandType: String = "SET_SENSOR_VALUE"
    ) : Completable

    @POST("apif/api/v1/commands")
    fun setSirenMode(
        @Query("endpointId") endpointId: String,
        @Body body: RouterSirenModeRequest,
        @Query("commandType") commandType: String = "SET_SENSOR_VALUE"
    ) : Completable

    @POST("apif/api/v1/commands")
    fun setSirenValue(
        @Query("endpointId") endpointId: String,
        @Body body: RouterSirenValueRequest,
        @Query("commandType") commandType: String = "SET_SENSOR_VALUE"
    ) : Completable

    @POST("apif/api/v1/commands")
    fun setSirenVolume(
        @Query("endpointId") endpointId: String,
        @Body body: RouterSirenVolumeRequest,
        @Query("commandType") commandType: String = "SET_SENSOR_VALUE"
    ) : Completable

    @POST("apif/api/v1/commands")
    fun setTamperMode(
        @Query("endpointId") endpointId: String,
        @Body body: RouterTamperModeRequest,
        @Query("commandType") commandType: String = "SET_SENSOR_VALUE"
    ) : Completable

    @POST("apif/api/v1/commands")
    fun startUnpairing(
        @Query("endpointId") endpointId: String,
        @Body body: Map<String, String> = emptyMap(),
        @Query("commandType") commandType: String = "REMOVE_ZWAVE_SENSOR"
    ) : Completable

    @POST("apif/api/v1/commands")
    fun stopUnpairing(
        @Query("endpointId") endpointId: String,
        @Body body: String = EMPTY_BODY,
        @Query("commandType") commandType: String = "STOP_REMOVE_ZWAVE_SENSOR"
    ) : Completable
}
