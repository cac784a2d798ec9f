/*
 * Maps a humidity sensor's reported values to a DeviceInfo.HumidityInfo, one field per property,
 * where a flag is true only for text equal to "true" ignoring case.
 */
package com.quatetro.smarthome.models.device.info

import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.models.websocket.events.DeviceValue

fun List<DeviceValue>.toHumidityInfo(): DeviceInfo.HumidityInfo {
    // toFloat() throws on non-numeric text, so only an absent field falls back to 0f and a present
    // but malformed reading fails the whole conversion; batteryAlarmPush alone stays null when
    // absent instead of defaulting to false.
    return DeviceInfo.HumidityInfo(
        temperature = fieldValue(Sensor.Field.TEMPERATURE)?.toFloat() ?: 0f,
        humidity = fieldValue(Sensor.Field.HUMIDITY)?.toFloat() ?: 0f,
        temperatureMinAlarmLimit = fieldValue(Sensor.Field.TEMPERATURE_MIN_ALARM_LIMIT)?.toFloat() ?: 0f,
        temperatureMaxAlarmLimit = fieldValue(Sensor.Field.TEMPERATURE_MAX_ALARM_LIMIT)?.toFloat() ?: 0f,
        humidityMinAlarmLimit = fieldValue(Sensor.Field.HUMIDITY_MIN_ALARM_LIMIT)?.toFloat() ?: 0f,
        humidityMaxAlarmLimit = fieldValue(Sensor.Field.HUMIDITY_MAX_ALARM_LIMIT)?.toFloat() ?: 0f,
        temperatureMinAlarm = fieldValue(Sensor.Field.TEMPERATURE_MIN_ALARM)?.toBoolean() ?: false,
        temperatureMaxAlarm = fieldValue(Sensor.Field.TEMPERATURE_MAX_ALARM)?.toBoolean() ?: false,
        humidityMinAlarm = fieldValue(Sensor.Field.HUMIDITY_MIN_ALARM)?.toBoolean() ?: false,
        humidityMaxAlarm = fieldValue(Sensor.Field.HUMIDITY_MAX_ALARM)?.toBoolean() ?: false,
        batteryAlarm = fieldValue(Sensor.Field.BATTERY_ALARM)?.toBoolean() ?: false,
        batteryAlarmPush = fieldValue(Sensor.Field.BATTERY_ALARM_PUSH)?.toBoolean()
    )
}
