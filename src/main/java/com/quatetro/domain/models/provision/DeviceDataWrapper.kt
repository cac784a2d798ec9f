/*
 * Wraps DeviceData so that Gson reads or writes it under a device JSON key.
 */
package com.quatetro.domain.models.provision

import com.google.gson.annotations.SerializedName

data class DeviceDataWrapper(
    @SerializedName("device") val deviceData: DeviceData
)
