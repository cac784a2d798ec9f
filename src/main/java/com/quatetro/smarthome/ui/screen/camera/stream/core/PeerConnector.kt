/*
 * Drives one WebRTC offer/answer exchange for a remote stream: connect builds the peer connection,
 * createOffer produces a bitrate-capped local offer, setAnswer applies it together with the remote
 * answer, and addIceCandidates feeds in remote candidates. Every call goes through the nullable
 * peerConnection, so calls made before connect or after release do nothing. The offer is held in
 * localOffer between createOffer and setAnswer.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core

import android.content.Context
import com.quatetro.domain.models.camera.IceCandidateModel
import com.quatetro.smarthome.ui.screen.camera.stream.core.record.AudioSamplesInterceptor
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

class PeerConnector(
    context: Context,
    inputSamplesInterceptor: AudioSamplesInterceptor,
    private val onIceCandidate:  (iceCandidate: IceCandidate) -> Unit,
    private val connectionStateListener: (Boolean, Boolean, Boolean) -> Unit,
    private val gotRemoteStream: (stream: MediaStream) -> Unit,
    private val iceServers: List<String>

) {
    val connectionFactory = StreamConnectionFactory(context, inputSamplesInterceptor)

    private var peerConnection: PeerConnection? = null
    private var localOffer: SessionDescription? = null

    fun connect() {
        // The listener reads the field when a candidate arrives, so it adds the candidate to
        // whichever connection is stored at that moment before handing it to the caller.
        peerConnection = connectionFactory.createConnection(
            iceServers = iceServers,
            onIceCandidateListener = {
                peerConnection?.addIceCandidate(it)
                onIceCandidate.invoke(it)
            },
            connectionStateListener = connectionStateListener,
            onAddStreamListener = gotRemoteStream
        )
    }

    fun createOffer(
        bitrate: Int,
        onCreated: (SessionDescription) -> Unit,
    ) {
        val constraints = MediaConstraints()
        constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
        constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        peerConnection?.createOffer(CustomSdpObserver("LocalOfferCreate", {
            var bitrateSdp = it.description
            // Insert the video bandwidth limit two lines below the "m=video" line
            bitrateSdp =
                bitrateSdp.lines().toMutableList().also { sdpLines ->
                    val mLineIndex =
                        sdpLines.indexOfFirst { line -> line.startsWith("m=video") }
                    // For lines "m=video ..." and "c=IN ..." at 4 and 5, "b=AS:500" lands at 6,
                    // right after the c= line; b=AS is in kilobits per second. With no m=video
                    // line the index is -1 and the line goes in at 1.
                    sdpLines.add(mLineIndex + 2, "b=AS:$bitrate")
                }
                    .joinToString("\r\n")

            val offer = SessionDescription(it.type, bitrateSdp)
            // Kept because the local description is only set in setAnswer, and it must be this
            // modified SDP rather than the original.
            localOffer = offer
            onCreated.invoke(offer)
        }), constraints)

    }

    fun setAnswer(answer: String) {

        // The local offer is set before the remote answer, since WebRTC accepts an answer only in
        // the have-local-offer state; localOffer must already hold the result of createOffer.
        peerConnection?.setLocalDescription(
            CustomSdpObserver("LocalOfferSet"),
            localOffer
        )

        peerConnection?.setRemoteDescription(
            CustomSdpObserver("RemoteAnswerSet"),
            SessionDescription(SessionDescription.Type.ANSWER, answer)
        )

    }

    fun addIceCandidates(candidates: List<IceCandidateModel>) {
        candidates.forEach {
            peerConnection?.addIceCandidate(
                IceCandidate(
                    it.sdpMid,
                    it.sdpMLineIndex,
                    it.candidate
                )
            )
        }

    }

    fun release() {
        localOffer = null
        peerConnection?.dispose()
        peerConnection = null
    }
}
