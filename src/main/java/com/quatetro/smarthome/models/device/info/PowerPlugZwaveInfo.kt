/*
 * Builds a Z-Wave power plug's info from reported values; missing or non-integer readings become
 * 0. Power and consumption also carry the timestamp of their matching entry, or null if that field
 * is absent.
 */
package com.quatetro.smarthome.models.device.info

import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.domain.usecase.powerplug.PowerPlugData

fun List<DeviceValue>.toPowerPlugZwaveInfo() = DeviceInfo.PowerPlugZwaveInfo(
    power = fieldValue(Sensor.Field.ACTIVE_POWER)?.toIntOrNull() ?: 0,
    powerTimeStamp = this.find { it.name == Sensor.Field.ACTIVE_POWER.fieldName }?.timestamp,
    maxPower = fieldValue(Sensor.Field.POWER_MAX_LIMIT)?.toIntOrNull() ?: 0,
    consumed = fieldValue(Sensor.Field.CONSUMED_ENERGY)?.toIntOrNull() ?: 0,
    consumesTimeStamp = this.find { it.name == Sensor.Field.CONSUMED_ENERGY.fieldName }?.timestamp,
    defaultState = when (fieldValue(Sensor.Field.DEFAULT_ON_OFF_STATE)) {
        "0" -> PowerPlugData.DefaultState.OFF
        "1" -> PowerPlugData.DefaultState.ON
        else -> PowerPlugData.DefaultState.PREVIOUS
    }
)
