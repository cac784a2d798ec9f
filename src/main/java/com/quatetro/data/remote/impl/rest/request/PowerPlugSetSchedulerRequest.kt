/*
 * Defines the JSON body that sets a power plug's weekly scheduler. Gson writes each property under
 * its @SerializedName key, so the Kotlin property type goes out as valueType.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.data.remote.impl.rest.response.SchedulersField
import com.quatetro.domain.models.location.Sensor

/**
 * Callers pass only sensorId, value and timestamp. The other three properties have fixed defaults.
 */
data class PowerPlugSetSchedulerRequest(
    @SerializedName("appVersionName")
    val appVersionName: String? = "quatetro_v1",

    @SerializedName("valueType")
    val type: String = "powerplug",

    @SerializedName("name")
    val name: String = Sensor.Field.WEEKLY_SCHEDULER_SETTING.fieldName,

    @SerializedName("sensorId")
    val sensorId: String,

    @SerializedName("value")
    val value: List<SchedulersField>,

    @SerializedName("timestamp")
    val timestamp: Long,
)
