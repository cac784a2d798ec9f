/*
 * Holds the default remote config update time of 3600.
 */
package com.quatetro.domain.appconfig

object RemoteConfig {
    const val DEFAULT_UPDATE_TIME = 3600L
}
