/*
 * Gson-mapped WebRTC ICE candidate, with its media line index and mid, tied to a session by
 * sessionId.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class IceCandidateApi(
    @SerializedName("candidate")
    val candidate: String,
    @SerializedName("sdpMLineIndex")
    val sdpMLineIndex: Int,
    @SerializedName("sdpMid")
    val sdpMid: String,
    @SerializedName("sessionId")
    val sessionId: String,
)
