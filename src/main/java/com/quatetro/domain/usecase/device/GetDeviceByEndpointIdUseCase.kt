/*
 * Exposes the device data section's stream of the device attached to an endpoint id, unchanged;
 * GetPushConfigUseCase reads devices through it.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.location.Device

import io.reactivex.Flowable

import javax.inject.Inject

class GetDeviceByEndpointIdUseCase @Inject constructor(
    private val deviceSection: DataSource.DeviceSection
) {
    fun execute(endpointId: String): Flowable<Device> =
        deviceSection.getDeviceByEndpointId(endpointId)
}
