/*
 * Delegates alarm removal for an endpoint and device to the power plug section, returning its
 * Completable with no added steps.
 */
package com.quatetro.domain.usecase.powerplug

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Completable

import javax.inject.Inject

class PowerPlugRemoveAlarmsUseCase @Inject constructor(
    private val section: DataSource.PowerPlugSection
) {
    fun execute(endpointId: String, deviceId: String): Completable = section.removeAlarms(endpointId, deviceId)
}
