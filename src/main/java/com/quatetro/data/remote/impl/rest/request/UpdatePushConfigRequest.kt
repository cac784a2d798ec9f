/*
 * Request body for updating a sensor's push configuration, carrying a PushConfig value together
 * with the target sensor id.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.device.PushConfig
import com.quatetro.domain.models.location.Sensor

/**
 * Only sensorId and value have no defaults; name falls back to the PUSH_CONFIG field name and
 * valueType to a fixed string.
 */
data class UpdatePushConfigRequest(
    @SerializedName(value = "appVersionName")
    val appVersionName: String? = "quatetro_v1",
    @SerializedName(value = "sensorId")
    val sensorId: String?,
    @SerializedName(value = "value")
    val value: PushConfig,
    @SerializedName(value = "name")
    val name: String = Sensor.Field.PUSH_CONFIG.fieldName,
    @SerializedName(value = "valueType")
    val valueType: String = "powerplug",
)
