/*
 * Sealed set of per-kind device settings, so a `when` over `DeviceConfig` can cover every subtype
 * without an else branch.
 */
package com.quatetro.domain.models.location

sealed class DeviceConfig {
    data class PowerPlug(
            val maxVoltage: Int,
            val minVoltage: Int
    ): DeviceConfig()

    data class PowerPlugZwave(
            val minPower: Int,
            val maxPower: Int
    ): DeviceConfig()

    data class Router(
            val zigbee: Boolean,
            val zWave: Boolean,
            val siren: Boolean
    ): DeviceConfig()

}
