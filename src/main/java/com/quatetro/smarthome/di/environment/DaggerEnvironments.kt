/*
 * Names five preference stores as compile-time string constants, so code that opens one can refer
 * to it through a single shared name.
 */
package com.quatetro.smarthome.di.environment

@Suppress("UNUSED")
object DaggerEnvironments {
    const val APP_SHARED_PREFS = "QuatetroAppPreferences"
    const val REMOTE_CONFIG_SHARED_PREFS = "QuatetroRemoteConfigPreferences"
    const val TOKEN_SHARED_PREFS = "QuatetroTokenPreferences"
    const val USER_SHARED_PREFS = "QuatetroUserPreferences"
    const val SETTINGS_SHARED_PREFS = "QuatetroSettingsPreferences"
}
