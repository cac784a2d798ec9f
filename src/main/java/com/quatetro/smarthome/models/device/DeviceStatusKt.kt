/*
 * Turns the statuses collection of a UIDevice into named boolean properties, and gives helpers
 * that build or change that collection. getStatuses builds a set from flag and status pairs.
 * updateStatus, addStatus and removeStatus return a changed copy and leave the receiver as it was.
 * Most properties test for one status, while armed, canShowPower and available combine several
 * checks.
 */
@file:JvmName("DeviceStatusKt")

package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.models.device.info.power
import com.quatetro.smarthome.utils.ui.isAlwaysArmed
import com.quatetro.smarthome.utils.ui.isArmingDevice
import java.util.HashSet

val UIDevice.firmwareUpdate get() = statuses.contains(DeviceStatus.FirmwareUpdate)
val UIDevice.active get() = statuses.contains(DeviceStatus.Active)
val UIDevice.recording get() = statuses.contains(DeviceStatus.Recording)
val UIDevice.recordSaving get() = statuses.contains(DeviceStatus.RecordSaving)
/**
 * Power 0 on an active device gives false, as does any power value when Active is absent.
 */
val UIDevice.canShowPower get() = power != null && power != 0 && active
/**
 * && binds tighter than ||, so isAlwaysArmed() alone makes this true even without an Armed status.
 */
val UIDevice.armed
    get() = (statuses.contains(DeviceStatus.Armed) && isArmingDevice() || isAlwaysArmed())
val UIDevice.online get() = statuses.contains(DeviceStatus.Online)
val UIDevice.parentOnline get() = statuses.contains(DeviceStatus.ParentOnline)
val UIDevice.alarmSoundEnabled get() = statuses.contains(DeviceStatus.AlarmSoundEnabled)
val UIDevice.progress get() = statuses.contains(DeviceStatus.Progress)
val UIDevice.commandProgress get() = statuses.contains(DeviceStatus.CommandProgress)
val UIDevice.timerProgress get() = statuses.contains(DeviceStatus.TimerProgress)
val UIDevice.arming get() = statuses.contains(DeviceStatus.Arming)
val UIDevice.siren get() = statuses.contains(DeviceStatus.Siren)
val UIDevice.zWave get() = statuses.contains(DeviceStatus.Zwave)
val UIDevice.sirenAvailable get() = statuses.contains(DeviceStatus.SirenAvailable)
/**
 * A device that is online but updating its firmware counts as unavailable.
 */
val UIDevice.available get() = online && !firmwareUpdate

/** Collects the statuses whose flag is true. */
fun getStatuses(
        vararg statuses: Pair<Boolean, DeviceStatus>
): HashSet<DeviceStatus> {
    // Because this is a set, two true pairs with the same status leave a single entry.
    val set: HashSet<DeviceStatus> = HashSet()
    statuses.forEach { status ->
        if (status.first) {
            set.add(status.second)
        }
    }
    return set
}

/**
 * Chooses between adding and removing from the flag, so one call site can toggle a status.
 */
fun UIDevice.updateStatus(add: Boolean, deviceStatus: DeviceStatus): UIDevice =
        if (add) copy(statuses = statuses + deviceStatus)
        else copy(statuses = statuses - deviceStatus)

/**
 * The vararg array is passed to +, so each given status is added in one copy.
 */
fun UIDevice.addStatus(
        vararg deviceStatuses: DeviceStatus
): UIDevice = copy(statuses = statuses + deviceStatuses)

fun UIDevice.removeStatus(
        vararg deviceStatuses: DeviceStatus
): UIDevice = copy(statuses = statuses - deviceStatuses)
