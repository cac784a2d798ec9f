/*
 * Holds one named value that is a list of strings, with optional endpoint, sensor, timestamp and
 * app version tags, each bound to its JSON key for Gson.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class DeviceStringListApiField(
    @SerializedName("endpointId")
    val endpointId: String? = null,
    @SerializedName("sensorId")
    val sensorId: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = 0,
    @SerializedName("appVersionName")
    val appVersionName: String? = "quatetro_v1",
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: List<String>
)
