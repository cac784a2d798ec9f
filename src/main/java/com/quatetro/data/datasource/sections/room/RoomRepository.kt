/*
 * Serves room data by combining RoomApi with local DAOs. Reads come only from the local database
 * as Flowables. Writes go to the server, and the membership calls change local device or sensor
 * rows in doOnComplete, so a failed request leaves the cache untouched. refreshRooms pulls the
 * full room list for a location and rewrites both room rows and sensor-to-room links. Renaming,
 * image changes, removal and arming only call the server here.
 */
package com.quatetro.data.datasource.sections.room

import com.quatetro.data.local.database.dao.LocationDao
import com.quatetro.data.local.database.dao.RoomDao
import com.quatetro.data.local.database.dao.SensorDao
import com.quatetro.data.model.mapper.api.toRoom
import com.quatetro.data.model.mapper.local.toRoom
import com.quatetro.data.model.mapper.local.toRoomEntity
import com.quatetro.data.remote.impl.rest.api.RoomApi
import com.quatetro.data.remote.impl.rest.request.CreateRoomRequest
import com.quatetro.data.remote.impl.rest.request.PatchFieldRequest
import com.quatetro.data.remote.impl.rest.response.ApiSensorId
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Room
import com.quatetro.domain.models.location.RoomResponse

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

/**
 * This and FIELD_NAME are passed as the field argument of changeRoomField, with the new value in
 * the body.
 */
private const val FIELD_IMAGE_URL = "imageUrl"

private const val FIELD_NAME = "name"

class RoomRepository @Inject constructor(
    private val roomApi: RoomApi,
    private val roomDao: RoomDao,
    private val sensorDao: SensorDao,
    private val locationDao: LocationDao,
) : DataSource.RoomSection {

    /**
     * distinctUntilChanged skips equal consecutive emissions before mapping. An empty result gives
     * a DataWrapper holding null rather than an error.
     */
    override fun getRoomById(roomId: String): Flowable<DataWrapper<Room>> {
        return roomDao.getRoom(roomId)
            .distinctUntilChanged()
            .map { rooms -> DataWrapper(rooms.firstOrNull()?.toRoom()) }
    }

    /**
     * Each entity is mapped to a domain Room. An empty table emits an empty list.
     */
    override fun getAllRoomsByLocationId(locationId: Long): Flowable<List<Room>> {
        return roomDao.getRooms(locationId)
            .distinctUntilChanged()
            .map { rooms -> rooms.map { it.toRoom() } }
    }

    override fun addRoom(locationId: Long, roomName: String): Single<RoomResponse> {
        return roomApi.addRoom(locationId, CreateRoomRequest(roomName))
    }

    override fun removeDeviceFromRoom(
        locationId: Long,
        roomId: String,
        endpointId: String,
    ): Completable {
        return roomApi.removeDeviceFromRoom(locationId, roomId, endpointId)
            .doOnComplete {
                // This runs only after the server call completes. If no device is stored for the
                // endpoint, getDeviceId gives null and no row changes.
                locationDao.getDeviceId(endpointId)?.let { deviceId ->
                    locationDao.updateDeviceRoom(deviceId, null)
                }
            }
    }

    override fun addDeviceToRoom(
        locationId: Long,
        roomId: String,
        endpointId: String,
    ): Completable {
        return roomApi.addDeviceToRoom(locationId, roomId, endpointId)
            .doOnComplete {
                // This mirrors removeDeviceFromRoom but stores roomId instead of null.
                locationDao.getDeviceId(endpointId)?.let { deviceId ->
                    locationDao.updateDeviceRoom(deviceId, roomId)
                }
            }
    }

    override fun addSensorToRoom(
        locationId: Long,
        roomId: String,
        endpointId: String,
        sensorId: String,
    ): Completable {
        return roomApi.addSensorToRoom(locationId, roomId, ApiSensorId(endpointId, sensorId))
            .doOnComplete {
                // The local sensor row is keyed by sensorId alone. endpointId is used only in the
                // request body.
                sensorDao.updateSensorRoom(sensorId, roomId)
            }
    }

    override fun changeImageForRoom(
        locationId: Long,
        roomId: String,
        imageUrl: String,
    ): Completable {
        return roomApi.changeRoomField(
            locationId,
            roomId,
            FIELD_IMAGE_URL,
            PatchFieldRequest(imageUrl),
        )
    }

    override fun changeRoomName(
        locationId: Long,
        roomId: String,
        name: String,
    ): Completable {
        return roomApi.changeRoomField(
            locationId,
            roomId,
            FIELD_NAME,
            PatchFieldRequest(name),
        )
    }

    override fun removeRoom(locationId: Long, roomId: String): Completable =
        roomApi.remove(locationId, roomId)

    override fun removeSensorFromRoom(
        locationId: Long,
        roomId: String,
        endpointId: String,
        sensorId: String,
    ): Completable {
        return roomApi.removeSensorFromRoom(locationId, roomId, ApiSensorId(endpointId, sensorId))
            .doOnComplete {
                // Null clears the sensor's room locally once the server confirms.
                sensorDao.updateSensorRoom(sensorId, null)
            }
    }

    /**
     * The flag only chooses which endpoint is called. Nothing is written locally.
     */
    override fun armRoom(locationId: Long, roomId: String, arm: Boolean): Completable =
        if (arm) roomApi.arm(locationId, roomId) else roomApi.disarm(locationId, roomId)

    override fun refreshRooms(locationId: Long): Completable {
        // ignoreElement drops the fetched list, so callers see only completion or error. An
        // exception thrown by the writes in doOnSuccess surfaces as that error.
        return roomApi.updateRooms(locationId)
            .doOnSuccess { apiRooms ->
                roomDao.updateRooms(apiRooms.map { it.toRoom(locationId).toRoomEntity() })
                // For example, if room r1 lists sensors s1 and s2, both get room r1. Sensors
                // absent from every listed room keep their previous room value.
                apiRooms.forEach { room ->
                    room.sensorIds.forEach { sensor ->
                        sensorDao.updateSensorRoom(sensor.sensorId, room.id)
                    }
                }
            }
            .ignoreElement()
    }
}
