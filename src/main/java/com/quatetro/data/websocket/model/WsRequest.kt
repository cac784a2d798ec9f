/*
 * Wraps a typed request; requestData travels under the JSON key payload, and requestId may be
 * null.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WsRequest(
    @SerializedName("type") val type: WSSubscriptionType,
    @SerializedName("payload") val requestData: WsRequestData,
    @SerializedName("requestId") val requestId: Long?
)
