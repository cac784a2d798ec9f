/*
 * A sealed list element that holds either a Record or a Date.
 */
package com.quatetro.smarthome.ui.screen.camera.playback

import com.quatetro.domain.models.camera.Record

import java.util.Date

sealed class RecordItem {
    data class UiRecord(val record: Record): RecordItem()
    data class UiDate(val date: Date): RecordItem()
}
