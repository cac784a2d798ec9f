/*
 * Stores incoming location events and calendar entries in Room, then applies each event's effect
 * to the device, sensor or scenario rows it names. Relation events change locations, rooms,
 * devices and sensors through the other DAOs reached from the injected database. A new device row
 * needs both an endpoint-provisioned event and a location change for the same endpoint, which may
 * arrive in either order. Each is parked in its own synchronized map keyed by endpoint id until
 * savePendingDevice finds both and inserts the device. The query methods return Flowable or
 * Observable streams that Room re-runs when the tables they read change.
 */
package com.quatetro.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.quatetro.data.local.database.AppDatabase
import com.quatetro.data.local.database.entities.CalendarEntity
import com.quatetro.data.local.database.entities.DeviceEntity
import com.quatetro.data.local.database.entities.EventEntity
import com.quatetro.data.local.database.entities.EventQuery
import com.quatetro.data.local.database.entities.LocationEntity
import com.quatetro.data.local.database.entities.RoomEntity
import com.quatetro.data.local.database.entities.SensorEntity
import com.quatetro.data.model.mapper.local.LastEventDateQuery
import com.quatetro.data.model.mapper.local.toCalendarEntity
import com.quatetro.data.model.mapper.local.toEventEntity
import com.quatetro.data.model.mapper.local.toScenario
import com.quatetro.domain.models.websocket.events.ImpactEvent
import com.quatetro.domain.models.websocket.events.RelationEndpointEvent
import com.quatetro.domain.models.websocket.events.RelationEvent
import com.quatetro.domain.util.DeviceUtil
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.domain.util.isArmLocation
import com.quatetro.domain.util.parsePayloadValue
import com.quatetro.domain.util.parsePayloadValueEpOnline
import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.Collections

/**
 * Room generates the implementation of this abstract class and passes in the database, which the
 * open methods use to reach the location, room, sensor and scenario DAOs.
 */
@Dao
abstract class EventDao(
    val database: AppDatabase
) {

    // A provisioned endpoint is stored as a device only once its location change has arrived as well
    private val pendingEndpointProvisionedEvent: MutableMap<String, RelationEndpointEvent.EndpointProvisionedEvent> =
        Collections.synchronizedMap(mutableMapOf())
    /**
     * Holds location changes for endpoints that have no device row yet. An entry leaves this map
     * only when a provisioned event for the same endpoint is also present.
     */
    private val pendingLocationChange: MutableMap<String, RelationEvent.LocationChange> =
        Collections.synchronizedMap(mutableMapOf())

    /**
     * REPLACE means an event whose primary key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEvent(events: List<EventEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEvent(events: EventEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCalendar(calendar: CalendarEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCalendar(calendar: List<CalendarEntity>)

    /**
     * The caller builds the SQL, so Room cannot tell which tables it reads; the stream re-emits
     * whenever the events or sensors tables change.
     */
    @Transaction
    @RawQuery(observedEntities = [EventEntity::class, SensorEntity::class])
    abstract fun getEvents(query: SupportSQLiteQuery): Flowable<List<EventQuery>>

    /**
     * SQLite reads LIMIT a,b as offset then count, so offset 20 and count 10 return rows 21 to 30
     * in time order. Both ends of the time window are inclusive.
     */
    @Query(
        "SELECT * FROM events WHERE locationId = :locationId AND time >= :from AND time <= :to ORDER BY time ASC LIMIT :offset,:count"
    ) abstract fun getEvents(locationId: Long, from: Long, to: Long, offset: Int, count: Int): Flowable<List<EventEntity>>

    /**
     * Same paging and inclusive window as getEvents, narrowed to rows with severity 3.
     */
    @Query(
        "SELECT * FROM events WHERE locationId = :locationId AND severity = 3 AND time >= :from AND time <= :to ORDER BY time ASC LIMIT :offset,:count"
    ) abstract fun getAlarms(
        locationId: Long,
        from: Long,
        to: Long,
        offset: Int,
        count: Int
    ): Flowable<List<EventEntity>>

    @Query("SELECT count(*) FROM events WHERE locationId = :locationId AND type = 1 AND time >= :from AND time <= :to ORDER BY time ASC")
    abstract fun count(from: Long, to: Long, locationId: Long): Flowable<Int>

    /**
     * Room expands sensorIds into the IN list; an empty list matches no rows. There is no upper
     * time bound, so every entry from `from` onward is returned.
     */
    @Query(
        """SELECT * FROM events_calendar WHERE locationId = :locationId AND time >= :from AND sensorId in (:sensorIds) ORDER BY time ASC"""
    ) abstract fun getCalendarEventsForSensor(
        locationId: Long,
        sensorIds: List<String>,
        from: Long
    ): Flowable<List<CalendarEntity>>

    @Query("SELECT * FROM events_calendar WHERE locationId = :locationId AND time >= :from ORDER BY time ASC")
    abstract fun getCalendarEvents(locationId: Long, from: Long): Flowable<List<CalendarEntity>>

    @RawQuery(observedEntities = [CalendarEntity::class])
    abstract fun getCalendarEvents(query: SupportSQLiteQuery): Flowable<List<CalendarEntity>>

    /**
     * The sort is descending, so the single row returned is the latest matching alarm.
     */
    @Transaction
    @Query(
        """SELECT * FROM events WHERE sensorId in (:sensorIds) AND severity = :alarmOrdinal AND type = 1 ORDER BY time DESC LIMIT 1"""
    ) abstract fun getLastPowerPlugAlarm(
        sensorIds: List<String>,
        alarmOrdinal: Int = ImpactEvent.TimeSeriesType.ALARM.ordinal
    ): Flowable<List<EventEntity>>

    /**
     * Emits a list holding at most the single latest severity-0 event of the listed types for the
     * device, or an empty list when there is none.
     */
    @Transaction
    @Query(
        """SELECT * FROM events WHERE deviceId = :deviceId AND severity = 0 AND type in (:timeSeriesType) ORDER BY time DESC LIMIT 1"""
    ) abstract fun getLastDeviceEventsInRoom(
        deviceId: String,
        timeSeriesType: List<Int>
    ): Flowable<List<EventQuery>>

    /**
     * Same pattern as the device query, but matched on both the endpoint and the sensor, with the
     * severity set by ordinalAlarm.
     */
    @Transaction
    @Query(
        """SELECT * FROM events WHERE deviceId = :endpointId AND sensorId = :sensorId AND severity = :ordinalAlarm AND type in (:timeSeriesType) ORDER BY time DESC LIMIT 1"""
    ) abstract fun getLastSensorEventsInRoom(
        endpointId: String,
        sensorId: String,
        timeSeriesType: List<Int>,
        ordinalAlarm: Int = ImpactEvent.TimeSeriesType.ALARM.ordinal
    ): Flowable<List<EventQuery>>

    @Query("SELECT * FROM events WHERE sensorId IS NOT NULL AND type = 1 AND severity = 0 AND deviceId = :deviceId AND time >= :fromTime AND type = :timeSeriesType ORDER BY time")
    abstract fun getDeviceEvents(
        deviceId: String,
        fromTime: Long,
        timeSeriesType: Int = ImpactEvent.TimeSeriesType.TAMPER.ordinal
    ): Observable<List<EventEntity>>

    /**
     * The defaults take severity from the LocationSeverityType alarm ordinal and the type from the
     * TimeSeriesType events ordinal.
     */
    @Query("SELECT * FROM events WHERE sensorId IS NOT NULL AND severity = :alarmOrdinal AND type = :timeSeriesType AND deviceId = :deviceId AND time >= :fromTime ORDER BY time")
    abstract fun getDeviceSensorsAlarms(
        deviceId: String,
        fromTime: Long,
        alarmOrdinal: Int = ImpactEvent.LocationSeverityType.ALARM.ordinal,
        timeSeriesType: Int = ImpactEvent.TimeSeriesType.EVENTS.ordinal
    ): Observable<List<EventEntity>>

    @Query("SELECT DISTINCT type FROM devices")
    abstract fun getDeviceTypes(): Flowable<List<String>>

    @Query(
        """SELECT * FROM events WHERE locationId = :locationId AND sensorId in (:sensorIds) AND time >= :from AND time <= :to AND severity = 3 ORDER BY time  LIMIT :offset,:count"""
    ) abstract fun getEventsForSensor(
        locationId: Long,
        sensorIds: List<String>,
        from: Long,
        to: Long,
        offset: Int,
        count: Int
    ): Flowable<List<EventEntity>>

    /**
     * Loads every event synchronously, newest first. The first element, if there is one, carries
     * the latest time.
     */
    @Query("SELECT * FROM events ORDER BY time DESC")
    abstract fun getLastEventDate(): List<EventEntity>

    /**
     * Yields one row per location, mapping locationId to id and the newest event time to time.
     */
    @Query("SELECT locationId as id, MAX(time) as time FROM events GROUP BY locationId")
    abstract fun getLastEventDateForLocations(): Flowable<List<LastEventDateQuery>>

    /**
     * Covers only devices whose locationId is 0, keeping their events with type 1 and severity 3.
     */
    @Query(
        """SELECT * FROM events WHERE deviceId in (SELECT id FROM devices WHERE locationId = 0) AND type = 1 AND severity = 3"""
    ) abstract fun getAllNotificationEvents(): Flowable<List<EventEntity>>

    @Query("DELETE FROM events")
    abstract fun removeAllEvents()

    @Query("DELETE FROM events_calendar")
    abstract fun removeAllCalendarEvents()

    /**
     * Synchronous lookups that return null when no row matches; the event handlers below copy the
     * row they get and write it back.
     */
    @Query("SELECT * FROM devices WHERE id = :deviceId")
    abstract fun getDeviceById(deviceId: String): DeviceEntity?

    @Query("SELECT * FROM sensors WHERE id = :id")
    abstract fun getSensorById(id: String): SensorEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateDevice(device: DeviceEntity)

    /**
     * The batch version only stores events and calendar entries, running none of the per-type
     * handlers. Both inserts commit together or not at all.
     */
    @Transaction
    open fun onLocationEvent(events: List<ImpactEvent>) {
        insertEvent(events.map { it.toEventEntity() })
        insertCalendar(events.map { it.toCalendarEntity() })
    }

    /**
     * Because the whole method is one transaction, an exception in a handler, such as a failed
     * number parse, also rolls back the event and calendar rows inserted just before it.
     */
    @Transaction
    open fun onLocationEvent(event: ImpactEvent) {
        insertEvent(event.toEventEntity())
        insertCalendar(event.toCalendarEntity())

        // Types not listed here are stored and have no further effect.
        when (event.timeSeriesType) {
            ImpactEvent.TimeSeriesType.EVENTS -> {
                onEvent(event)
            }

            ImpactEvent.TimeSeriesType.EP_OFFLINE -> {
                onEpOffline(event)
            }

            ImpactEvent.TimeSeriesType.ONLINE -> {
                onOnline(event)
            }

            ImpactEvent.TimeSeriesType.BATTERY_LOW -> {
                onBatteryLow(event)
            }

            ImpactEvent.TimeSeriesType.SCENARIO_EVENT -> {
                onScenariosEvent(event)
            }

            ImpactEvent.TimeSeriesType.OTA_UPDATE_EVENT -> {
                onOtaUpdate(event)
            }

            else -> {}
        }
    }

    /**
     * Maps the event's cause to a scenario state: STARTED gives ON, STOPPED gives OFF, and
     * EXECUTION_FINISHED gives OFF only for a scenario that arms the location. Any other cause, or
     * a missing scenario id or value, leaves the scenario untouched.
     */
    private fun onScenariosEvent(event: ImpactEvent) {
        val scenarioId = event.scenarioId ?: return
        val cause = event.value ?: return
        // A scenario that cannot be found yields null, so for EXECUTION_FINISHED the method
        // returns without writing.
        val scenario = database.getScenarioDao().getScenarioDetailsSync(scenarioId)?.toScenario()
        val armed: String
        when (cause) {
            "STARTED" -> {
                armed = "ON"
            }

            "STOPPED" -> {
                armed = "OFF"
            }

            "EXECUTION_FINISHED" -> {
                if (scenario?.isArmLocation() == true) {
                    armed = "OFF"
                } else {
                    getSimpleTag()
                    return
                }
            }

            else -> {
                getSimpleTag()
                return
            }
        }
        database.getScenarioDao().updateScenario(scenarioId, armed)
        // Only a switch to ON records a start time; OFF keeps the earlier start time.
        if (armed == "ON") {
            database.getScenarioDao().updateStartTime(scenarioId, System.currentTimeMillis())
        }
    }

    fun onRelationEvent(event: RelationEvent) {

        if (event is RelationEvent.ArmedLocationEvent) {
            // Any armed count above zero marks the location armed, so 2 of 5 gives true and 0 of 5
            // gives false.
            database.getLocationDao().armLocation(
                locationId = event.locationId,
                armedCount = event.armedCount,
                armableCount = event.armableCount,
                armed = if (event.armedCount > 0) true else false
            )
        } else if (event is RelationEvent.ArmedRoomEvent) {
            database.getRoomDao().armRoom(
                roomId = event.roomId,
                armedCount = event.armedCount,
                armableCount = event.armableCount,
                armed = if (event.armedCount > 0) true else false
            )
        } else if (event is RelationEvent.LocationChange) {
            handleLocationChanged(event)
        } else if (event is RelationEvent.DeviceRoomRemoved) {
            // The room is cleared only if the device is still in the room named by the event, so a
            // late removal does not undo a move to another room.
            val deviceId = database.getLocationDao().getDeviceId(event.endpointId)
            if (deviceId != null && database.getLocationDao()
                    .getRoomIdByEndpointId(event.endpointId) == event.roomId
            ) {
                database.getLocationDao().updateDeviceRoom(deviceId, null)
            }
        } else if (event is RelationEvent.DeviceRoomChange) {
            val deviceId = database.getLocationDao().getDeviceId(event.endpointId)
            if (deviceId != null) {
                database.getLocationDao().updateDeviceRoom(deviceId, event.roomId)
            }
        } else if (event is RelationEvent.SensorRoomRemoved) {
            // The same guard for sensors: the sensor's room is cleared only when it still matches
            // the removed room.
            val roomId = database.getLocationDao().getRoomIdBySensorId(event.sensorId)
            if (roomId != null && roomId == event.roomId) {
                database.getSensorDao().updateSensorRoom(event.sensorId, null)
            }
        } else if (event is RelationEvent.SensorRoomChange) {
            // Unlike the removal case, a room change is written without first reading the sensor's
            // current room.
            database.getSensorDao().updateSensorRoom(event.sensorId, event.roomId)
        } else if (event is RelationEvent.RoomCreated) {
            database.getRoomDao().insertRoom(
                RoomEntity(
                    id = event.roomId,
                    locationId = event.locationId,
                    name = event.name
                )
            )
        } else if (event is RelationEvent.RoomNameChanged) {
            database.getRoomDao().setRoomName(event.roomId, event.name)
        } else if (event is RelationEvent.RoomImageChanged) {
            database.getRoomDao().setRoomImageUrl(event.roomId, event.imageUrl)
        } else if (event is RelationEvent.RoomRemoved) {
            database.getRoomDao().removeRoom(event.roomId)
        } else if (event is RelationEvent.LocationCreated) {
            database.getLocationDao()
                .insertLocation(
                    LocationEntity(
                        id = event.locationId,
                        name = event.name
                    )
                )
        } else if (event is RelationEvent.LocationNameChanged) {
            database.getLocationDao().updateLocationName(event.locationId, event.name)
        } else if (event is RelationEvent.LocationImageChanged) {
            database.getLocationDao().updateLocationImageUrl(event.locationId, event.imageUrl)
        } else if (event is RelationEvent.LocationTimeZoneChanged) {
            database.getLocationDao().updateLocationTimeZone(event.locationId, event.timeZone)
        } else if (event is RelationEvent.LocationStatusChanged) {
            // Only the INACTIVE status deletes the location; every other status is ignored.
            if (event.status == "INACTIVE")
                database.getLocationDao().deleteLocation(event.locationId)
        }
    }

    /**
     * When the device row exists its location is updated at once; otherwise the change is parked
     * until the endpoint is provisioned.
     */
    private fun handleLocationChanged(event: RelationEvent.LocationChange) {
        val deviceId = database.getLocationDao().getDeviceId(event.endpointId)
        if (deviceId != null) {
            database.getLocationDao().updateDeviceLocationId(deviceId, event.locationId)
        } else {
            pendingLocationChange[event.endpointId] = event
        }
        // This runs in both branches. When the device already existed, it has an effect only if an
        // earlier location change and a provisioned event for this endpoint are both still parked.
        savePendingDevice(event.endpointId)
    }

    fun onRelationEndpointEvent(event: RelationEndpointEvent) {

        if (event is RelationEndpointEvent.SensorPairedEvent) {
            onSensorPairedEvent(event)
        } else if (event is RelationEndpointEvent.SensorImageChangedEvent) {
            database.getSensorDao().updateSensorImage(event.sensorId, event.imageUrl)
        } else if (event is RelationEndpointEvent.SensorNameChangedEvent) {
            database.getSensorDao().updateSensorName(event.sensorId, event.name)
        } else if (event is RelationEndpointEvent.SensorUnpairedEvent) {
            database.getSensorDao().removeSensorSync(event.sensorId)
        } else if (event is RelationEndpointEvent.EndpointStatusChangedEvent) {
            if (event.status == "INACTIVE")
                database.getLocationDao().deleteDeviceSync(event.endpointId)
        } else if (event is RelationEndpointEvent.EndpointProvisionedEvent) {
            // A second provisioned event for the same endpoint replaces the parked one before the
            // pair is checked.
            pendingEndpointProvisionedEvent[event.endpointId] = event
            savePendingDevice(event.endpointId)
        }
    }

    /**
     * For example, a provisioned event for ep1 is parked first, and a location change for ep1 then
     * finds no device and is parked too. That call reaches this method, sees both entries, removes
     * them and inserts the device with the location change's locationId. The constructor arguments
     * are positional; the provisioned event supplies the device id, endpoint id, name, model and
     * owner id, and the current time is also stored.
     */
    private fun savePendingDevice(endpointId: String) {
        val locationChange = pendingLocationChange[endpointId]
        val endpointProvisioned = pendingEndpointProvisionedEvent[endpointId]
        if (endpointProvisioned != null && locationChange != null) {
            pendingLocationChange.remove(endpointId)
            pendingEndpointProvisionedEvent.remove(endpointId)

            database.getLocationDao().insertDevice(
                DeviceEntity(
                    endpointProvisioned.deviceId,
                    endpointProvisioned.endpointId,
                    null,
                    locationChange.locationId,
                    endpointProvisioned.name,
                    null,
                    endpointProvisioned.model,
                    false,
                    0L,
                    null,
                    endpointProvisioned.ownerId,
                    null,
                    true,
                    System.currentTimeMillis(),
                    null,
                    false
                )
            )
        }
    }

    /**
     * A sensor is inserted only when its endpoint already has a device row. Unlike provisioning,
     * the event is not parked, so a pairing that arrives earlier is dropped. A new sensor starts
     * unarmed with its battery charge at 100.
     */
    private fun onSensorPairedEvent(event: RelationEndpointEvent.SensorPairedEvent) {
        val deviceId = database.getLocationDao().getDeviceId(event.endpointId)
        if (deviceId != null) {
            database.getLocationDao().insertSensor(
                SensorEntity(
                    id = event.sensorId,
                    deviceId = deviceId,
                    endpointId = event.endpointId,
                    uniqueId = DeviceUtil.generateUniqueId(event.endpointId, event.sensorId),
                    armed = false,
                    name = event.name,
                    model = event.model,
                    alarmSoundEnabled = false,
                    batteryCharge = 100f
                )
            )
        }
    }

    private fun onEvent(event: ImpactEvent) {
        val sensorId = event.sensorId ?: return
        // The event time is written to valueTs, and the value is parsed as an Int. A non-numeric
        // value throws inside the surrounding transaction.
        getSensorById(sensorId)?.copy(
            valueTs = event.timestamp.time,
            value = event.value?.toInt()
        )?.let {
            // A sensor that is not found means the stored event has no further effect.
            database.getLocationDao().updateSensors(listOf(it))
        }
    }

    private fun onOtaUpdate(event: ImpactEvent) {
        val deviceId = event.deviceId ?: return
        // Only a value parsed as IS_ON sets otaUpdating to true; any other value sets it to false.
        val isOn = parsePayloadValue(event.value) == ImpactEvent.PayloadValue.IS_ON
        getDeviceById(deviceId)?.copy(
            otaUpdating = isOn
        )?.let {
            updateDevice(it)
        }
    }

    /**
     * Connectivity comes straight from parsePayloadValueEpOnline; an unknown device id leaves the
     * event stored with no device change.
     */
    private fun onEpOffline(event: ImpactEvent) {
        val deviceId = event.deviceId ?: return
        getDeviceById(deviceId)?.copy(
            connectivity = parsePayloadValueEpOnline(event.value)
        )?.let {
            updateDevice(it)
        }
    }

    private fun onOnline(event: ImpactEvent) {
        if (event.sensorId != null) return // only endpoint-level online events are handled here

        val deviceId = event.deviceId ?: return
        // Connectivity is true only for a value parsed as IS_ON.
        getDeviceById(deviceId)?.copy(
            connectivity = parsePayloadValue(event.value) == ImpactEvent.PayloadValue.IS_ON
        )?.let {
            updateDevice(it)
        }
    }

    /**
     * The value is parsed as a float, so "15" stores 15.0. A null value stores a null charge, and
     * a non-numeric value throws, which rolls back the whole onLocationEvent transaction.
     */
    private fun onBatteryLow(event: ImpactEvent) {
        val sensorId = event.sensorId ?: return
        getSensorById(sensorId)?.copy(
            batteryCharge = event.value?.toFloat()
        )?.let {
            database.getLocationDao().updateSensors(listOf(it))
        }
    }
}
