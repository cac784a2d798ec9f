/*
 * Holds a token, a cloud address and a network description, each marked @Expose and mapped by Gson
 * to the named JSON key.
 */
package com.quatetro.domain.contract.wifi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceConfig (
    @Expose
    @SerializedName("token")
    val token: String,

    @Expose
    @SerializedName("cloudAddress")
    val cloudAddress: String,

    @Expose
    @SerializedName("network")
    val network: NetworkDescription

)
