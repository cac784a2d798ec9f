/*
 * Defines the JSON body that stores a countdown-timer preset for one power plug, with a single
 * TimerPresetField as its value.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.data.remote.impl.rest.response.TimerPresetField
import com.quatetro.domain.models.location.Sensor

/**
 * Callers supply sensorId and value. appVersionName, name and valueType keep their defaults unless
 * overridden.
 */
data class PowerPlugSetTimerPresetRequest(
    @SerializedName("appVersionName")
    val appVersionName: String? = "quatetro_v1",

    @SerializedName("sensorId")
    val sensorId: String,

    @SerializedName("value")
    val value: TimerPresetField,

    @SerializedName("name")
    val name: String = Sensor.Field.COUNTDOWN_TIMER_PRESET.fieldName,

    @SerializedName("valueType")
    val valueType: String = "powerplug",
)
