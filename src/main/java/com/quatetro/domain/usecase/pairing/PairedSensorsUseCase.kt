/*
 * Streams sensor pairing events for the current user, using the user's first value and an optional
 * timestamp.
 */
package com.quatetro.domain.usecase.pairing

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.websocket.events.SensorEvent
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import io.reactivex.Flowable
import javax.inject.Inject

class PairedSensorsUseCase @Inject constructor(
    private val currentUser: GetCurrentUserUseCase,
    private val pairingSection: DataSource.PairingSection
) {

    fun execute(timeStamp: Long? = null): Flowable<SensorEvent> {
        // firstOrError fails if the user stream completes empty. A null data or UID throws
        // IllegalStateException, which ends the stream with an error.
        return currentUser.execute().firstOrError().map { it.data?.UID ?: throw IllegalStateException("Email must be not null") }.toFlowable().flatMap {
            pairingSection.getPairedSensors(it, timeStamp)
        }
    }
}
