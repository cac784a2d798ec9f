/*
 * Request body for a conditioner command: power is required, while temp, wind and mode are
 * nullable strings.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class CommandConditionerReq(
    @SerializedName("power")
    val power: String,
    @SerializedName("temp")
    val temp: String?,
    @SerializedName("wind")
    val wind: String?,
    @SerializedName("mode")
    val mode: String?
)
