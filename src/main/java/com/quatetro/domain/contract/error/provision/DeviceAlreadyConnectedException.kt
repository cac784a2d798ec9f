/*
 * Signals an already connected device and carries its EndPointResult, which also defines equality.
 */
package com.quatetro.domain.contract.error.provision

import com.quatetro.domain.models.device.EndPointResult

data class DeviceAlreadyConnectedException(
    val endpoint: EndPointResult
) : Throwable()
