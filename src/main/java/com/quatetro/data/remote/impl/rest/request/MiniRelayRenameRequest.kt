/*
 * Gson request body that gives one of a sensor's two relay channels a new name, sent as the string
 * value, with valueType fixed to relay.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.location.Sensor

data class MiniRelayRenameRequest(
    @SerializedName("appVersionName")
    val appVersionName: String? = "quatetro_v1",
    @SerializedName("valueType")
    val type: String = "relay",
    @SerializedName("name")
    val name: String,
    @SerializedName("sensorId")
    val sensorId: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("timestamp")
    val timestamp: Long,
) {
    companion object {
        /**
         * first picks Q1_NAME, otherwise Q2_NAME, as name, so create(id, true, "Pump") sends
         * Q1_NAME's field name with value "Pump", timestamped now.
         */
        fun create(
            sensorId: String,
            first: Boolean,
            newName: String
        ) = MiniRelayRenameRequest(
            name = if (first) Sensor.Field.Q1_NAME.fieldName else Sensor.Field.Q2_NAME.fieldName,
            sensorId = sensorId,
            value = newName,
            timestamp = System.currentTimeMillis()
        )
    }
}
