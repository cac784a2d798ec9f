/*
 * Carries the identifiers and password sent to request a device provisioning token.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

/**
 * The deviceId property goes out under the JSON key "cameraId".
 */
class DeviceProvisionTokenRequest(
    @SerializedName("cameraId") val deviceId: String,
    @SerializedName("locationId") val locationId: Long,
    @SerializedName("userId") val userId: String,
    @SerializedName("password") val password: String
)
