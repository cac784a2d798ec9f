/*
 * Turns a history event into a launch of the player screen through Launcher. Events without an
 * endpoint id or a file id are ignored, and the remaining fields are normalised first.
 */
package com.quatetro.smarthome.ui.screen.main.history

import android.app.Activity

import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.models.history.UIHistoryEvent
import com.quatetro.smarthome.navigation.Launcher

object HistoryUtils {
    fun recordEvent(
        activity: Activity,
        correctDateFormatter: CorrectDateFormatter,
        event: UIHistoryEvent
    ) {
        val endpointId = event.endpointId ?: return
        val fileId = event.fileId ?: return
        val previewId = event.preview
        // A missing or non-numeric size becomes 0.
        val fileSize = event.fileSizeBytes?.toLongOrNull() ?: 0L
        // Z is appended so the string carries a UTC designator, and two named formats are tried in
        // turn. The result stays null if the date is absent or if neither format parses.
        val startedAt = event.createdDate?.let { date ->
            val startedAt = correctDateFormatter.parseNullable(
                "${date}Z",
                "STATISTICS_FORMATTER"
            )?.time ?: 0L

            // Fall back to the camera event format when the statistics format does not match
            if (startedAt > 0L) {
                startedAt
            } else {
                correctDateFormatter.parseNullable(
                    "${date}Z",
                    "CAMERA_EVENT_FORMATTER"
                )?.time
            }
        }
        // Any storage value other than SD's source name is treated as cloud.
        Launcher.launchPlayerActivity(
            activity,
            endpointId,
            fileId,
            previewId,
            fileSize,
            startedAt,
            0L,
            if (event.storage == SourceType.SD.sourceName) SourceType.SD else SourceType.CLOUD
        )
    }
}
