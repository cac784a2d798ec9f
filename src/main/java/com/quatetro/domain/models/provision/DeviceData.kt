/*
 * Gson maps these fields to the JSON keys wifi_pass, wifi_ssid and id.
 */
package com.quatetro.domain.models.provision

import com.google.gson.annotations.SerializedName

data class DeviceData(
    @SerializedName("wifi_pass") val wifiPassword: String,
    @SerializedName("wifi_ssid") val wifiSSID: String,
    @SerializedName("id") val deviceId: String
)
