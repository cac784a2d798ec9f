/*
 * Stops pairing on the given gateway endpoint by returning the pairing section's stopPairing
 * Completable directly, with no scheduling or error handling added.
 */
package com.quatetro.domain.usecase.pairing

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class StopPairingUseCase @Inject constructor(
    private val stopPairingSection: DataSource.PairingSection
) {

    fun execute(gatewayEndpointId: String): Completable {
        return stopPairingSection.stopPairing(gatewayEndpointId)
    }
}
