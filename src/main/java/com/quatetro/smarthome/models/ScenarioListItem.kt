/*
 * List row pairing a Scenario with its devices, whose entries may be null; arm counts are
 * optional.
 */
package com.quatetro.smarthome.models

import com.quatetro.domain.models.location.Scenario
import com.quatetro.smarthome.models.device.UIDevice

data class ScenarioListItem(
    val devices: List<UIDevice?>,
    val scenario: Scenario,
    val armedCount: Int? = null,
    val armableCount: Int? = null,
)
