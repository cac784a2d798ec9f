/*
 * Row data for one hazard device: a resource-id label, its selection state and its enabled state.
 */
package com.quatetro.smarthome.ui.screen.hazarddevices.list

import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevice

class HazardItem(
    val device: HazardDevice,
    val name: Int,
    val isChecked: Boolean,
    val isActive: Boolean
) : HazardItems
