package com.quatetro.domain.models.device.powerplug

/**
 * A running countdown: it fires at timeSeconds (epoch seconds, 0 when none runs) and then switches
 * the device to action.
 */
data class Timer(
    val timeSeconds: Long,
    val action: Boolean
)
