/*
 * Humidity runs from 0 to 100 in steps of 5, and temperature runs from -10 to 55.
 */
package com.quatetro.domain.appconfig

object Humidity {
    const val HUMIDITY_MIN = 0
    const val HUMIDITY_MAX = 100
    const val HUMIDITY_STEP = 5
    const val TEMP_MAX = 55
    const val TEMPT_MIN = -10
}
