/*
 * Asks the provision data source to send a request to the owner of the given device, returning its
 * Completable unchanged.
 */
package com.quatetro.domain.usecase.provision

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Completable

import javax.inject.Inject

class SendRequestToDeviceOwnerUseCase @Inject constructor(
    private val provisionSection: DataSource.ProvisionSection
) {

    fun execute(deviceId: String): Completable {
        return provisionSection.sendRequestToDeviceOwner(deviceId)
    }
}
