/*
 * Bundles a location with the devices to be added there.
 */
package com.quatetro.smarthome.ui.screen.pairing.add

import com.quatetro.smarthome.models.LocationUi
import com.quatetro.smarthome.models.device.UIDevice

data class Data(
    val location: LocationUi,
    val devices: List<UIDevice>
)
