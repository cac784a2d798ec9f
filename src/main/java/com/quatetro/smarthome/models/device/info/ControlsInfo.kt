/*
 * Builds remote-control command info for air conditioners and TVs from device field values. Each
 * reads a JSON rules-keys field, parses it through JsonUtil, and passes the list to its mapper; a
 * missing field or a parse exception yields null.
 */
package com.quatetro.smarthome.models.device.info

import com.google.gson.reflect.TypeToken
import com.quatetro.data.model.mapper.api.toConditionerCommands
import com.quatetro.data.model.mapper.api.toTvCommands
import com.quatetro.data.remote.impl.rest.response.TuyaRuleResponse
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.domain.util.JsonUtil

fun List<DeviceValue>.toConditionerInfo(): DeviceInfo.ConditionerInfo? {
    val rulesKeys = this.fieldValue(Sensor.Field.AC_RULES_KEYS)
    val temp = this.fieldValue(Sensor.Field.AC_TEMP)
    val mode = this.fieldValue(Sensor.Field.AC_MODE)
    val wind = this.fieldValue(Sensor.Field.AC_WIND)
    val commandsAC = rulesKeys?.let {
        // Catching here turns malformed JSON into a null result instead of an exception for the
        // caller.
        try {
            JsonUtil.fromJson<List<String>>(rulesKeys, object : TypeToken<List<String>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }
    // temp, mode and wind may each be null; they go to the mapper as read.
    return commandsAC
        ?.toConditionerCommands(temp, mode, wind)
        ?.let { DeviceInfo.ConditionerInfo(it) }
}

fun List<DeviceValue>.toTvInfo(): DeviceInfo.TvInfo? {
    val rulesKeys = this.fieldValue(Sensor.Field.TV_RULES_KEYS)
    val commandsTV = rulesKeys?.let {
        try {
            JsonUtil.fromJson<List<TuyaRuleResponse.Result>>(
                rulesKeys,
                object : TypeToken<List<TuyaRuleResponse.Result>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }
    return commandsTV
        ?.toTvCommands()
        ?.let { DeviceInfo.TvInfo(it) }
}
