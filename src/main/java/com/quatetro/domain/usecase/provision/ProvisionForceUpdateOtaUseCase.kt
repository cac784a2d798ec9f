/*
 * Asks the server to start an OTA update for the given endpoint; any failure is swallowed, so the
 * returned Completable never signals an error.
 */
package com.quatetro.domain.usecase.provision

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class ProvisionForceUpdateOtaUseCase @Inject constructor(
    private val provisionSection: DataSource.ProvisionSection
) {

    fun execute(endPointId: String): Completable {
        return provisionSection.sendRequestUpdateOta(endPointId)
            .onErrorResumeNext {
                Completable.complete()
            }
    }
}
