/*
 * Gson request body that sets a camera's noPushOnMotion setting to a boolean value.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

/**
 * Only value must be passed; timestamp is taken from the clock when the object is built, and
 * endpointId defaults to null.
 */
data class CameraNoPushOnMotionApiField(
    @SerializedName("endpointId")
    val endpointId: String? = null,

    @SerializedName("value")
    val value: Boolean,

    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis(),

    @SerializedName("appVersionName")
    val appVersionName: String = "quatetro_v1",

    @SerializedName("name")
    val name: String = "noPushOnMotion",

    @SerializedName("valueType")
    val valueType: String = "camera"
)
