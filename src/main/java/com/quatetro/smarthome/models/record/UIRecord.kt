/*
 * Describes one recording for display; every field but id has a default.
 */
package com.quatetro.smarthome.models.record

import java.util.Date

data class UIRecord(
    val id: String,
    val imageRes: Int = 0,
    val dateRec: Date? = null,
    val duration: String? = null,
    val hasAlarm: Boolean = false,
    val fileName: String? = null,
    val overlayState: OverlayState = OverlayState.NONE,
    val localFilePath: String? = null,
) {
    /**
     * Overlay state of a record item, NONE by default.
     */
    enum class OverlayState {
        LOADING,
        PLAYING,
        NONE
    }
}
