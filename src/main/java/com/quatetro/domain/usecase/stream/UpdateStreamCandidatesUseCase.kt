/*
 * Exposes the stream data source's Flowable of ICE candidate lists for one session id, so callers
 * receive each list that source emits for the session.
 */
package com.quatetro.domain.usecase.stream

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.IceCandidateModel
import io.reactivex.Flowable
import javax.inject.Inject

class UpdateStreamCandidatesUseCase @Inject constructor(
        private val streamRepository: DataSource.StreamSection
) {

    fun execute(sessionId: String): Flowable<List<IceCandidateModel>> {
        return streamRepository.subscribeToIceCandidateUpdates(sessionId)
    }

}
