/*
 * Holds a device's firmware version and whether an update is running, and since when.
 */
package com.quatetro.domain.models.location

data class DeviceFirmware(
    val deviceId: String = "",
    val update: Boolean = false,
    val startUpdateTime: Long? = null,
    val fwVersion: String = ""
)
