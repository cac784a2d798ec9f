/*
 * Declares the contract a camera stream screen uses: event and state streams, the signaling steps
 * connect, createOffer, setAnswer and addIceCandidates, release, plus the video holder and control
 * interfaces it inherits.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core

import com.quatetro.domain.models.camera.IceCandidateModel
import io.reactivex.Observable
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

interface StreamController: StreamVideoHolder, StreamControls {
    fun getEvents(): Observable<Event>
    fun getState(): Observable<StreamState>
    val isInitialized: Boolean
    fun connect( onIceCandidate: (IceCandidate) -> Unit)
    fun createOffer(endpointId:String,onCreated: (SessionDescription) -> Unit)
    fun setAnswer(answer: String)
    fun addIceCandidates(candidates: List<IceCandidateModel>)
    fun release()

    /**
     * One-off notifications emitted through getEvents.
     */
    sealed class Event {

        object VideoSaved : Event()
        object StartVideoRecord: Event()
        object SomethingWentWrong : Event()
    }

}
