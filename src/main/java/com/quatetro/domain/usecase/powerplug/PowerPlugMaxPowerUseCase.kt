/*
 * Passes a maximum power value for an endpoint and device straight through to the power plug
 * section's Completable.
 */
package com.quatetro.domain.usecase.powerplug

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Completable

import javax.inject.Inject

class PowerPlugMaxPowerUseCase @Inject constructor(
    private val section: DataSource.PowerPlugSection
){
    fun execute(endpointId: String, deviceId: String, max: Int): Completable =
        section.setMaxPower(endpointId, deviceId, max)
}
