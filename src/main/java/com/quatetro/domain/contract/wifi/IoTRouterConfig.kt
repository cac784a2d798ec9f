/*
 * Same shape as DeviceConfig plus an email field; all four fields are marked @Expose and mapped by
 * Gson to the given JSON keys.
 */
package com.quatetro.domain.contract.wifi

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IoTRouterConfig (

    @Expose
    @SerializedName("token")
    val token: String,

    @Expose
    @SerializedName("cloudAddress")
    val cloudAddress: String,

    @Expose
    @SerializedName("email")
    val email: String,

    @Expose
    @SerializedName("network")
    val network: NetworkDescription

)
