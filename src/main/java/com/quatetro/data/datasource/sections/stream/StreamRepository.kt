/*
 * Relays stream signaling between the client and the server for one session id. The REST API
 * exchanges the session description and sends local ICE candidates one at a time. Remote
 * candidates arrive over the websocket and are grouped into batches.
 */
package com.quatetro.data.datasource.sections.stream

import com.quatetro.data.model.mapper.toIceCandidateUpdateEvent
import com.quatetro.data.remote.impl.rest.api.StreamApi
import com.quatetro.data.remote.impl.rest.request.GetOfferRequest
import com.quatetro.data.remote.impl.rest.request.IceCandidateApi
import com.quatetro.data.websocket.WebSocketInteractor
import com.quatetro.data.websocket.model.WSTopic
import com.quatetro.data.websocket.model.toIceCandidateModel
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.IceCandidateModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StreamRepository @Inject constructor(
    private val streamApi: StreamApi,
    private val socketInteractor: WebSocketInteractor
) : DataSource.StreamSection {

    /**
     * Posts the caller's SDP together with the session id and returns only the sdp field of the
     * response; request failures surface as a Single error.
     */
    override fun getOffer(endpointId: String, sdp: String, sessionId: String): Single<String> {
        return streamApi.getOffer(endpointId, GetOfferRequest(sdp, sessionId)).map { it.sdp }
    }

    override fun getCandidate(
        endpointId: String,
        candidate: String,
        sdpMLineIndex: Int,
        sdpMid: String,
        sessionId: String
    ): Completable {
        // Sends one local candidate per call, so callers invoke this once for each candidate they
        // gather.
        return streamApi.getCandidate(
            endpointId,
            IceCandidateApi(candidate, sdpMLineIndex, sdpMid, sessionId)
        )
    }

    /**
     * Subscribes to the candidate-update topic, filtered by a payload holding the session id. Each
     * message is mapped to one IceCandidateModel, and the buffer then emits a list every second,
     * which can be empty when nothing arrived in that second.
     */
    override fun subscribeToIceCandidateUpdates(sessionId: String): Flowable<List<IceCandidateModel>> {
        return socketInteractor
            .subscribe(
                WSTopic.UPDATE_ICE_CANDIDATES,
                setOf(WebSocketInteractor.Payload(sessionId))
            )
            .map { it.toIceCandidateUpdateEvent().toIceCandidateModel() }
            .buffer(1, TimeUnit.SECONDS)
    }
}
