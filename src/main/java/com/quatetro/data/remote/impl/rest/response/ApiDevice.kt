/*
 * Gson response model for one device in a location payload, with JSON keys bound by
 * SerializedName. Some keys map to other property names, such as "connectivityTs" to
 * connectivityDate and "firmwareVersion" to fwVersion.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.location.MetaData

/**
 * Sensors arrive nested as ApiSensor entries, while metadata is read straight into the domain
 * MetaData type. The paired Boolean and Long fields hold a flag and its "Ts" value for
 * connectivity and for OTA updating.
 */
data class ApiDevice(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("endpoint")
    val endpoint: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("userRole")
    val userRole: String?,
    @SerializedName("pictureUrl")
    val pictureUrl: String?,
    @SerializedName("connectivity")
    val connectivity: Boolean,
    @SerializedName("connectivityTs")
    val connectivityDate: Long,
    @SerializedName("otaUpdating")
    val OTAUpdating: Boolean,
    @SerializedName("otaUpdatingTs")
    val OTAUpdateDate: Long,
    @SerializedName("firmwareVersion")
    val fwVersion: String?,
    @SerializedName("metadata")
    val metadata: MetaData?,
    @SerializedName("sensors")
    val sensors: List<ApiSensor>,
    @SerializedName("fields")
    val fields: List<Field>? = null
)
