package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

/**
 * The temporary token the device is provisioned with.
 */
data class DeviceProvisionTokenResponse(
    @SerializedName("token")
    val token: String,
)
