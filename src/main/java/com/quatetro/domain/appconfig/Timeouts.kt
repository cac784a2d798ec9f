/*
 * REQUEST_TIMEOUT_SECONDS is 12, the same value Powerplug defines separately. Unpairing waits 30
 * seconds.
 */
package com.quatetro.domain.appconfig

object Timeouts {
    const val REMOTE_CONFIG_LOADING_SECONDS_TIMEOUT = 10L
    const val THROTTLE_TIMEOUT_MILLIS = 1000L
    const val REQUEST_TIMEOUT_SECONDS : Long = 12
    const val UNPAIRING_TIMEOUT_SECONDS : Long = 30
}
