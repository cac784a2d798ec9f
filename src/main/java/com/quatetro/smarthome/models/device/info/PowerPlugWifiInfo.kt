/*
 * Builds a Wi-Fi power plug's info from reported device values, looked up by field name; missing
 * or unparsable numeric readings become zero. The switch reading is negated and feeds both the
 * preset and the timer action, so a missing or non-"true" switch gives true.
 */
package com.quatetro.smarthome.models.device.info

import com.quatetro.domain.models.device.powerplug.Timer
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.websocket.events.DeviceValue

fun List<DeviceValue>.toPowerPlugWifiInfo() = DeviceInfo.PowerPlugWifiInfo(
    ampere = fieldValue(Device.Field.AMPERAGE)?.toFloatOrNull() ?: 0F,
    power = fieldValue(Device.Field.POWER)?.toFloatOrNull() ?: 0F,
    voltage = fieldValue(Device.Field.VOLTAGE)?.toFloatOrNull() ?: 0F,
    consumed = fieldValue(Device.Field.CONSUMED)?.toFloatOrNull() ?: 0F,
    consumesTimeStamp = this.find { it.name == Device.Field.CONSUMED.fieldName }?.timestamp,
    timerPreset = (fieldValue(Device.Field.COUNTDOWN_1_PRESET)?.toIntOrNull() ?: 3600).let { seconds ->
        // Preset is stored in seconds; split it into hours and remaining minutes
        val minutes = seconds / 60F
        // Example: 5400 seconds gives 90 minutes, which is 1 hour and 90 - 60 = 30 minutes; the
        // default 3600 gives 1 hour and 0 minutes.
        val hours = (minutes / 60F).toInt()
        TimerPreset(
            hours,
            minutes.toInt() - hours * 60,
            !fieldValue(Device.Field.SWITCH_1).toBoolean()
        )
    },
    timer = Timer(
        action = !fieldValue(Device.Field.SWITCH_1).toBoolean(),
        timeSeconds = (fieldValue(Device.Field.COUNTDOWN_1)?.toLongOrNull() ?: 0L).let {
            // The division binds only to the timestamp, so the countdown is added to timestamp /
            // 1000. A zero countdown stays zero and ignores the timestamp.
            if (it != 0L) it + (field(Device.Field.COUNTDOWN_1)?.timestamp ?: 0L) / 1000L
            else 0L
        }
    )
)
