/*
 * Folds a camera's field values into one CameraInfo. The forced destination, parsed from a JSON
 * string list, decides whether the stored video duration is honoured, while the cloud flag and
 * allowed durations are read on their own.
 */
package com.quatetro.smarthome.models.device.info

import com.google.gson.reflect.TypeToken
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.models.camera.SourceTypeForced
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.video.VideoDuration
import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.domain.util.JsonUtil

fun List<DeviceValue>.toCameraInfo(): DeviceInfo.CameraInfo {
    val isLocalDestination =
        this.fieldValue(Device.Field.SETTING_FORCE_RECORDING_DESTINATION_LOCAL)?.toBoolean()
    val forcedDestinationJson =
        this.fieldValue(Device.Field.SETTING_FORCE_RECORDING_DESTINATION)
    val sourceTypeForced =
        if (forcedDestinationJson != null) {
            // The TypeToken keeps the generic list type for Gson at runtime; an empty array yields
            // null through firstOrNull.
            val type = object : TypeToken<List<String?>?>() {}.type
            JsonUtil.fromJson<List<String>>(forcedDestinationJson, type)?.firstOrNull()
        } else null
    // Local recording always falls back to the gallery destination
    val sourceTypeForcedItem =
        if (isLocalDestination != true) {
            SourceTypeForced.values().firstOrNull {
                it.sourceName == sourceTypeForced
            } ?: SourceTypeForced.GALLERY
        } else SourceTypeForced.GALLERY
    val duration = this.fieldValue(Device.Field.SETTINGS_VIDEO_DURATION)
    val videoDuration =
        if (sourceTypeForcedItem != SourceTypeForced.SD) {
            VideoDuration.values().firstOrNull {
                duration != null && duration.toInt() == it.duration
            } ?: VideoDuration.DURATION_30
        } else VideoDuration.DURATION_30
    val sourceType =
        if (this.fieldValue(Device.Field.SETTING_CLOUD_RECORDING) == "1")
            SourceType.CLOUD
        else SourceType.SD
    val videoDurationsJson =
        this.fieldValue(Device.Field.SETTINGS_AVAILABLE_VIDEO_DURATION_LIST)
    val videoDurations =
        videoDurationsJson?.let {
            val type = object : TypeToken<List<Int>>() {}.type
            // Entries are read as Number and converted with toInt, and any without a matching
            // VideoDuration is dropped.
            JsonUtil.fromJson<List<Number>>(videoDurationsJson, type)
                ?.mapNotNull { value ->
                    VideoDuration.values().firstOrNull { it.duration == value.toInt() }
                }
        } ?: listOf()
    return DeviceInfo.CameraInfo(
        saveTo = sourceType,
        saveForcedTo = sourceTypeForcedItem,
        currentVideoDuration = videoDuration,
        availableDurations = videoDurations
    )
}
