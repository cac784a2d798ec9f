package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.location.Sensor

/**
 * Cancel disabling timer
 * @param appVersionName - "quatetro_v1" by default
 * @param sensorId - required
 * @param value - always Unit
 * @param name - field name of [Sensor.Field.COUNTDOWN_TIMER_SETTING] by default
 * @param valueType - "powerplug" by default
 */
data class PowerPlugDisableTimerRequest(
    @SerializedName("appVersionName")
    val appVersionName: String? = "quatetro_v1",
    @SerializedName("sensorId")
    val sensorId: String,
    @SerializedName("value")
    val value: Unit = Unit,
    @SerializedName("name")
    val name: String = Sensor.Field.COUNTDOWN_TIMER_SETTING.fieldName,
    @SerializedName(value = "valueType")
    val valueType: String = "powerplug"
)
