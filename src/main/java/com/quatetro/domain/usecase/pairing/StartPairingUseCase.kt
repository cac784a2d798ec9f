/*
 * Starts pairing on the given gateway endpoint by returning the pairing section's Completable
 * unchanged. StopPairingUseCase undoes this.
 */
package com.quatetro.domain.usecase.pairing

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class StartPairingUseCase @Inject constructor(
    private val pairingSection: DataSource.PairingSection
) {

    fun execute(gatewayEndpointId: String): Completable {
        return pairingSection.startPairing(gatewayEndpointId)
    }
}
