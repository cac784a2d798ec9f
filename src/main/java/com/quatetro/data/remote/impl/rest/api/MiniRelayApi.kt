/*
 * Controls mini relay channels. Switching goes through the commands URL with a SET_SENSOR_VALUE
 * commandType query. Enabling and renaming a channel POST different bodies to the same device
 * fields URL.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.MiniRelayEnableRequest
import com.quatetro.data.remote.impl.rest.request.MiniRelayRenameRequest
import com.quatetro.data.remote.impl.rest.request.MiniRelaySwitchRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MiniRelayApi {
    @POST("apif/api/v1/commands")
    fun switch(
        @Query("endpointId") endpointId: String,
        @Body body: MiniRelaySwitchRequest,
        @Query("commandType") commandType: String = "SET_SENSOR_VALUE"
    ): Completable

    /**
     * These paths lack a leading slash, so Retrofit resolves them against the base URL's path
     * rather than the host root.
     */
    @POST("apif/api/v1/devices/{endpoint}/fields")
    fun enableChannel(
        @Path("endpoint") endpointId: String,
        @Body body: MiniRelayEnableRequest
    ): Completable

    @POST("apif/api/v1/devices/{endpoint}/fields")
    fun renameChannel(
        @Path("endpoint") endpointId: String,
        @Body body: MiniRelayRenameRequest
    ): Completable
}
