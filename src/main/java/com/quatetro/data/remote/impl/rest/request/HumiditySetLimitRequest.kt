/*
 * Gson request body that sets an integer humidity limit on one named field of a sensor, with
 * appVersionName and valueType left at their defaults.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.location.Sensor

data class HumiditySetLimitRequest(
    @SerializedName("appVersionName")
    val appVersionName: String? = "quatetro_v1",
    @SerializedName("valueType")
    val type: String = "humidity",
    @SerializedName("name")
    val name: String,
    @SerializedName("sensorId")
    val sensorId: String,
    @SerializedName("value")
    val value: Int,
    @SerializedName("timestamp")
    val timestamp: Long,
) {
    companion object {
        /**
         * Uses the field's fieldName as name and stamps timestamp with the current epoch
         * milliseconds at call time.
         */
        fun create(
            sensorId: String,
            field: Sensor.Field,
            value: Int
        ) = HumiditySetLimitRequest(
            name = field.fieldName,
            sensorId = sensorId,
            value = value,
            timestamp = System.currentTimeMillis()
        )
    }
}
