/*
 * Maps a sensor field name to a pair of string resources describing a power plug's alarm or
 * connectivity state, returning null for names it does not handle. Callers get a
 * UIDevice.StatusRes and choose between its two resources themselves.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.domain.models.location.Sensor
import com.quatetro.smarthome.R

/**
 * Each alarm field pairs a limit-reached string with its matching limit-unlocked string, for
 * example VOLTAGE_MAX_ALARM gives powerplug_alarm_voltage_max_limit_reached and
 * powerplug_alarm_voltage_max_limit_unlocked.
 */
fun powerplugStatus(fieldName: String?): UIDevice.StatusRes? {
    return when (fieldName) {
        Sensor.Field.VOLTAGE_MAX_ALARM.fieldName -> UIDevice.StatusRes(R.string.powerplug_alarm_voltage_max_limit_reached, R.string.powerplug_alarm_voltage_max_limit_unlocked)
        Sensor.Field.VOLTAGE_MIN_ALARM.fieldName -> UIDevice.StatusRes(R.string.powerplug_alarm_voltage_min_limit_reached, R.string.powerplug_alarm_voltage_min_limit_unlocked)
        Sensor.Field.POWER_MAX_ALARM.fieldName -> UIDevice.StatusRes(R.string.powerplug_alarm_power_limit_reached, R.string.powerplug_alarm_power_limit_unlocked)
        Sensor.Field.CONSUMED_ENERGY_LIMIT_ALARM.fieldName -> UIDevice.StatusRes(R.string.powerplug_alarm_consumed_energy_limit_reached, R.string.powerplug_alarm_consumed_energy_limit_unlocked)
        Sensor.Field.DEVICE_TEMPERATURE_ALARM.fieldName -> UIDevice.StatusRes(R.string.powerplug_alarm_temperature_limit_reached, R.string.powerplug_alarm_temperature_limit_unlocked)
        // ONLINE is the one non-alarm field here and pairs the online string with the offline
        // string.
        Sensor.Field.ONLINE.fieldName -> UIDevice.StatusRes(R.string.common_device_devicestatus_online, R.string.common_device_devicestatus_offline)
        else -> null
    }
}
