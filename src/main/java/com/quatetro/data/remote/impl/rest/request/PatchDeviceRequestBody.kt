/*
 * Gson body carrying a single string under key "value", marked @Expose.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PatchDeviceRequestBody(
    @SerializedName("value")
    @Expose
    val value: String
)
