/*
 * Holds the "ON" and "OFF" status strings for schedulers.
 */
package com.quatetro.domain.appconfig

object Scheduler {
    const val STATUS_ON = "ON"
    const val STATUS_OFF = "OFF"
}
