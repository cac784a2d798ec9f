/*
 * Holds one timer setting: an hour, a minute and an on/off state.
 */
package com.quatetro.domain.models.device.powerplug

data class TimerPreset(
    val hour: Int,
    val minute: Int,
    val on: Boolean
)
