/*
 * Turns a power plug's reported values into a DeviceInfo.PowerPlugInfo: numeric readings with
 * their timestamps, the voltage limits, the power-on default, alarm flags, and a countdown timer
 * and preset decoded from JSON text by JsonUtil. Missing or unparsable fields fall back to zero,
 * false or fixed defaults.
 */
package com.quatetro.smarthome.models.device.info

import com.google.gson.reflect.TypeToken
import com.quatetro.data.remote.impl.rest.response.TimerField
import com.quatetro.data.remote.impl.rest.response.TimerPresetField
import com.quatetro.domain.models.device.powerplug.Timer
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.domain.usecase.powerplug.PowerPlugData
import com.quatetro.domain.util.JsonUtil

fun List<DeviceValue>.toPowerPlugInfo(): DeviceInfo.PowerPlugInfo {
    // toIntOrNull rejects decimals, so a reading such as "230.5" becomes 0.
    val power = fieldValue(Sensor.Field.POWER_MAX_LIMIT)?.toIntOrNull() ?: 0
    val activePower = fieldValue(Sensor.Field.ACTIVE_POWER)?.toIntOrNull() ?: 0
    // Timestamps come from the first value with the matching name and are null when the field is
    // absent.
    val activePowerTimestamp = this.firstOrNull { it.name == Sensor.Field.ACTIVE_POWER.fieldName }?.timestamp

    val voltage = fieldValue(Sensor.Field.RMS_VOLTAGE)?.toIntOrNull() ?: 0
    val voltageTimestamp = this.firstOrNull { it.name == Sensor.Field.RMS_VOLTAGE.fieldName }?.timestamp

    val consumed = fieldValue(Sensor.Field.CONSUMED_ENERGY)?.toIntOrNull() ?: 0
    val consumedTimestamp = this.firstOrNull { it.name == Sensor.Field.CONSUMED_ENERGY.fieldName }?.timestamp

    // True when either voltage limit alarm reports "1".
    val needAdjustVoltage = (fieldValue(Sensor.Field.VOLTAGE_MAX_ALARM) == "1" ||
            fieldValue(Sensor.Field.VOLTAGE_MIN_ALARM) == "1")

    val minVoltage = fieldValue(Sensor.Field.VOLTAGE_MIN_LIMIT)?.toIntOrNull() ?: 0
    val maxVoltage = fieldValue(Sensor.Field.VOLTAGE_MAX_LIMIT)?.toIntOrNull() ?: 0
    // Missing limits give 0..0, and a minimum above the maximum, such as 250..200, gives an empty
    // range.
    val voltageRange = minVoltage..maxVoltage

    // Any other value, including an absent field, maps to PREVIOUS.
    val defaultOnOffState = when (fieldValue(Sensor.Field.DEFAULT_ON_OFF_STATE)) {
        "0" -> PowerPlugData.DefaultState.OFF
        "1" -> PowerPlugData.DefaultState.ON
        else -> PowerPlugData.DefaultState.PREVIOUS
    }

    // Only alarmsMap's keys are used here, to pick the five alarm fields out of the list.
    val alarms = this.filter { alarmsMap.containsKey(it.name) }

    // One alarm field equal to "1" is enough to set the combined flag.
    val hasAlarm = alarms.any { it.value == "1" }

    val presetValue = fieldValue(Sensor.Field.COUNTDOWN_TIMER_PRESET)
    val presetJson = presetValue?.let {
        val type = object : TypeToken<TimerPresetField>() {}.type
        JsonUtil.fromJson<TimerPresetField>(it, type)
    }

    // Without a stored preset the default is 0 hours 30 minutes with action on.
    val preset = TimerPreset(
        hour = presetJson?.hours ?: 0,
        minute = presetJson?.minutes ?: 30,
        on = presetJson?.action ?: true
    )

    return DeviceInfo.PowerPlugInfo(
        power = activePower,
        powerTimeStamp = activePowerTimestamp,
        maxPower = power,
        voltage = voltage,
        voltageTimeStamp = voltageTimestamp,
        consumed = consumed,
        consumesTimeStamp = consumedTimestamp,
        voltageRange = voltageRange,
        defaultState = defaultOnOffState,
        alarms = hasAlarm,
        timerPreset = preset,
        timer = toTimer(),
        alarmVoltage = needAdjustVoltage,
        alarmTemperature = fieldValue(Sensor.Field.DEVICE_TEMPERATURE_ALARM) == "1",
        alarmConsumed = fieldValue(Sensor.Field.CONSUMED_ENERGY_LIMIT_ALARM) == "1",
        alarmPower = fieldValue(Sensor.Field.POWER_MAX_ALARM) == "1",
    )
}

/**
 * Decodes the countdown field's JSON into a Timer; an absent field gives 0 seconds with action
 * true.
 */
private fun List<DeviceValue>.toTimer(): Timer {
    val timerValue = this.field(Sensor.Field.COUNTDOWN_TIMER)
    val timerJson = timerValue?.value?.let {
        val type = object : TypeToken<TimerField>() {}.type
        JsonUtil.fromJson<TimerField>(it, type)
    }

    return Timer(
        timeSeconds = timerJson?.time ?: 0L,
        action = timerJson?.action ?: true
    )
}

/**
 * Maps alarm field names to PowerPlugData.Alarm values; in this file only its keys are read.
 */
private val alarmsMap = mapOf(
    Sensor.Field.VOLTAGE_MAX_ALARM.fieldName to PowerPlugData.Alarm.VOLTAGE_MAX,
    Sensor.Field.VOLTAGE_MIN_ALARM.fieldName to PowerPlugData.Alarm.VOLTAGE_MIN,
    Sensor.Field.POWER_MAX_ALARM.fieldName to PowerPlugData.Alarm.POWER_MAX,
    Sensor.Field.CONSUMED_ENERGY_LIMIT_ALARM.fieldName to PowerPlugData.Alarm.CONSUMED_ENERGY_LIMIT,
    Sensor.Field.DEVICE_TEMPERATURE_ALARM.fieldName to PowerPlugData.Alarm.DEVICE_TEMPERATURE,
)
