/*
 * Gson-mapped record for one named boolean value from a device, with optional endpoint and sensor
 * ids. When built in Kotlin, timestamp defaults to 0 and app version to a fixed tag, while name
 * and value must be given.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class DeviceBooleanApiField(
    @SerializedName("endpointId")
    val endpointId: String? = null,
    @SerializedName("sensorId")
    val sensorId: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = 0L,
    @SerializedName("appVersionName")
    val appVersionName: String? = "quatetro_v1",
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: Boolean
)
