/*
 * Builds a DeviceInfo.HeaterInfo from a heater's reported values, using zero, false or a default
 * for any field that is missing or does not parse.
 */
package com.quatetro.smarthome.models.device.info

import com.quatetro.domain.models.device.powerplug.Timer
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.user.TempScale
import com.quatetro.domain.models.websocket.events.DeviceValue

fun List<DeviceValue>.toHeaterInfo(): DeviceInfo.HeaterInfo {

    val tempScale = TempScale.parse(this)
    // The countdown is stored as hours with an "h" suffix; missing or non-numeric text gives 0,
    // which skips the adjustment below.
    var timestamp = fieldValue(Device.Field.COUNTDOWN_SET)?.replace("h", "")?.toLongOrNull() ?: 0L

    if (timestamp != 0L) {
        val interval = field(Device.Field.COUNTDOWN_SET)
        // Hours become seconds, plus the field's timestamp divided by 1000: "2h" with timestamp
        // 5000 gives 7200 + 5 = 7205.
        timestamp = (timestamp * 60 * 60) + (interval?.timestamp?.div(1000) ?: 0)
    }

    // The preset falls back to 1 hour when the field is missing or not a whole number.
    val timerPresetTime = fieldValue(Device.Field.COUNTDOWN_SET_PRESET)?.replace("h", "")?.toIntOrNull() ?: 1

    val timerPreset = TimerPreset(
        hour = timerPresetTime,
        minute = 0,
        on = !fieldValue(Device.Field.SWITCH).toBoolean()
    )
    val timer = Timer(timeSeconds = timestamp, action = !fieldValue(Device.Field.SWITCH).toBoolean())

    return DeviceInfo.HeaterInfo(
        fallen = fieldValue(Device.Field.FALLEN)?.toBoolean() ?: false,
        overVoltage = fieldValue(Device.Field.OVERLOAD)?.toBoolean() ?: false,
        overHeating = fieldValue(Device.Field.OVERHEAT)?.toBoolean() ?: false,
        measurement = tempScale,
        roomTemp = fieldValue(tempScale.roomField)?.toIntOrNull() ?: 0,
        climateOn = fieldValue(Device.Field.MODE) == "smart",
        climateTemp = fieldValue(tempScale.desireField)?.toIntOrNull() ?: 0,
        consumedEnergy = fieldValue(Device.Field.CONSUMED)?.toFloatOrNull()?.toInt() ?: 0,
        consumedEnergyTime = field(Device.Field.CONSUMED)?.timestamp,
        timerPreset = timerPreset,
        timer = timer
    )
}
