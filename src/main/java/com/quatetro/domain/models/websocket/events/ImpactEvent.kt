/*
 * Holds one impact event as a data class, with nested enums for the event's time-series kind, its
 * location severity and an on/off payload value. Every field is a constructor property, so equals,
 * hashCode and copy cover all of them, isRead included.
 */
package com.quatetro.domain.models.websocket.events

import com.quatetro.domain.contract.device.DeviceType
import java.util.Date

/**
 * isRead is the only var, so marking an event read changes it in place. Only id, eventId and
 * isRead have defaults; every other parameter must be passed.
 */
data class ImpactEvent(
    val id: Long = 0,
    val eventId: String? = null,
    var isRead: Boolean = false,
    val locationId: Long,
    val locationName: String?,
    val timestamp: Date,
    val severityType: LocationSeverityType,
    val value: String?,
    val valueName: String?,
    val timeSeriesType: TimeSeriesType,
    val endpointId: String?,
    val deviceName: String?,
    val deviceId: String?,
    val roomId: String?,
    val roomName: String?,
    val sensorId: String?,
    val sensorModel: String?,
    val deviceType: DeviceType?,
    val total: Long,
    val succeeded: Long,
    val softwareVersion: String?,
    val scenarioId: String?,
    val scenarioVersion: String?,
    val scenarioName: String?,
    val scenarioImage: String?,
    val success: Boolean?,
    val imageUrl: String?,
    val fileId: String?,
    val contentType: String?,
    val fileSizeBytes: String?,
    val storage: String?,
    val createdDate: String?,
    val preview: String?
) {
    /**
     * Each of the three enums ends with an UNKNOWN entry.
     */
    enum class TimeSeriesType {
        ARMED,
        EVENTS,
        OTA_UPDATE_EVENT,
        EP_OFFLINE,
        BATTERY_LOW,
        MOTION,
        ALARM,
        ONLINE,
        SCENARIO_EVENT,
        SD_CARD,
        ROOM_ARMED,
        DEVICE_ACTIVATION,
        TAMPER,
        SIREN,
        FELL,
        OVERHEAT,
        OVERVOLTAGE,
        ENDPOINT_SWITCH,
        CLIMATE,
        OVERLOADING,
        HUMIDITY_ALARM,
        NEW_RECORD,
        BATTERY_ALARM,
        HAZARD_DEVICE_ON,
        UNKNOWN
    }

    /**
     * Severity ALARM has the same name as TimeSeriesType.ALARM, but they are separate enum
     * constants and never compare equal.
     */
    enum class LocationSeverityType {
        ALARM,
        IMPORTANT,
        EVENT,
        UNKNOWN
    }

    enum class PayloadValue {
        IS_ON,
        IS_OFF,
        UNKNOWN
    }

}
