/*
 * Siren volume runs from 1 to 5 in steps of 1, defaulting to 5. The default duration of 15 is one
 * entry of SIREN_DURATIONS.
 */
package com.quatetro.domain.appconfig

object Router {
    const val SIREN_MAX_VOLUME = 5
    const val SIREN_MIN_VOLUME = 1
    const val SIREN_STEP_VOLUME = 1
    const val SIREN_DEFAULT_VOLUME = 5
    const val SIREN_DEFAULT_DURATION = 15
    val SIREN_DURATIONS: List<Int> = listOf(5, 15, 30, 60, -1)
}
