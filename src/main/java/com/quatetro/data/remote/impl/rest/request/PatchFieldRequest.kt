/*
 * Gson body carrying a single @Expose string serialized under key "value".
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PatchFieldRequest(
    @SerializedName("value")
    @Expose
    val value: String
)
