/*
 * Declares Retrofit POSTs that send either a TuyaCommands body or a timer preset for one endpoint,
 * and each only completes.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.HeaterSetTimerPresetRequest
import com.quatetro.data.remote.impl.rest.request.TuyaCommands
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TuyaApi {

    @POST("/apif/api/v1/tuya/proxy/v1.0/devices/{endpoint}/commands")
    fun sendCommand( @Path("endpoint") endpointId: String,
                     @Body body: TuyaCommands): Completable

    /**
     * Without a leading slash this path is appended to the base URL's path, unlike sendCommand's
     * host-root path.
     */
    @POST("apif/api/v1/devices/{endpoint}/fields")
    fun setTimerPreset(@Path("endpoint") endpointId: String,
                        @Body body: HeaterSetTimerPresetRequest): Completable
}
