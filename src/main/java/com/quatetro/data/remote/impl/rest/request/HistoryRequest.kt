/*
 * Asks for one page of a location's history between the from and to timestamps.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class HistoryRequest(
    @SerializedName("from") val from: Long,
    @SerializedName("locationId") val locationId: Long,
    @SerializedName("page") val page: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("to") val to: Long
)
