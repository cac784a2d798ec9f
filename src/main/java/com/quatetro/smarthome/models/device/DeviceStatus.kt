/*
 * A closed set of singleton status markers that a device can carry. Each status is an object, so
 * the membership tests in the extension properties match on that single instance.
 */
package com.quatetro.smarthome.models.device

sealed class DeviceStatus {
    object Progress : DeviceStatus()
    object CommandProgress : DeviceStatus()
    object TimerProgress : DeviceStatus()
    object Arming : DeviceStatus()
    object Alarm : DeviceStatus()
    object FirmwareUpdate : DeviceStatus()
    object Active : DeviceStatus()
    object Recording : DeviceStatus()
    object RecordSaving : DeviceStatus()
    object Online : DeviceStatus()
    object ParentOnline : DeviceStatus()
    object Armed : DeviceStatus()
    object Siren : DeviceStatus()
    object Zwave : DeviceStatus()
    object SirenAvailable : DeviceStatus()
    object AlarmSoundEnabled : DeviceStatus()
}
