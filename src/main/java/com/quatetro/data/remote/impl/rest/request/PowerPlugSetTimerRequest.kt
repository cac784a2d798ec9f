/*
 * Defines the JSON body that sets a countdown timer on a power plug. It has the same shape as the
 * preset request, but value is a TimerField and name defaults to the timer setting field.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.data.remote.impl.rest.response.TimerField
import com.quatetro.domain.models.location.Sensor

/**
 * Like the preset request, it carries no timestamp.
 */
data class PowerPlugSetTimerRequest(
    @SerializedName("appVersionName")
    val appVersionName: String? = "quatetro_v1",

    @SerializedName("sensorId")
    val sensorId: String,

    @SerializedName("value")
    val value: TimerField,

    @SerializedName("name")
    val name: String = Sensor.Field.COUNTDOWN_TIMER_SETTING.fieldName,

    @SerializedName("valueType")
    val valueType: String = "powerplug",
)
