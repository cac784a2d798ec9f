/*
 * Sends a reboot command for an endpoint through the device data section and completes when that
 * call completes.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Completable

import javax.inject.Inject

class RebootDeviceUseCase @Inject constructor(
    private val deviceSection: DataSource.DeviceSection
) {

    fun execute(endpointId: String): Completable = deviceSection.invokeRebootDevice(endpointId)
}
