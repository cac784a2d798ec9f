/*
 * Builds a device id: endpointId alone, or endpointId.sensorId when sensorId is non-null.
 */
package com.quatetro.domain.util

object DeviceUtil {
    fun generateUniqueId(endpointId: String, sensorId: String? = null) =
        sensorId?.let { "$endpointId.$sensorId" }
            ?: endpointId
}
