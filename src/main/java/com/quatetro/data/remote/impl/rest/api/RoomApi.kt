/*
 * Manages rooms inside a location: creating, patching a single field, removing, arming, disarming
 * and listing rooms, and moving endpoints and sensors in and out of them. Every call is scoped to
 * a location given as a Long, and most also name a room by its string id. Endpoints are named in
 * the path, while sensors travel in an ApiSensorId body.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.CreateRoomRequest
import com.quatetro.data.remote.impl.rest.request.PatchFieldRequest
import com.quatetro.data.remote.impl.rest.response.ApiRoom
import com.quatetro.data.remote.impl.rest.response.ApiSensorId
import com.quatetro.domain.models.location.RoomResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

private const val BASE_ROOM_PATH = "/apif/api/v1/locations/{location}/rooms"
/**
 * field fills a whole path segment and is percent-encoded by Retrofit. A value such as "name"
 * gives .../rooms/{room}/name, and a slash inside the value cannot add segments.
 */
private const val CHANGE_ROOM_FIELD = "/apif/api/v1/locations/{location}/rooms/{room}/{field}"
private const val REMOVE_ROOM = "/apif/api/v1/locations/{location}/rooms/{room}"
private const val ROOMS_DEVICE = "/apif/api/v1/locations/{location}/rooms/{room}/endpoints/{endpoint}"
private const val ROOMS_SENSOR = "/apif/api/v1/locations/{location}/rooms/{room}/sensors"

interface RoomApi {

    @POST(BASE_ROOM_PATH)
    fun addRoom(@Path("location") locationId: Long, @Body addBody: CreateRoomRequest): Single<RoomResponse>

    @PATCH(CHANGE_ROOM_FIELD)
    fun changeRoomField(
        @Path("location") locationId: Long,
        @Path("room") roomId: String,
        @Path("field") field: String,
        @Body body: PatchFieldRequest,
    ): Completable

    @DELETE(REMOVE_ROOM)
    fun remove(@Path("location") locationId: Long, @Path("room") roomId: String): Completable

    /**
     * Compile-time concatenation with BASE_ROOM_PATH yields
     * /apif/api/v1/locations/{location}/rooms/{room}/disarm; arm below differs only in the final
     * segment.
     */
    @PUT("$BASE_ROOM_PATH/{room}/disarm")
    fun disarm(@Path("location") locationId: Long, @Path("room") roomId: String): Completable

    @PUT("$BASE_ROOM_PATH/{room}/arm")
    fun arm(@Path("location") locationId: Long, @Path("room") roomId: String): Completable

    /**
     * Spells out the same path as BASE_ROOM_PATH, but as a GET that returns the room list.
     */
    @GET("/apif/api/v1/locations/{location}/rooms")
    fun updateRooms(@Path("location") locationId: Long): Single<List<ApiRoom>>

    @PUT(ROOMS_DEVICE)
    fun addDeviceToRoom(
        @Path("location") locationId: Long,
        @Path("room") roomId: String,
        @Path("endpoint") endpointId: String,
    ): Completable

    @PUT(ROOMS_SENSOR)
    fun addSensorToRoom(
        @Path("location") locationId: Long,
        @Path("room") roomId: String,
        @Body requestBody: ApiSensorId,
    ): Completable

    @DELETE(ROOMS_DEVICE)
    fun removeDeviceFromRoom(
        @Path("location") locationId: Long,
        @Path("room") roomId: String,
        @Path("endpoint") endpointId: String,
    ): Completable

    @HTTP(method = "DELETE", path = ROOMS_SENSOR, hasBody = true)
    fun removeSensorFromRoom(
        @Path("location") locationId: Long,
        @Path("room") roomId: String,
        @Body requestBody: ApiSensorId,
    ): Completable
}
