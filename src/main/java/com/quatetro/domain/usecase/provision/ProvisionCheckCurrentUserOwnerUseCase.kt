/*
 * Looks up the endpoints for a device and returns the first whose deviceId matches and whose
 * status is "ACTIVE", wrapped in DataWrapper; the wrapped value is null when none qualifies.
 */
package com.quatetro.domain.usecase.provision

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.device.EndPointResult
import io.reactivex.Single
import javax.inject.Inject

class ProvisionCheckCurrentUserOwnerUseCase @Inject constructor(
    private val provisionSection: DataSource.ProvisionSection
) {

    fun execute(deviceId: String): Single<DataWrapper<EndPointResult>> {
        return provisionSection.getEndpoints(deviceId).map {
            DataWrapper(it.firstOrNull { ep -> ep.deviceId == deviceId && ep.status == "ACTIVE" })
        }
    }
}
