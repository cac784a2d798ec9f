/*
 * Hands an allowed voltage range, given as an IntRange, for an endpoint and device to the power
 * plug section unchanged.
 */
package com.quatetro.domain.usecase.powerplug

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Completable

import javax.inject.Inject

class PowerPlugVoltageRangeUseCase @Inject constructor(
    private val section: DataSource.PowerPlugSection
) {
    fun execute(endpointId: String, deviceId: String, range: IntRange): Completable =
        section.setVoltageRange(endpointId, deviceId, range)
}
