/*
 * Carries an ICE candidate string with its SDP m-line index, mid and session id.
 */
package com.quatetro.domain.models.camera

data class IceCandidateModel(
    val candidate: String,
    val sdpMLineIndex: Int,
    val sdpMid: String,
    val sessionId: String,
)
