/*
 * Gson body that arms or disarms the camera. Only value has to be given; the other fields default
 * to fixed strings.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class ArmDeviceRequest(
    @SerializedName("appVersionName")
    val appVersionName: String? = "quatetro_v1",
    @SerializedName("valueType")
    val type: String = "camera",
    @SerializedName("name")
    val name: String = "armed",
    @SerializedName("value")
    val value: Boolean
)
