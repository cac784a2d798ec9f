/*
 * Turns raw string fields from socket events into ImpactEvent enums or flags; each parser returns
 * an UNKNOWN constant, or false, for null or unmatched input instead of throwing. All string
 * comparisons are exact and case-sensitive.
 */
@file:JvmName("EventUtilsKt")

package com.quatetro.domain.util

import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.models.websocket.events.ImpactEvent

/**
 * Null or any other spelling, such as "Alarm", gives UNKNOWN.
 */
fun parseLocationSeverity(severity: String?): ImpactEvent.LocationSeverityType {
    return when (severity) {
        "important" -> ImpactEvent.LocationSeverityType.IMPORTANT
        "alarm" -> ImpactEvent.LocationSeverityType.ALARM
        "event" -> ImpactEvent.LocationSeverityType.EVENT
        else -> ImpactEvent.LocationSeverityType.UNKNOWN
    }
}

fun parsePayloadValueEpOnline(value: String?): Boolean {
    // Only the exact "CONNECTED" yields true; null, "DISCONNECTED" or anything else gives false.
    return (value == "CONNECTED")
}

fun parsePayloadValue(value: String?): ImpactEvent.PayloadValue {
    // Several vocabularies collapse onto one on/off pair: numeric ("1"), boolean ("true"),
    // connection, task ("STARTED"/"FINISHED") and activity states; "auto" maps to off and "smart"
    // to on.
    return when (value) {
        "0" -> ImpactEvent.PayloadValue.IS_OFF
        "1" -> ImpactEvent.PayloadValue.IS_ON
        "auto" -> ImpactEvent.PayloadValue.IS_OFF
        "smart" -> ImpactEvent.PayloadValue.IS_ON
        "true" -> ImpactEvent.PayloadValue.IS_ON
        "false" -> ImpactEvent.PayloadValue.IS_OFF
        "CONNECTED" -> ImpactEvent.PayloadValue.IS_ON
        "STARTED" -> ImpactEvent.PayloadValue.IS_ON
        "FINISHED" -> ImpactEvent.PayloadValue.IS_OFF
        "DOWNLOADING" -> ImpactEvent.PayloadValue.IS_ON
        "DISCONNECTED" -> ImpactEvent.PayloadValue.IS_OFF
        "ACTIVE" -> ImpactEvent.PayloadValue.IS_ON
        "INACTIVE" -> ImpactEvent.PayloadValue.IS_OFF
        else -> ImpactEvent.PayloadValue.UNKNOWN
    }
}

fun parseTimeSeriesType(value: String?): ImpactEvent.TimeSeriesType {
    // Conditions are checked top to bottom and the first true one wins; "events" and "value" both
    // give EVENTS, and SWITCH and SWITCH_1 both give ENDPOINT_SWITCH.
    return when {
        value == "armed" -> ImpactEvent.TimeSeriesType.ARMED
        value == "events" -> ImpactEvent.TimeSeriesType.EVENTS
        value == "value" -> ImpactEvent.TimeSeriesType.EVENTS
        value == "FullOTAUpdateEvent" -> ImpactEvent.TimeSeriesType.OTA_UPDATE_EVENT
        value == "ep-offline" -> ImpactEvent.TimeSeriesType.EP_OFFLINE
        value == "online" -> ImpactEvent.TimeSeriesType.ONLINE
        value == "battery" -> ImpactEvent.TimeSeriesType.BATTERY_LOW
        value == "Motion" -> ImpactEvent.TimeSeriesType.MOTION
        value == "ScenarioEvent" -> ImpactEvent.TimeSeriesType.SCENARIO_EVENT
        value == "sdCardPresent" -> ImpactEvent.TimeSeriesType.SD_CARD
        // A value accepted both here and by a later branch is classed as ALARM, since this check
        // comes first.
        Sensor.Field.isPowerPlugAlarm(value) -> ImpactEvent.TimeSeriesType.ALARM
        value == "roomArmed" -> ImpactEvent.TimeSeriesType.ROOM_ARMED
        value == "activeStatus" -> ImpactEvent.TimeSeriesType.DEVICE_ACTIVATION
        value == "tamper" -> ImpactEvent.TimeSeriesType.TAMPER
        // Device.Field entries are compared through their fieldName strings, so changing a
        // fieldName changes which event string matches.
        value == Device.Field.SIREN_VALUE.fieldName -> ImpactEvent.TimeSeriesType.SIREN
        value == Device.Field.FALLEN.fieldName -> ImpactEvent.TimeSeriesType.FELL
        value == Device.Field.OVERLOAD.fieldName -> ImpactEvent.TimeSeriesType.OVERVOLTAGE
        value == Device.Field.OVERHEAT.fieldName -> ImpactEvent.TimeSeriesType.OVERHEAT
        value == Device.Field.MODE.fieldName -> ImpactEvent.TimeSeriesType.CLIMATE
        value == Device.Field.SWITCH.fieldName -> ImpactEvent.TimeSeriesType.ENDPOINT_SWITCH
        value == Device.Field.SWITCH_1.fieldName -> ImpactEvent.TimeSeriesType.ENDPOINT_SWITCH
        value == Device.Field.OVERLOADING.fieldName -> ImpactEvent.TimeSeriesType.OVERLOADING
        // Reached only after every comparison above has failed for this value.
        Sensor.Field.isHumidityAlarm(value) -> ImpactEvent.TimeSeriesType.HUMIDITY_ALARM
        value == "newRecordAvailable" -> ImpactEvent.TimeSeriesType.NEW_RECORD
        value == Sensor.Field.BATTERY_ALARM.fieldName -> ImpactEvent.TimeSeriesType.BATTERY_ALARM
        value == "hazardousDeviceOn_alarm" -> ImpactEvent.TimeSeriesType.HAZARD_DEVICE_ON
        else -> ImpactEvent.TimeSeriesType.UNKNOWN
    }
}
