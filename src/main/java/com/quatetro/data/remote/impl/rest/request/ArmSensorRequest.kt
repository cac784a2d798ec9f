/*
 * Gson body that arms or disarms one sensor, chosen by sensorId. The type property is written as
 * "valueType", and the version, type and name default to fixed strings.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class ArmSensorRequest(
    @SerializedName("appVersionName")
    val appVersionName: String? = "quatetro_v1",
    @SerializedName("valueType")
    val type: String = "sensor",
    @SerializedName("name")
    val name: String = "armed",
    @SerializedName("sensorId")
    val sensorId: String,
    @SerializedName("value")
    val value: Boolean
)
