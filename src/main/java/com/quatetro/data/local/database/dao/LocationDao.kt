/*
 * Room data access for the location tree: locations, their devices and device fields, sensors and
 * sensor fields, rooms, and a few device_services columns. deleteAllAndInsert is the bulk path,
 * replacing each given batch of rows table by table inside one transaction. The many single-column
 * UPDATE queries then patch individual rows as changes arrive. Reads are either blocking lists or
 * RxJava Flowable, Observable and Single streams, which Room re-emits whenever the tables they
 * read change.
 */
package com.quatetro.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.quatetro.data.local.database.dao.querydto.DeviceQuery
import com.quatetro.data.local.database.dao.querydto.LocationQuery
import com.quatetro.data.local.database.entities.DeviceEntity
import com.quatetro.data.local.database.entities.DeviceFieldEntity
import com.quatetro.data.local.database.entities.LocationEntity
import com.quatetro.data.local.database.entities.MediaEntity
import com.quatetro.data.local.database.entities.RoomEntity
import com.quatetro.data.local.database.entities.SensorEntity
import com.quatetro.data.local.database.entities.SensorFieldEntity

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class LocationDao {

    /**
     *  Delete all and insert
     */
    @Transaction
    open fun deleteAllAndInsert(
        locations: List<LocationEntity>,
        devices: List<DeviceEntity>,
        rooms: List<RoomEntity>,
        sensors: List<SensorEntity>,
        sensorFields: List<SensorFieldEntity> = listOf(),
        deviceFields: List<DeviceFieldEntity> = listOf()
    ) {
        // Rows are deleted by id before each plain @Insert, because the default ABORT strategy
        // would throw on an existing primary key and roll back the whole transaction. For example,
        // incoming locations with ids 1 and 2 delete rows 1 and 2 and insert them fresh, leaving
        // every other location untouched.
        deleteLocation(locations.map { it.id })
        insertLocationsSync(locations)

        // Device fields are deleted by their owning device id, so stale field rows of a re-sent
        // device disappear even when deviceFields is left at its empty default.
        val deviceIds = devices.map { it.deviceId }
        deleteDevices(deviceIds)
        deleteDeviceFields(deviceIds)
        insertDevicesSync(devices)
        insertDeviceFieldsSync(deviceFields)

        // Sensor fields are cleared by owning sensor id like device fields, but they go through a
        // plain @Insert, so two incoming sensor fields with the same key throw and roll back
        // everything above.
        val sensorIds = sensors.map { it.id }
        deleteSensors(sensorIds)
        deleteSensorFields(sensorIds)
        insertSensorsSync(sensors)
        insertSensorFieldsSync(sensorFields)

        // Rooms are replaced last and have no child field table to clear.
        val roomIds = rooms.map { it.id }
        deleteRooms(roomIds)
        insertRoomsSync(rooms)

        // Room matches each entity to its row by primary key and rewrites every column, so the
        // rows just inserted are matched again.
        updateAll(locations, devices, rooms, sensors)
    }

    /**
     *  Insert
     */
    @Insert
    protected abstract fun insertLocationsSync(locations: List<LocationEntity>)

    @Insert
    protected abstract fun insertDevicesSync(devices: List<DeviceEntity>)

    /**
     * REPLACE lets a device field whose key is already stored overwrite the old row instead of
     * throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertDeviceFieldsSync(rooms: List<DeviceFieldEntity>)

    @Insert
    protected abstract fun insertSensorsSync(sensors: List<SensorEntity>)

    @Insert
    protected abstract fun insertSensorFieldsSync(sensors: List<SensorFieldEntity>)

    @Insert
    protected abstract fun insertRoomsSync(rooms: List<RoomEntity>)


    /**
     *  Delete
     */
    @Query("DELETE FROM locations WHERE location_id IN (:ids)")
    abstract fun deleteLocation(ids: List<Long>)

    /**
     * Room expands each IN (:list) parameter into one bind placeholder per element; an empty list
     * matches no rows.
     */
    @Query("DELETE FROM devices WHERE device_id IN (:deviceIds)")
    abstract fun deleteDevices(deviceIds: List<String>)

    @Query("DELETE FROM device_fields WHERE field_device_id IN (:deviceIds)")
    abstract fun deleteDeviceFields(deviceIds: List<String>)

    @Query("DELETE FROM rooms WHERE room_id IN (:ids)")
    abstract fun deleteRooms(ids: List<String>)

    @Query("DELETE FROM sensors WHERE sensor_id IN (:sensorIds)")
    abstract fun deleteSensors(sensorIds: List<String>)

    @Query("DELETE FROM sensor_fields WHERE field_sensor_id IN (:sensorIds)")
    abstract fun deleteSensorFields(sensorIds: List<String>)

    @Update
    protected abstract fun updateAll(
        locations: List<LocationEntity>,
        devices: List<DeviceEntity>,
        rooms: List<RoomEntity>,
        sensors: List<SensorEntity>
    )

    /**
     * Runs the same statement as deleteDeviceSync, but deferred until the Completable is
     * subscribed, and it completes with no value.
     */
    @Query("DELETE FROM devices WHERE device_id=:endpointId")
    abstract fun deleteDevice(endpointId: String): Completable

    @Query("DELETE FROM devices WHERE device_id=:endpointId")
    abstract fun deleteDeviceSync(endpointId: String)

    /**
     *  Delete
     */
    @Query("DELETE FROM locations WHERE location_id=:id")
    abstract fun deleteLocation(id: Long)

    @Query("DELETE FROM locations")
    abstract fun deleteAllLocations()

    /**
     *  Insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLocation(location: LocationEntity)

    /**
     * Blocking read; Room rejects it on the main thread unless the database allows main-thread
     * queries.
     */
    @Query("SELECT * FROM locations")
    abstract fun getAllLocationsSync(): List<LocationEntity>

    /**
     *  Get
     */
    @Query("SELECT * FROM locations")
    abstract fun getAllLocations(): Flowable<List<LocationEntity>>

    /**
     * Returns a list rather than a nullable row, so an unknown id yields an empty list.
     */
    @Query("SELECT * FROM locations WHERE location_id=:locationId")
    abstract fun getLocation(locationId: Long): List<LocationEntity>

    @Query("SELECT * FROM devices WHERE device_location_id=:locationId")
    abstract fun getDevicesInLocation(locationId: Long): List<DeviceEntity>

    /**
     * The INNER JOIN drops a device that has no device_images row, so such a device produces no
     * result here, while getDeviceByEndpointId, which has no join, still finds it.
     */
    @Query("SELECT * FROM devices INNER JOIN device_images ON device_images.image_device_id=device_id WHERE device_id=:deviceId")
    abstract fun getDevice(deviceId: String): Flowable<DeviceQuery?>

    @Query("SELECT * FROM devices WHERE device_id=:endpointId")
    abstract fun getDeviceByEndpointId(endpointId: String): Flowable<DeviceQuery?>

    /**
     * Resolves the location through device_services, keyed by service_static_id, so it follows the
     * column written by updateDeviceLocationId rather than any devices column.
     */
    @Query("SELECT * FROM device_services INNER JOIN locations ON service_location_id = location_id WHERE service_static_id = :deviceId")
    abstract fun getLocationForDevice(deviceId: String): Flowable<LocationEntity>

    /**
     * Joins through devices.device_room_id, so a device whose room id has no rooms row gives an
     * empty list.
     */
    @Query("SELECT devices.device_room_id, name as room_name FROM devices INNER JOIN rooms ON devices.device_room_id=rooms.room_id WHERE devices.device_id=:deviceId")
    abstract fun getRoomForDevice(deviceId: String): Flowable<List<RoomEntity>>

    /**
     * Null when no device has this id, or when its room id is null.
     */
    @Query("SELECT devices.device_room_id FROM devices WHERE devices.device_id=:endpointId")
    abstract fun getRoomIdByEndpointId(endpointId: String): String?

    @Query("SELECT sensors.sensor_room_id FROM sensors WHERE sensors.sensor_id=:sensorId")
    abstract fun getRoomIdBySensorId(sensorId: String): String?

    @Query("SELECT sensors.sensor_room_id, name as room_name FROM sensors INNER JOIN rooms ON sensors.sensor_room_id = rooms.room_id WHERE sensors.sensor_id=:sensorId")
    abstract fun getRoomForSensor(sensorId: String): Flowable<List<RoomEntity>>

    @Query("SELECT * FROM sensors WHERE sensor_location_id = :locationId")
    abstract fun getSensorsInLocation(locationId: Long): List<SensorEntity>

    @Transaction
    @Query("SELECT * FROM locations")
    abstract fun getAllLocationsFull(): Flowable<List<LocationQuery>>

    /**
     *  Update
     */
    @Query("UPDATE device_services SET service_is_online = :online WHERE service_static_id = :deviceId")
    abstract fun updateDeviceOnline(deviceId: String, online: Boolean)

    @Update
    abstract fun updateDevices(devices: List<DeviceEntity>)

    @Update
    abstract fun updateLocations(locations: List<LocationEntity>)

    @Update
    abstract fun updateSensors(sensors: List<SensorEntity>)

    /**
     * SQLite has no boolean type; Room binds the flag as 1 or 0.
     */
    @Query("UPDATE locations SET isLoading = :loading WHERE location_id = :locationId")
    abstract fun setLoading(locationId: Long, loading: Boolean)

    @Query("UPDATE locations SET location_name = :name WHERE location_id = :id")
    abstract fun updateLocationName(id: Long, name: String)

    @Query("UPDATE locations SET location_time_zone = :timeZone WHERE location_id = :id")
    abstract fun updateLocationTimeZone(id: Long, timeZone: String?)

    @Query("UPDATE locations SET location_image_url = :imageUrl WHERE location_id = :id")
    abstract fun updateLocationImageUrl(id: Long, imageUrl: String?)

    /**
     * Arguments bind by name, so the parameter order differing from the SET order has no effect;
     * all three arming columns change in one statement.
     */
    @Query("UPDATE locations SET location_armed = :armed, location_armable_count = :armableCount, location_armed_count = :armedCount WHERE location_id = :locationId")
    abstract fun armLocation(
        locationId: Long,
        armedCount: Int,
        armableCount: Int,
        armed: Boolean
    )

    /**
     * Writes device_services rather than devices, which is the column getLocationForDevice joins
     * on.
     */
    @Query("UPDATE device_services SET service_location_id = :locationId WHERE service_static_id = :deviceId")
    abstract fun updateDeviceLocationId(deviceId: String, locationId: Long)

    /**  Location devices **/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDevice(device: DeviceEntity)

    @Query("UPDATE devices SET device_name = :name WHERE device_id = :deviceId")
    abstract fun updateDeviceName(deviceId: String, name: String)

    @Query("UPDATE devices SET device_image_url = :url WHERE device_id = :deviceId")
    abstract fun updateDeviceImage(deviceId: String, url: String)

    /**
     * Stores the armed flag in the device_is_available column.
     */
    @Query("UPDATE devices SET device_is_available = :armed WHERE device_id = :deviceId")
    abstract fun updateDeviceArm(deviceId: String, armed: Boolean)

    /**
     * EXISTS yields one row holding 1 or 0, so the Single emits a one-element list, for example
     * [1] when the id is stored.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM devices WHERE device_id = :id)")
    abstract fun isDeviceExists(id: String): Single<List<Int>>

    @Update
    abstract fun updateDevice(deviceQuery: DeviceEntity)

    @Query("UPDATE device_services SET service_room_id = :roomId WHERE service_static_id = :deviceId")
    abstract fun updateDeviceRoom(deviceId: String, roomId: String?)

    /**
     * Returns the id itself when a device row exists and null otherwise, which makes it a presence
     * check.
     */
    @Query("SELECT device_id FROM devices WHERE device_id = :endpointId")
    abstract fun getDeviceId(endpointId: String): String?

    /**  Sensor fields **/
    @Insert
    abstract fun insertFields(field: DeviceFieldEntity)

    /**
     * IGNORE skips a field whose key already exists and keeps the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertSensorField(fields: SensorFieldEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertSensorFields(fields: List<SensorFieldEntity>): Completable

    @Insert
    abstract fun insertAllMedia(media: List<MediaEntity>)

    @Insert
    abstract fun insertDeviceField(fields: DeviceFieldEntity)

    /**
     * Filters on field_device_id_field_name, not the field_device_id used by deleteDeviceFields.
     * It emits at most the single newest row by timestamp, or an empty list.
     */
    @Query("SELECT * FROM device_fields WHERE field_device_id_field_name = :endpointId AND field_name = :name ORDER BY field_timestamp DESC LIMIT 1")
    abstract fun getLastDeviceFiled(endpointId: String, name: String): Observable<List<DeviceFieldEntity>>

    /**
     * Null both when no device has this id and when the column is null.
     */
    @Query("SELECT device_lest_event_ts from devices WHERE device_id = :deviceId")
    abstract fun getLastEventTs(deviceId: String): Long?

    @Query("UPDATE devices SET device_lest_event_ts = :time WHERE device_id = :deviceId")
    abstract fun updateLastEventTs(deviceId: String, time: Long)

    /**  Sensors **/
    @Insert
    abstract fun insertSensor(sensor: SensorEntity)

    @Insert
    abstract fun insertSensors(sensors: List<SensorEntity>): Completable

    @Query("UPDATE sensors SET sensor_temp_value = :newValue WHERE sensor_id = :sensorId")
    abstract fun updateSensorValue(sensorId: String, newValue: Int)

    /**
     * Same as the two-argument overload, but it also stores newValueTs in sensor_sub_label_right
     * in the same statement; the shorter form leaves that column untouched.
     */
    @Query("UPDATE sensors SET " +
            "sensor_temp_value = :newValue, " +
            "sensor_sub_label_right = :newValueTs " +
            "WHERE sensor_id = :sensorId")
    abstract fun updateSensorValue(sensorId: String, newValue: Int, newValueTs: Long)

    @Query("UPDATE sensors SET sensor_sound_value = :newValue WHERE sensor_id = :sensorId")
    abstract fun updateSensorSoundValue(sensorId: String, newValue: Boolean)

    @Update
    abstract fun updateSensor(sensorEntity: SensorEntity)

}
