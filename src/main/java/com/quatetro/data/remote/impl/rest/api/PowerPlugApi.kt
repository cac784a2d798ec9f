/*
 * Drives a power plug. Setting its value goes through the commands URL as a SET_SENSOR_VALUE
 * command, while timer, preset and scheduler changes all POST to the device fields URL. The fields
 * calls share one URL and one method, so only the body type each caller builds decides what the
 * server changes.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.PowerPlugDisableTimerRequest
import com.quatetro.data.remote.impl.rest.request.PowerPlugSetSchedulerRequest
import com.quatetro.data.remote.impl.rest.request.PowerPlugSetTimerPresetRequest
import com.quatetro.data.remote.impl.rest.request.PowerPlugSetTimerRequest
import com.quatetro.data.remote.impl.rest.request.PowerPlugSetValueRequest
import com.quatetro.data.remote.impl.rest.request.PowerPlugWifiSetTimerPresetRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

private const val ENDPOINT_ID = "endpointId"
private const val COMMAND_TYPE = "commandType"
private const val COMMANDS_ENDPOINT = "/apif/api/v1/commands"

interface PowerPlugApi {
    /**
     * COMMANDS_ENDPOINT starts with a slash and resolves from the host root. The fields paths
     * below have no leading slash and resolve against the base URL's path.
     */
    @POST(COMMANDS_ENDPOINT)
    fun setPowerPlugValue(
        @Query(ENDPOINT_ID) endpointId: String,
        @Body body: PowerPlugSetValueRequest,
        @Query(COMMAND_TYPE) commandType: String = "SET_SENSOR_VALUE"
    ): Completable

    @POST("apif/api/v1/devices/{endpoint}/fields")
    fun setTimer(
        @Path("endpoint") endpointId: String,
        @Body body: PowerPlugSetTimerRequest
    ): Completable

    /**
     * Turning a timer off is a separate method with its own body type, not a variant of setTimer.
     */
    @POST("apif/api/v1/devices/{endpoint}/fields")
    fun disableTimer(
        @Path("endpoint") endpointId: String,
        @Body body: PowerPlugDisableTimerRequest
    ): Completable

    @POST("apif/api/v1/devices/{endpoint}/fields")
    fun setTimerPreset(
        @Path("endpoint") endpointId: String,
        @Body body: PowerPlugSetTimerPresetRequest
    ): Completable

    @POST("apif/api/v1/devices/{endpoint}/fields")
    fun setTimerWifiPreset(
        @Path("endpoint") endpointId: String,
        @Body body: PowerPlugWifiSetTimerPresetRequest
    ): Completable

    @POST("apif/api/v1/devices/{endpoint}/fields")
    fun setPowerPlugScheduler(
        @Path("endpoint") endpointId: String,
        @Body body: PowerPlugSetSchedulerRequest
    ): Completable
}
