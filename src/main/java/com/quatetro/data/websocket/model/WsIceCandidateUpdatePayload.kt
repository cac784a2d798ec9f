/*
 * Gson model of one ICE candidate update: the candidate string, its media line index and mid, and
 * a sessionId string.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WsIceCandidateUpdatePayload(
    @SerializedName("candidate")
    val candidate: String,
    @SerializedName("sdpMLineIndex")
    val sdpMLineIndex: Int,
    @SerializedName("sdpMid")
    val sdpMid: String,
    @SerializedName("sessionId")
    val sessionId: String
)
