/*
 * Throwable with a fixed message and no cause.
 */
package com.quatetro.smarthome.utils

class SettingRequestedException : Throwable("Required setting was not disabled, but was requested")
