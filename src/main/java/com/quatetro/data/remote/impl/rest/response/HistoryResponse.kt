/*
 * Gson reads one page of a location's event history into this, with the events and the paging
 * counts beside them.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName
import com.quatetro.data.websocket.model.WSLocationEventPayload

data class HistoryResponse(
    @SerializedName("currentPage") val currentPage: Int,
    @SerializedName("entities") val entities: List<WSLocationEventPayload>,
    @SerializedName("locationId") val locationId: String,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("totalCount") val totalCount: Int
)
