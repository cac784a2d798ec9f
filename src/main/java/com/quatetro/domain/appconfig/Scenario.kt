/*
 * Debounces location arming by 1000 ms and waits 1000 × 12 = 12,000 ms.
 */
package com.quatetro.domain.appconfig

object Scenario {
    //ms
    const val ARM_LOCATION_DEBOUNCE_TIME = 1000L
    const val ARM_LOCATION_AWAIT_TIME = 1000L * 12
}
