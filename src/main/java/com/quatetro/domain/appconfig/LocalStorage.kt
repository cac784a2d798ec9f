/*
 * Five distinct shared preference file names keep app, settings, token, remote config and user
 * data in separate stores.
 */
package com.quatetro.domain.appconfig

object LocalStorage {
    const val APP_SHARED_PREFS_NAME = "QuatetroAppPreferences"
    const val SETTINGS_SHARED_PREFS_NAME = "QuatetroSettingsPreferences"
    const val TOKEN_SHARED_PREFS_NAME = "QuatetroExtraPreferences"
    const val REMOTE_CONFIG_SHARED_PREFS_NAME = "QuatetroRemoteConfigPreferences"
    const val USER_SHARED_PREFS_NAME = "QuatetroPreferences"
}
