/*
 * Bundles a template with its device-type indicators and its count of missing device sides.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.models

import com.quatetro.smarthome.models.history.DeviceTypeIndicator

data class TemplateUi(
    val indicators: Set<DeviceTypeIndicator>,
    val template: Template,
    val needDevices: Int
)
