/*
 * Holds one sensor's state as a mutable data class whose sixteen properties each have a matching
 * sensor_-prefixed name constant in the companion, plus one index name. Only id, endpointId,
 * uniqueId, armed, model and alarmSoundEnabled must be passed when building it; the rest are
 * nullable.
 */
package com.quatetro.data.local.database.entities

/**
 * All constructor properties take part in equals, hashCode and copy. valueTs defaults to 0L rather
 * than null, so leaving it out differs from passing null.
 */
data class SensorEntity(
    var id: String,
    var deviceId: String?,
    var endpointId: String,
    var uniqueId: String,
    var armed: Boolean,
    var imageUrl: String? = null,
    var name: String? = null,
    var model: String,
    var alarmSoundEnabled: Boolean, //this field indicates if sound for this sensor should be played or not
    var batteryCharge: Float?,
    var type: String? = null,
    var value: Int? = null,
    var locationId: Long? = null,
    var roomId: String? = null,
    var valueTs: Long? = 0L,
    var configuration: String? = null,
) {

    /**
     * These are compile-time constants, so they can be used inside annotations and query strings.
     */
    companion object {
        const val ID = "sensor_sensorId"
        const val DEVICE_ID = "sensor_device_id"
        const val ENDPOINT_ID = "sensor_endpoint_id"
        const val UNIQUE_ID = "sensor_unique_id"
        const val ARMED = "sensor_armed"
        const val IMAGE_URL = "sensor_image_url"
        const val NAME = "sensor_name"
        const val MODEL = "sensor_model"
        const val BATTERY_CHARGE_LEVEL = "sensor_battery_charge_level"
        const val ALARM_SOUND_ENABLED = "sensor_alarm_sound_enabled"
        const val LOCATION_ID = "sensor_location_id"
        const val ROOM_ID = "sensor_room_id"
        const val CONFIGURATION = "sensor_configuration"
        const val TYPE = "sensor_type"
        const val VALUE = "sensor_value"
        const val VALUE_TS = "sensor_value_ts"

        /**
         * Names the index on the device id column, joining "sensors" with the DEVICE_ID value.
         */
        const val SENSOR_DEVICE_ID = "index_sensors_sensor_device_id"
    }
}
