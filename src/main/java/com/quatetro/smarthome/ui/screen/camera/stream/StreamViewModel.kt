/*
 * Runs the signalling for a camera stream over SDP and ICE. init creates a per-session id and
 * loads device details into State; sendOffer posts the local SDP and emits the remote answer;
 * candidates go out through sendIceCandidate and come in through subscribeToIceCandidateUpdates,
 * all keyed by that session id. Remote candidates that arrive before the answer are held back and
 * posted after SetAnswer, so the view gets the answer first. init must run first, because
 * sessionId is lateinit and endpointId comes from State.
 */
package com.quatetro.smarthome.ui.screen.camera.stream

import com.quatetro.domain.models.camera.IceCandidateModel
import com.quatetro.domain.usecase.stream.GetStreamCandidateUseCase
import com.quatetro.domain.usecase.stream.GetStreamOfferUseCase
import com.quatetro.domain.usecase.stream.UpdateStreamCandidatesUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.firmwareUpdate
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.disposables.Disposable

import java.util.UUID

import javax.inject.Inject

class StreamViewModel @Inject constructor(
    private val getOffer: GetStreamOfferUseCase,
    private val getDeviceDetails: GetUIDeviceUseCase,
    private val getCandidate: GetStreamCandidateUseCase,
    private val updateStreamCandidatesUseCase: UpdateStreamCandidatesUseCase
) : StatefulViewModel<StreamViewModel.State, StreamViewModel.Event>() {

    /**
     * Set to true when the answer arrives, not when the offer is sent. It decides whether incoming
     * candidate batches are buffered or posted at once.
     */
    private var offerSent: Boolean = false
    /**
     * Assigned only by the first init call. Any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sessionId: String
    // Candidates received before the answer arrives are held here and posted afterwards
    private val candidates = mutableListOf<List<IceCandidateModel>>()
    private var updateCandidateDisposable: Disposable? = null

    fun init(uniqueId: String) {
        // Once State exists, later calls do nothing, so the first sessionId and endpointId are
        // kept and the device is not reloaded.
        if (currentState == null) {
            sessionId = UUID.randomUUID().toString()
            putState(State(uniqueId))

            getDeviceDetails.execute(uniqueId)
                .subscribeOnIoObserveOnMain()
                .subscribe(
                    { processCameraInfo(it) },
                    { defaultHandleException(it) }
                )
                .addToClearedDisposable()
        }
    }

    fun sendOffer(sdp: String) {
        getOffer.execute(currentStateNotNull.endpointId, sdp,sessionId)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { onOfferReceived(it) },
                {
                    defaultHandleException(it)
                    postEvent(Event.ErrorGettingAnswer)
                }
            ).addToClearedDisposable()
    }

    fun sendIceCandidate(sdp: String, sdpMLineIndex: Int, sdpMid: String) {
        getCandidate.execute(currentStateNotNull.endpointId,sdp, sdpMLineIndex, sdpMid,sessionId)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                {},
                {
                    postEvent(Event.ErrorGettingAnswer)
                    defaultHandleException(it)
                }
            ).addToClearedDisposable()
    }

    fun subscribeToIceCandidateUpdates() {
        // The handle is kept so that unsubscribeIceCandidateUpdates can stop this stream. The
        // filter drops empty batches before they can reach the buffer or the view.
        updateCandidateDisposable = updateStreamCandidatesUseCase.execute(sessionId)
            .subscribeOnIoObserveOnMain()
            .filter { it.isNotEmpty() }
            .subscribe(
                { onCandidateReceived(it) },
                {
                    postEvent(Event.ErrorGettingAnswer)
                    defaultHandleException(it)
                }
            ).addToClearedDisposable()
    }

    private fun processCameraInfo(device: UIDevice) {
        // If there is no State, the device result is dropped.
        currentState?.let {
            putState(
                it.copy(
                    isUpdating = device.firmwareUpdate,
                    isOnline = device.online,
                    imagePath = device.imageUrl,
                    uiDevice = device
                )
            )
        }
    }


    /**
     * Resetting offerSent and clearing the buffer means a later offer starts out buffering again,
     * with no batches left over from before.
     */
    fun unsubscribeIceCandidateUpdates() {
        updateCandidateDisposable?.dispose()
        candidates.clear()
        offerSent = false
    }

    /**
     * The parameter shadows the field, so the buffer is reached through this.candidates.
     */
    private fun onCandidateReceived(candidates: List<IceCandidateModel>) {
        if (!offerSent) {
            this.candidates.add(candidates)
        } else {
            postEvent(Event.SetCandidates(candidates))
        }
    }

    /**
     * Order matters here. If two batches were buffered, the events are SetAnswer, then
     * SetCandidates(b1), then SetCandidates(b2). Because the flag is set first, any later batch is
     * posted directly.
     */
    private fun onOfferReceived(dto: String) {
        offerSent = true
        postEvent(Event.SetAnswer(dto))
        candidates.forEach {
            postEvent(Event.SetCandidates(it))
        }
    }

    sealed class Event {
        data class SetAnswer(val answerSdp: String) : Event()
        data class SetCandidates(val candidates: List<IceCandidateModel>) : Event()
        object ErrorGettingAnswer : Event()
    }

    data class State(
        val endpointId: String,
        val remoteAnswerSdp: String? = null,
        val isUpdating: Boolean = false,
        val isOnline: Boolean = false,
        val imagePath: String? = null,
        val uiDevice: UIDevice? = null,
    )
}
