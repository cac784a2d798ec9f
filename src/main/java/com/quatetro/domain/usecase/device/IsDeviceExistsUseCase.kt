/*
 * Asks the device data section whether a device with the given id exists, emitting a single
 * Boolean answer.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Single

import javax.inject.Inject

class IsDeviceExistsUseCase @Inject constructor(
    private val deviceSection: DataSource.DeviceSection
){
    fun execute(deviceId: String): Single<Boolean> =
        deviceSection.isDeviceExists(deviceId)
}
