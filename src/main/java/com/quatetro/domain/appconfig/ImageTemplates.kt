/*
 * Holds two local image template paths for power plug scenarios.
 */
package com.quatetro.domain.appconfig

object ImageTemplates {
    const val SCENARIO_POWER_DOOR = "local/template_door_power_plug"
    const val SCENARIO_POWER_MOTION = "local/template_motion_power_plug"
}
