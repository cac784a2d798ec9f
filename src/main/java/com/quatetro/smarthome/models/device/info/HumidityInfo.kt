package com.quatetro.smarthome.models.device.info

import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.models.websocket.events.DeviceValue

fun List<DeviceValue>.toHumidityInfo(): DeviceInfo.HumidityInfo {
    // toFloat throws NumberFormatException on a present non-numeric value; only absent fields fall
    // back to 0f. batteryOnPush stays null when absent, so callers can tell missing from false.
    return DeviceInfo.HumidityInfo(
        temperature = fieldValue(Sensor.Field.TEMPERATURE)?.toFloat() ?: 0f,
        humidity = fieldValue(Sensor.Field.HUMIDITY)?.toFloat() ?: 0f,
        minTemperature = fieldValue(Sensor.Field.TEMPERATURE_MIN_ALARM_LIMIT)?.toFloat() ?: 0f,
        maxTemperature = fieldValue(Sensor.Field.TEMPERATURE_MAX_ALARM_LIMIT)?.toFloat() ?: 0f,
        minHumidity = fieldValue(Sensor.Field.HUMIDITY_MIN_ALARM_LIMIT)?.toFloat() ?: 0f,
        maxHumidity = fieldValue(Sensor.Field.HUMIDITY_MAX_ALARM_LIMIT)?.toFloat() ?: 0f,
        minTemperatureOn = fieldValue(Sensor.Field.TEMPERATURE_MIN_ALARM)?.toBoolean() ?: false,
        maxTemperatureOn = fieldValue(Sensor.Field.TEMPERATURE_MAX_ALARM)?.toBoolean() ?: false,
        minHumidityOn = fieldValue(Sensor.Field.HUMIDITY_MIN_ALARM)?.toBoolean() ?: false,
        maxHumidityOn = fieldValue(Sensor.Field.HUMIDITY_MAX_ALARM)?.toBoolean() ?: false,
        batteryOn = fieldValue(Sensor.Field.BATTERY_ALARM)?.toBoolean() ?: false,
        batteryOnPush = fieldValue(Sensor.Field.BATTERY_ALARM_PUSH)?.toBoolean(),
    )
}
