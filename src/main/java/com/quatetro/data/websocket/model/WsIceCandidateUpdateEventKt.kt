/*
 * Maps a received ICE candidate event to the domain IceCandidateModel, passing the four payload
 * fields and leaving the envelope type, timestamp and id behind.
 */
@file:JvmName("WsIceCandidateUpdateEventKt")

package com.quatetro.data.websocket.model

import com.quatetro.domain.models.camera.IceCandidateModel

fun WsIceCandidateUpdateEvent.toIceCandidateModel() : IceCandidateModel = IceCandidateModel(
    candidate = payload.candidate,
    sdpMLineIndex = payload.sdpMLineIndex,
    sdpMid = payload.sdpMid,
    sessionId = payload.sessionId
)
