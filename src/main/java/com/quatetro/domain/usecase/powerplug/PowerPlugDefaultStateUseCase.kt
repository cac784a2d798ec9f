/*
 * Forwards a chosen default state for a power plug endpoint and device to the power plug data
 * section, returning its Completable unchanged.
 */
package com.quatetro.domain.usecase.powerplug

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Completable

import javax.inject.Inject

class PowerPlugDefaultStateUseCase @Inject constructor(
    private val section: DataSource.PowerPlugSection
) {
    fun execute(deviceEndpointId: String, deviceId: String, defaultState: PowerPlugData.DefaultState): Completable =
        section.setDefaultState(deviceEndpointId, deviceId, defaultState)
}
