/*
 * Turns websocket impact events into history entries for the UI. `map` copies the event fields and
 * formats the timestamp as 12- or 24-hour time. It reduces the payload to an on/off flag and picks
 * a status type from the time-series type. It also picks device status resources and a display
 * type from the severity. `mapList` runs the base list mapping and then drops every entry whose
 * status type came out `Unknown`. That happens for the UNKNOWN time series and for scenario values
 * that are not recognised.
 */
package com.quatetro.smarthome.models.mapper

import com.quatetro.domain.models.mapper.Mapper
import com.quatetro.domain.models.websocket.events.ImpactEvent
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.domain.util.parsePayloadValue
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.humidityStatus
import com.quatetro.smarthome.models.device.powerplugStatus
import com.quatetro.smarthome.models.history.UIHistoryEvent
import com.quatetro.smarthome.models.history.UIHistoryEvent.StatusType
import com.quatetro.smarthome.models.history.UIHistoryEvent.StatusType.ScenarioStatus
import com.quatetro.smarthome.utils.ui.toUIType

import javax.inject.Inject

class ImpactEventToUIHistoryEventMapper @Inject constructor(
    private val correctDateFormatter: CorrectDateFormatter
) : Mapper<ImpactEvent, UIHistoryEvent>() {
    override fun map(from: ImpactEvent): UIHistoryEvent {
        // The flag is true only when the parsed payload equals IS_ON; every other parsed value
        // gives false.
        val status = parsePayloadValue(from.value) == ImpactEvent.PayloadValue.IS_ON
        // A null `deviceType` gives a null UI type, so `deviceStatusType` can then come only from
        // the humidity or power plug lookups.
        val type = from.deviceType?.toUIType()
        return UIHistoryEvent(
            id = from.id,
            endpointId = from.endpointId,
            deviceId = from.deviceId,
            sensorId = from.sensorId,
            isRead = from.isRead,
            name = from.deviceName,
            date = from.timestamp,
            roomName = from.roomName,
            locationName = from.locationName,
            timeStr = correctDateFormatter.formatTime12or24(from.timestamp),
            statusType = getStatusType(from, status),
            deviceStatusType = getDeviceStatuses(from, type),
            deviceUIType = type,
            type = mapSeverityType(from.severityType),
            scenarioId = from.scenarioId,
            scenarioName = from.scenarioName,
            scenarioImage = from.scenarioImage,
            imageUrl = from.imageUrl,
            fileId = from.fileId,
            storage = from.storage,
            contentType = from.contentType,
            fileSizeBytes = from.fileSizeBytes,
            createdDate = from.createdDate,
            preview = from.preview
        )
    }

    private fun getDeviceStatuses(from: ImpactEvent, type: UIDevice.Type<*>?): UIDevice.StatusRes? {
        // The order of fallbacks is humidity status from `valueName`, then power plug status, then
        // the device type's own statuses; the result is null when all three are null.
        return humidityStatus(from.valueName) ?: powerplugStatus(from.valueName) ?: type?.statuses
    }

    override fun mapList(typeList: List<ImpactEvent>): List<UIHistoryEvent> {
        // The `Unknown` filter applies only here, so calling `map` on a single event still returns
        // entries with `Unknown` status.
        return super.mapList(typeList).filter { it.statusType != UIHistoryEvent.StatusType.Unknown }
    }

    /**
     * This `when` is an expression with no `else`, so a new `TimeSeriesType` constant must get a
     * branch here or the code will not compile.
     */
    private fun getStatusType(from: ImpactEvent, status: Boolean) = when (from.timeSeriesType) {
        ImpactEvent.TimeSeriesType.UNKNOWN -> StatusType.Unknown
        ImpactEvent.TimeSeriesType.ONLINE,
        ImpactEvent.TimeSeriesType.ALARM,
        ImpactEvent.TimeSeriesType.HUMIDITY_ALARM,
        ImpactEvent.TimeSeriesType.EVENTS,
        ImpactEvent.TimeSeriesType.EP_OFFLINE -> StatusType.DeviceStatus(status = status)

        ImpactEvent.TimeSeriesType.BATTERY_LOW -> StatusType.Battery
        // Arming counts as finished when `succeeded` equals `total`, for example 3 of 3; with 2 of
        // 3 it is not finished.
        ImpactEvent.TimeSeriesType.ARMED -> StatusType.Arming(
            status = status,
            finished = from.succeeded == from.total
        )

        // The same finished rule as arming, applied to a single room.
        ImpactEvent.TimeSeriesType.ROOM_ARMED -> StatusType.RoomArmed(
            status = status,
            finished = from.succeeded == from.total
        )

        ImpactEvent.TimeSeriesType.MOTION -> StatusType.Motion
        ImpactEvent.TimeSeriesType.SD_CARD -> StatusType.SdCard
        ImpactEvent.TimeSeriesType.SCENARIO_EVENT -> mapScenarioStatus(from)
        ImpactEvent.TimeSeriesType.DEVICE_ACTIVATION -> StatusType.DeviceActivation(status)
        ImpactEvent.TimeSeriesType.TAMPER -> StatusType.Tamper
        ImpactEvent.TimeSeriesType.SIREN -> StatusType.Siren(status)
        ImpactEvent.TimeSeriesType.FELL -> StatusType.Fell
        ImpactEvent.TimeSeriesType.OVERHEAT -> StatusType.Overheat
        ImpactEvent.TimeSeriesType.OVERVOLTAGE -> StatusType.OverVoltage
        ImpactEvent.TimeSeriesType.ENDPOINT_SWITCH -> StatusType.Switch(status)
        ImpactEvent.TimeSeriesType.CLIMATE -> StatusType.Climate(status)
        ImpactEvent.TimeSeriesType.OVERLOADING -> StatusType.Overloading
        ImpactEvent.TimeSeriesType.OTA_UPDATE_EVENT -> StatusType.Update(status)
        ImpactEvent.TimeSeriesType.NEW_RECORD -> StatusType.NewRecord
        ImpactEvent.TimeSeriesType.BATTERY_ALARM -> StatusType.BatteryAlarm
        ImpactEvent.TimeSeriesType.HAZARD_DEVICE_ON -> StatusType.HazardDeviceOn
    }

    private fun mapScenarioStatus(event: ImpactEvent): StatusType {
        // Only the exact strings are matched, so any other value, or a different letter case,
        // falls through to null.
        val status = when {
            event.value == "STARTED" -> ScenarioStatus.Status.STARTED
            event.value == "STOPPED" -> ScenarioStatus.Status.STOPPED
            // `success != false` counts both null and true as executed, so only an explicit false
            // gives NOT_EXECUTED.
            event.value == "EXECUTION_FINISHED" && event.success != false -> ScenarioStatus.Status.EXECUTED
            event.value == "EXECUTION_FINISHED" && event.success == false -> ScenarioStatus.Status.NOT_EXECUTED
            else -> null
        }
        // An unrecognised scenario value becomes `Unknown`, which `mapList` then removes from the
        // result.
        return status?.let(StatusType::ScenarioStatus) ?: StatusType.Unknown
    }

    /**
     * ALARM maps to Alarm and IMPORTANT maps to Warning; every other severity is shown as plain
     * Text.
     */
    private fun mapSeverityType(type: ImpactEvent.LocationSeverityType) = when (type) {
        ImpactEvent.LocationSeverityType.ALARM -> UIHistoryEvent.EventTimeType.Alarm
        ImpactEvent.LocationSeverityType.IMPORTANT -> UIHistoryEvent.EventTimeType.Warning
        else -> UIHistoryEvent.EventTimeType.Text
    }
}
