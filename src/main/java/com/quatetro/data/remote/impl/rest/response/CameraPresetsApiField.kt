/*
 * Gson-mapped record that carries camera presets as one string value, together with endpoint,
 * timestamp, app version, value type and name. All fields except value are nullable and have
 * defaults.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class CameraPresetsApiField(
    @SerializedName("endpointId")
    val endpointId: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = 0L,
    @SerializedName("appVersionName")
    val appVersionName: String? = "quatetro_v1",
    @SerializedName("valueType")
    val type: String? = "camera",
    @SerializedName("name")
    val name: String? = "cameraPresets",
    @SerializedName("value")
    val value: String
)
