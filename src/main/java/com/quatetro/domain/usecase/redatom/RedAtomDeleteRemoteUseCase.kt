/*
 * Deletes a remote for an endpoint and sensor by passing both ids straight to the RedAtom data
 * source.
 */
package com.quatetro.domain.usecase.redatom

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class RedAtomDeleteRemoteUseCase @Inject constructor(
    private val redAtomSection: DataSource.RedAtomSection
) {
    fun execute(endpointId: String, sensorId: String): Completable =
        redAtomSection.deleteRemote(endpointId, sensorId)
}
