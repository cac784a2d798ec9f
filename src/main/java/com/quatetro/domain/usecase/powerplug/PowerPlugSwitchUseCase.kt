/*
 * Switches a power plug on or off after looking up its device, because the section needs the
 * parsed model type and the firmware version.
 */
package com.quatetro.domain.usecase.powerplug

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.device.GetDeviceByEndpointIdUseCase
import com.quatetro.domain.util.parseType

import io.reactivex.Completable

import javax.inject.Inject

class PowerPlugSwitchUseCase @Inject constructor(
    private val getDeviceByEndpointId: GetDeviceByEndpointIdUseCase,
    private val section: DataSource.PowerPlugSection
) {
    fun execute(endpointId: String, deviceId: String, on: Boolean): Completable =
        getDeviceByEndpointId.execute(endpointId)
            .firstOrError()
            .flatMapCompletable {
                // Only the first emitted device is used, and firstOrError fails if none arrives.
                // An unparseable model makes the !! throw, which fails the Completable.
                section.switch(endpointId, deviceId, on, it.model.parseType()!!, it.fwVersion)
            }
}
