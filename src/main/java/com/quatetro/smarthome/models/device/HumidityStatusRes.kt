/*
 * Maps a sensor field name to a pair of string resources for a temperature/humidity device's alarm
 * status, returning null when the name matches none of the four alarm fields.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.domain.models.location.Sensor
import com.quatetro.smarthome.R

/**
 * Each of the four alarm fields pairs its own event string with the same
 * common_device_devicestatus_safe string, so only the first resource tells the alarms apart.
 */
fun humidityStatus(fieldName: String?): UIDevice.StatusRes? {
    return when (fieldName) {
        Sensor.Field.TEMPERATURE_MIN_ALARM.fieldName -> UIDevice.StatusRes(R.string.event_temp_humidity_min_temp_alarm, R.string.common_device_devicestatus_safe)
        Sensor.Field.TEMPERATURE_MAX_ALARM.fieldName -> UIDevice.StatusRes(R.string.event_temp_humidity_max_temp_alarm, R.string.common_device_devicestatus_safe)
        Sensor.Field.HUMIDITY_MIN_ALARM.fieldName -> UIDevice.StatusRes(R.string.event_temp_humidity_min_humidity_alarm, R.string.common_device_devicestatus_safe)
        Sensor.Field.HUMIDITY_MAX_ALARM.fieldName -> UIDevice.StatusRes(R.string.event_temp_humidity_max_humidity_alarm, R.string.common_device_devicestatus_safe)
        else -> null
    }
}
