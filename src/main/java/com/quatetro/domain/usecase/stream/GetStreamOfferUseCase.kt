/*
 * Passes an endpoint id, SDP text and session id to the stream data source's getOffer and returns
 * its Single of String without transforming it.
 */
package com.quatetro.domain.usecase.stream

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Single
import javax.inject.Inject

class GetStreamOfferUseCase @Inject constructor(
        private val streamRepository: DataSource.StreamSection
) {

    fun execute(endpointId: String, sdp: String, sessionId: String): Single<String> =
            streamRepository.getOffer(endpointId, sdp, sessionId)

}
