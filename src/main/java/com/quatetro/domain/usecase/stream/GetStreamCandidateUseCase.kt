/*
 * Forwards one ICE candidate, with its media line index, media id, endpoint and session, to the
 * stream data source and returns that source's Completable unchanged.
 */
package com.quatetro.domain.usecase.stream

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class GetStreamCandidateUseCase @Inject constructor(
        private val streamRepository: DataSource.StreamSection
) {

    fun execute(
            endpointId: String,
            candidate: String,
            sdpMLineIndex: Int,
            sdpMid: String,
            sessionId: String
    ): Completable {
        return streamRepository.getCandidate(endpointId, candidate, sdpMLineIndex, sdpMid, sessionId)
    }

}
