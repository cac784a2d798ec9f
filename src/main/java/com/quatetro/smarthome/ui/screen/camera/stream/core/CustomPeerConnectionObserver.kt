/*
 * Adapts WebRTC peer connection callbacks into three caller-supplied lambdas: new local ICE
 * candidates, connection-state changes and added remote streams. The remaining observer callbacks
 * forward nothing, so only these three events reach callers. The class is open, and the factory
 * that creates a peer connection builds one instance for it.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core

import com.quatetro.domain.util.simpleTag
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver

open class CustomPeerConnectionObserver(
    logTag: String,
    private val onIceCandidateListener: (iceCandidate: IceCandidate) -> Unit,
    private val connectionStateListener: (isInitialization: Boolean, isEstablish: Boolean, isDisconnection: Boolean) -> Unit,
    private val onAddStreamListener: (mediaStream: MediaStream) -> Unit
) :
    PeerConnection.Observer {

    private var logTag = "WEB_RTC"

    init {
        // The constructor parameter shadows the property here, so this.logTag is the default and
        // the bare name is the argument; for example "localPeerCreation" gives "WEB_RTC
        // localPeerCreation".
        this.logTag = "${this.logTag} $logTag"
    }

    override fun onIceCandidate(iceCandidate: IceCandidate) {
        simpleTag
        onIceCandidateListener.invoke(iceCandidate)
    }

    override fun onAddStream(mediaStream: MediaStream) {
        onAddStreamListener.invoke(mediaStream)
        simpleTag
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
        // At most one flag is true: CONNECTED yields (false, true, false), while NEW, FAILED,
        // CLOSED or a null state yield all three false.
        connectionStateListener.invoke(
            newState == PeerConnection.PeerConnectionState.CONNECTING,
            newState == PeerConnection.PeerConnectionState.CONNECTED,
            newState == PeerConnection.PeerConnectionState.DISCONNECTED
        )
        simpleTag
    }

    override fun onSignalingChange(signalingState: PeerConnection.SignalingState) {
        simpleTag
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
        simpleTag
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        simpleTag
    }

    override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState) {
        simpleTag
    }

    override fun onIceCandidatesRemoved(iceCandidates: Array<out IceCandidate>) {
        simpleTag
    }

    override fun onRemoveStream(mediaStream: MediaStream) {
        simpleTag
    }

    override fun onDataChannel(dataChannel: DataChannel) {
        simpleTag
    }

    override fun onRenegotiationNeeded() {
        simpleTag
    }

    override fun onAddTrack(rtpReceiver: RtpReceiver, mediaStreams: Array<out MediaStream>) {
        simpleTag
    }
}
