/*
 * Gson request body that turns one of a sensor's two relay channels on or off, with valueType
 * fixed to relay and the current time as timestamp.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.location.Sensor

data class MiniRelayEnableRequest(
    @SerializedName("appVersionName")
    val appVersionName: String? = "quatetro_v1",
    @SerializedName("valueType")
    val type: String = "relay",
    @SerializedName("name")
    val name: String,
    @SerializedName("sensorId")
    val sensorId: String,
    @SerializedName("value")
    val value: Boolean,
    @SerializedName("timestamp")
    val timestamp: Long,
) {
    companion object {
        /**
         * first picks Q1_ENABLED, otherwise Q2_ENABLED, as name, so create(id, false, true) sends
         * Q2_ENABLED's field name with value true.
         */
        fun create(
            sensorId: String,
            first: Boolean,
            enable: Boolean
        ) = MiniRelayEnableRequest(
            name = if (first) Sensor.Field.Q1_ENABLED.fieldName else Sensor.Field.Q2_ENABLED.fieldName,
            sensorId = sensorId,
            value = enable,
            timestamp = System.currentTimeMillis()
        )
    }
}
