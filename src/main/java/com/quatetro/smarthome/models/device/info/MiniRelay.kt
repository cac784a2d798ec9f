/*
 * Converts a two-channel relay's reported values to a DeviceInfo.MiniRelayInfo, clearing channel
 * names that are still unfilled templates.
 */
package com.quatetro.smarthome.models.device.info

import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.models.websocket.events.DeviceValue

fun List<DeviceValue>.toMiniRelayInfo(): DeviceInfo.MiniRelayInfo {
    // Channel states are on only for the exact text "1", while the enabled and available flags
    // parse "true"; absent fields give false.
    return DeviceInfo.MiniRelayInfo(
        channel1 = fieldValue(Sensor.Field.Q1) == "1",
        channel2 = fieldValue(Sensor.Field.Q2) == "1",
        channel1Enabled = fieldValue(Sensor.Field.Q1_ENABLED)?.toBoolean() ?: false,
        channel2Enabled = fieldValue(Sensor.Field.Q2_ENABLED)?.toBoolean() ?: false,
        channel1Name = fixCustomName(fieldValue(Sensor.Field.Q1_NAME), "{{channelName1}}"),
        channel2Name = fixCustomName(fieldValue(Sensor.Field.Q2_NAME), "{{channelName2}}"),
        channel1Available = fieldValue(Sensor.Field.Q1_AVAILABLE)?.toBoolean() ?: false,
        channel2Available = fieldValue(Sensor.Field.Q2_AVAILABLE)?.toBoolean() ?: false
    )
}

// Template placeholders mean no custom name was set for the channel
private fun fixCustomName(originName: String?, channelPlaceholder: String): String? {
    return when (originName) {
        // Each channel's own placeholder is checked first, so channel 2 keeps a name of
        // "{{channelName1}}"; a null name passes through as null.
        channelPlaceholder -> null
        "{{default}}" -> null
        "{{channelName}}" -> null
        else -> originName
    }
}
