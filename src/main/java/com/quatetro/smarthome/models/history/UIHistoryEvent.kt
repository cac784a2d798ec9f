/*
 * Holds one history event as an immutable value for the UI layer, together with two sealed
 * hierarchies: one for the event's severity kind and one for what the event reports.
 */
package com.quatetro.smarthome.models.history

import com.quatetro.smarthome.models.device.UIDevice
import java.util.Date

/**
 * Only the id fields and isRead have defaults, so every other argument must be passed, even when
 * it is null; equality and copy cover all constructor fields.
 */
data class UIHistoryEvent(
    val id: Long = 0L,
    val endpointId: String? = null,
    val deviceId: String? = null,
    val sensorId: String? = null,

    val isRead: Boolean = false,

    val name: String?,
    val date: Date,
    val roomName: String?,
    val locationName: String?,
    val timeStr: String?,
    val statusType: StatusType,
    val deviceStatusType: UIDevice.StatusRes?,
    val deviceUIType: UIDevice.Type<*>?,
    val type: EventTimeType,
    val scenarioId: String?,
    val scenarioName: String?,
    val scenarioImage: String?,
    val imageUrl: String?,
    val fileId: String?,
    val storage: String?,
    val contentType: String?,
    val fileSizeBytes: String?,
    val createdDate: String?,
    val preview: String?
) {
    /**
     * Each kind is a singleton object, so it can be compared by identity.
     */
    sealed class EventTimeType {
        object Alarm : EventTimeType()
        object Warning : EventTimeType()
        object Text : EventTimeType()
    }

    /**
     * Variants that carry no detail are objects, and the rest are data classes compared by value;
     * an exhaustive when over this class must handle every variant.
     */
    sealed class StatusType {
        data class Update(val status: Boolean) : StatusType()
        data class Arming(val status: Boolean, val finished: Boolean) : StatusType()
        data class RoomArmed(val status: Boolean, val finished: Boolean) : StatusType()
        data class DeviceStatus(val status: Boolean) : StatusType()
        data class DeviceActivation(val status: Boolean) : StatusType()
        data class ScenarioStatus(val status: Status) : StatusType() {
            enum class Status { STARTED, STOPPED, EXECUTED, NOT_EXECUTED }
        }

        object Battery : StatusType()
        object Motion : StatusType()
        object SdCard : StatusType()
        object Tamper : StatusType()
        data class Siren(val status: Boolean) : StatusType()
        object Fell : StatusType()
        object Overheat : StatusType()
        object OverVoltage : StatusType()
        object Overloading : StatusType()
        object BatteryAlarm : StatusType()
        object HazardDeviceOn : StatusType()
        object NewRecord : StatusType()
        data class Switch(val status: Boolean) : StatusType()
        data class Climate(val status: Boolean) : StatusType()
        object Unknown : StatusType()
    }
}
