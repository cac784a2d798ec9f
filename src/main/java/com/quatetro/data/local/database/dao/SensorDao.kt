/*
 * Room access to sensor field history and to the sensor columns kept in the devices table.
 * onSensorFieldEntity is the event path: it stores each incoming field, then copies armed, battery
 * or value readings into the matching devices rows. It first looks up the product model, so power
 * plugs keep their value timestamp. Removals act on device_services, and reads return Rx streams
 * of fields or a joined SensorQuery.
 */
package com.quatetro.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.quatetro.data.local.database.dao.querydto.SensorQuery
import com.quatetro.data.local.database.entities.SensorFieldEntity
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.util.parseType

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

@Dao
abstract class SensorDao {

    fun onSensorFieldEntity(entity: SensorFieldEntity) {
        insertField(entity)

        // A missing device row gives a null model and so a null type. That is not a power plug
        // type, so the VALUE branch below then writes the timestamp.
        val sensorType = getSensorModel(entity.sensorId)?.parseType()

        // Field names other than these three are only stored by insertField above.
        when (entity.name) {
            Sensor.Field.ARMED.fieldName -> {
                // toBoolean is true only for "true" in any letter case; any other text stores
                // false.
                updateSensorArm(entity.sensorId, entity.endpointId, entity.value.toBoolean())
            }
            Sensor.Field.BATTERY.fieldName -> {
                // Battery text that does not parse, for example "n/a", stores 0f.
                updateSensorBattery(entity.sensorId, entity.endpointId, entity.value.toFloatOrNull() ?: 0f)
            }
            Sensor.Field.VALUE.fieldName -> {
                // Non-integer text such as "12.5" skips the value write, but the timestamp below
                // is still written for sensors that are not plugs.
                entity.value.toIntOrNull()?.let { updateSensorValue(entity.sensorId, entity.endpointId, it) }
                // Power plugs keep their value timestamp untouched
                if (sensorType != DeviceType.Powerplug &&
                    sensorType != DeviceType.PowerplugOld) {
                    updateSensorValueTs(entity.sensorId, entity.endpointId, entity.timestamp)
                }
            }
        }
    }

    @Insert
    abstract fun insertField(fields: SensorFieldEntity)

    @Insert
    abstract fun insertFields(fields: List<SensorFieldEntity>)

    /**
     * The inner join to device_services on service_static_id means a device without a service row
     * yields no result.
     */
    @Query("SELECT * FROM devices INNER JOIN device_services ON devices.device_id = device_services.service_static_id WHERE devices.device_id = :id LIMIT 1")
    abstract fun getSensor(id: String): Flowable<SensorQuery>

    /**
     * Filters on field_endpoint_id and keeps the 12 newest rows.
     */
    @Query("SELECT * FROM sensor_fields WHERE field_endpoint_id = :sensorId ORDER BY field_timestamp DESC LIMIT 12")
    abstract fun getLastSensorFiled(sensorId: String): Observable<List<SensorFieldEntity>>

    /**
     * Matches each sensor id in either field_endpoint_id or field_device_id_field_name, keeps only
     * fields named value, and returns them newest first with no limit.
     */
    @Query("SELECT * FROM sensor_fields WHERE (field_endpoint_id in (:sensorIds) AND field_name = 'value') OR (field_device_id_field_name in (:sensorIds) AND field_name = 'value') ORDER BY field_timestamp DESC")
    abstract fun getLastSensorsFields(sensorIds: List<String>): Flowable<List<SensorFieldEntity>>

    /**
     * Deletes from device_services by service_endpoint_id and leaves the devices row in place.
     */
    @Query("DELETE FROM device_services WHERE service_endpoint_id = :sensorId")
    abstract fun removeSensor(sensorId: String): Completable

    @Query("DELETE FROM device_services WHERE service_endpoint_id = :sensorId")
    abstract fun removeSensorSync(sensorId: String)

    /**
     * This query and the OR-updates below touch both the row keyed by sensorId and the row keyed
     * by endpointId, so one reading can update two devices rows.
     */
    @Query("UPDATE devices SET device_armed = :armed WHERE device_id = :sensorId OR device_id = :endpointId")
    abstract fun updateSensorArm(sensorId: String, endpointId: String, armed: Boolean)

    @Query("UPDATE devices SET device_name = :name WHERE device_id = :sensorId")
    abstract fun updateSensorName(sensorId: String, name: String)

    @Query("UPDATE devices SET device_image = :url WHERE device_id = :sensorId")
    abstract fun updateSensorImage(sensorId: String, url: String?)

    @Query("UPDATE devices SET device_room_id = :roomId WHERE device_id = :sensorId")
    abstract fun updateSensorRoom(sensorId: String, roomId: String?)

    @Query("UPDATE devices SET device_value = :value WHERE device_id = :sensorId OR device_id = :endpointId")
    abstract fun updateSensorValue(sensorId: String, endpointId: String, value: Int)

    @Query("UPDATE devices SET device_value_ts = :valueTs WHERE device_id = :sensorId OR device_id = :endpointId")
    abstract fun updateSensorValueTs(sensorId: String, endpointId: String, valueTs: Long)

    @Query("UPDATE devices SET device_battery = :battery WHERE device_id = :sensorId OR device_id = :endpointId")
    abstract fun updateSensorBattery(sensorId: String, endpointId: String, battery: Float)

    @Query("SELECT device_product FROM devices WHERE device_id = :sensorId")
    abstract fun getSensorModel(sensorId: String): String?
}
