/*
 * Closed set of four singleton device categories, so a when over them can be exhaustive.
 */
package com.quatetro.smarthome.models.history

sealed class DeviceTypeIndicator {
    object ControlDevice : DeviceTypeIndicator()
    object CameraDevice   : DeviceTypeIndicator()
    object SecurityDevice : DeviceTypeIndicator()
    object EnergyDevice   : DeviceTypeIndicator()
}
