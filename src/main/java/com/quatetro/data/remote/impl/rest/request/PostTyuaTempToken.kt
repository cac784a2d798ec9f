/*
 * Gson body carrying one @Expose location id under key "locationId".
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostTyuaTempToken(
    @SerializedName("locationId")
    @Expose
    val locationId: Long,
)
