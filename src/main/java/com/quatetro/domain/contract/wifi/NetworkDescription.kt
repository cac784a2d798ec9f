/*
 * Describes one Wi-Fi network for Gson, where ssid and pskKey must be given and the other four
 * fields fall back to fixed strings.
 */
package com.quatetro.domain.contract.wifi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NetworkDescription(
    @SerializedName("ssid") @Expose val ssid: String,
    @SerializedName("pskKey") @Expose val pskKey: String,
    @SerializedName("interface") @Expose val connectionInterface: String = "WIRELESS",
    @SerializedName("authMod") @Expose val authMod: String = "auto",
    @SerializedName("encType") @Expose val encType: String = "auto",
    @SerializedName("ipConfig") @Expose val ipConfig: String = "DHCP",
)
