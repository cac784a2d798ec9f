/*
 * PROVISION_TIME is 5 × 18 × 1000 = 90,000, the same as RED_ATOM_PROVISIONING_TIME (1000 × 90).
 * REPEAT_COUNT repeats the factor 18, so changing one without the other splits them.
 * DEVICE_TEMP_TOKEN_ALIVE is 1000 × 60 × 12 = 720,000.
 */
package com.quatetro.domain.appconfig

object Provision {
    const val FAILED_REQUEST_TO_DEVICE_TIMEOUT = 10L
    const val TIME_BETWEEN_REQUESTS_SECONDS = 5L
    const val PROVISION_TIME = TIME_BETWEEN_REQUESTS_SECONDS * 18 * 1000
    const val RED_ATOM_PROVISIONING_TIME = 1000L * 90
    const val TIMEOUT_CONNECT_TO_SERVER_AFTER_ERROR = 2000L

    const val TIMEOUT_BEFORE_SEND_DEVICE_DATA = 5L //seconds
    const val INTERNET_CONNECTION_CHECK_STEP_MILLIS = 1000L
    const val INTERNET_CONNECTION_CHECK_COUNT = 60L
    const val DEVICE_TEMP_TOKEN_ALIVE: Long = 1000 * 60 * 12
    const val REPEAT_COUNT = 18


}
