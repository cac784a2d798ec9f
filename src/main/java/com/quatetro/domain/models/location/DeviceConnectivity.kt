/*
 * Holds whether a device is online and when that was last known.
 */
package com.quatetro.domain.models.location

data class DeviceConnectivity(
    val deviceId: String = "",
    val online: Boolean = false,
    val connectivityDate: Long? = null
)
