/*
 * Parses firmware version strings into major, minor and patch numbers and compares them, so
 * callers can gate device features on firmware level.
 */
package com.quatetro.domain.models.extra

data class DeviceFirmwareVersion(
    val major: Int,
    val minor: Int,
    val patch: Int
) {
    /**
     * The comparison is strict, so equal versions give false; 1.0.45 against 1.0.44 passes only
     * through the patch clause.
     */
    fun isNewerThan(anotherFwVersion: DeviceFirmwareVersion): Boolean {
        return (major > anotherFwVersion.major)
                || (major >= anotherFwVersion.major && minor > anotherFwVersion.minor)
                || (major >= anotherFwVersion.major && minor >= anotherFwVersion.minor && patch > anotherFwVersion.patch)
    }

    companion object {
        /**
         * Null gives 0.0.0, and "1.2.3-beta" parses as 1.2.3.
         */
        fun fromString(value: String?): DeviceFirmwareVersion {
            if (value == null) return DeviceFirmwareVersion(0, 0, 0)
            var input: String = value
            // Drop any suffix such as "-beta" before parsing the numeric parts
            if (input.contains("-")) {
                val end = input.indexOf("-")
                input = input.substring(0, end)
            }
            // Missing or non-numeric parts become 0, so "1.2" gives 1.2.0.
            val items = input.split(".")
            return DeviceFirmwareVersion(
                items.safeGetInt(0),
                items.safeGetInt(1),
                items.safeGetInt(2)
            )
        }

        private fun List<String>.safeGetInt(index: Int): Int {
            return try {
                get(index).toInt()
            } catch (e: Exception) {
                0
            }
        }
    }
}

/**
 * True from 1.0.45 upward; exactly 1.0.44 gives false.
 */
fun DeviceFirmwareVersion.sdRecordAvailable() = isNewerThan(DeviceFirmwareVersion(1, 0, 44))
