/*
 * Gson body carrying one @Expose location id as a Long under "locationId".
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostLocationId(
    @SerializedName("locationId")
    @Expose
    val locationId: Long
)
