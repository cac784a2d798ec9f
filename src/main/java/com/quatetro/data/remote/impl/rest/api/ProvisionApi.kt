/*
 * Groups device provisioning calls: fetching a temporary token, starting an OTA command, looking
 * up endpoints by device id, placing an endpoint in a room, checking server health and
 * deactivating a device. Paths are built from shared constants at compile time, so their
 * placeholders match the @Path names exactly.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.DeviceProvisionTokenRequest
import com.quatetro.data.remote.impl.rest.response.DeviceProvisionTokenResponse
import com.quatetro.data.remote.impl.rest.response.ServerHealthResult
import com.quatetro.domain.models.device.EndPointResult
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

private const val LOCATION_ID = "locationId"
private const val ROOM_ID = "roomId"
private const val ENDPOINT_ID = "endpointId"
private const val DEVICE_ID = "deviceId"
private const val COMMAND_TYPE = "commandType"
private const val TOKENS_ENDPOINT = "/apif/api/v1/tokens"
private const val COMMANDS_ENDPOINT = "/apif/api/v1/commands"
private const val DEVICES_ENDPOINT = "/apif/api/v1/devices"
private const val LOCATIONS_ENDPOINT = "/apif/api/v1/locations"
/**
 * With locationId 7, roomId "r1" and endpointId "e9" this gives
 * /apif/api/v1/locations/7/rooms/r1/endpoints/e9, the same URL that RoomApi.addDeviceToRoom PUTs
 * to.
 */
private const val DEVICE_ROOM_ENDPOINT =
    "$LOCATIONS_ENDPOINT/{$LOCATION_ID}/rooms/{$ROOM_ID}/endpoints/{$ENDPOINT_ID}"
private const val PROVISIONING_ENDPOINT = "/apif/api/v1/health/provisioning"
private const val DEVICE_DEACTIVATE_ENDPOINT = "/apif/api/v1/devices/{$DEVICE_ID}/deactivate"

interface ProvisionApi {

    @POST(TOKENS_ENDPOINT)
    fun getDeviceTempToken(@Body request: DeviceProvisionTokenRequest): Single<DeviceProvisionTokenResponse>

    @POST(COMMANDS_ENDPOINT)
    fun startOta(
        @Query(ENDPOINT_ID) endpointId: String,
        @Query(COMMAND_TYPE) commandType: String = "START_OTA"
    ): Completable

    /**
     * The device id goes in the query, and the reply is a list that may hold several endpoints or
     * none.
     */
    @GET(DEVICES_ENDPOINT)
    fun getEndPoint(@Query(DEVICE_ID) deviceId: String): Single<List<EndPointResult>>

    @PUT(DEVICE_ROOM_ENDPOINT)
    fun setDeviceRoom(
        @Path(LOCATION_ID) locationId: Long,
        @Path(ROOM_ID) roomId: String,
        @Path(ENDPOINT_ID) endpointId: String
    ): Completable

    @GET(PROVISIONING_ENDPOINT)
    fun isServerAlive(): Single<ServerHealthResult>

    @POST(DEVICE_DEACTIVATE_ENDPOINT)
    fun deviceDeactivate(@Path(DEVICE_ID) deviceId: String): Completable
}
