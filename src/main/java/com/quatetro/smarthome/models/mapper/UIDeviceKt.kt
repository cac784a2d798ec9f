/*
 * Maps domain sensors and devices to the UIDevice model. Each base mapper first resolves a UI type
 * and returns null when there is none. It then derives statuses, battery, firmware, info and
 * configuration from the entity's fields. The overloads taking room and location call the base
 * mappers and copy in the names and ids the base leaves empty. Sensor mapping can also draw
 * online, update and connectivity state from a parent Device. Private helpers parse the
 * hazard-device fields of devices.
 */
package com.quatetro.smarthome.models.mapper

import com.google.gson.reflect.TypeToken
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.DeviceConfig
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.location.Room
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.util.DeviceUtil
import com.quatetro.domain.util.JsonUtil
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.getStatuses
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.models.device.info.active
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevice
import com.quatetro.smarthome.utils.ui.getUIType
import java.util.Date

/**
 * Replaces the valueTs-based lastConnectivity with the parent device's connectivity date, or epoch
 * zero when there is no device. Uses -1 as locationId when no location is given.
 */
fun Sensor.toUiDevice(room: Room?, location: Location?, device: Device? = null): UIDevice? {
    return this.toUiDevice(device)?.copy(
        roomName = room?.name,
        locationName = location?.name ?: "",
        lastConnectivity = Date(device?.connectivityDate ?: 0),
        locationId = location?.id ?: -1
    )
}

fun Sensor.toUiDevice(device: Device? = null): UIDevice? {
    val uiDeviceType = this.getUIType() ?: return null
    // True when there is no parent device or the parent is online. The sensor can only be shown
    // online when this holds.
    val isDeviceAndParentOnline = (device?.online == true) || device == null
    // The sensor's own flag wins, then the parent's, then true, and the result is combined with
    // the parent check. For example, a sensor flagged online under an offline parent gives false.
    val isDeviceOnline =
        (this.online ?: device?.online ?: true).let { isDeviceOnline -> isDeviceOnline && isDeviceAndParentOnline }
    val info = uiDeviceType.infoMapper.invoke(this.fields)
    // Humidity sensors take activity from their parsed info. Other sensors are active when the AC
    // power field equals the string 1, and use the sensor's active flag only when that field is
    // missing.
    val isActive = when (uiDeviceType) {
        UIDevice.Type.Humidity -> (info as? DeviceInfo.HumidityInfo)?.active == true
        else -> this.getField(Sensor.Field.AC_POWER)?.let { it.value == "1" } ?: this.active
    }
    // Battery prefers the battery field and falls back to batteryCharge when that field is absent
    // or not a number. FirmwareUpdate and ParentOnline come from the parent device; without one
    // they default to no update and online.
    return UIDevice(
        id = this.id,
        uniqueId = DeviceUtil.generateUniqueId(endpointId, this.id),
        type = uiDeviceType,
        model = this.model,
        name = this.name,
        lastConnectivity = Date(this.valueTs ?: 0),
        lastEvent = this.valueTs?.let { Date(it.toLong()) },
        imageUrl = this.imagePath,
        firmwareVersion = this.getField(Sensor.Field.FIRMWARE_VERSION)?.value,
        statuses = getStatuses(
            this.armed to DeviceStatus.Armed,
            isActive to DeviceStatus.Active,
            (device?.update ?: false) to DeviceStatus.FirmwareUpdate,
            this.alarmSoundEnabled to DeviceStatus.AlarmSoundEnabled,
            isDeviceOnline to DeviceStatus.Online,
            (device?.online ?: true) to DeviceStatus.ParentOnline,
            (this.getField(Sensor.Field.UNPAIRING_FLOW)?.value == "zWave") to DeviceStatus.Zwave
        ),
        info = info,
        configuration = this.deviceConfig,
        batteryLevel = this.getField(Sensor.Field.BATTERY)?.value?.toFloatOrNull()
            ?: this.batteryCharge,
        endpointId = this.endpointId,
        locationId = this.locationId ?: 0,
        locationName = "",
        roomId = this.roomId,
        parentId = this.deviceId,
        alarmDelay = this.getIntField(Sensor.Field.ALARM_DELAY)
    )
}

/**
 * Adds the room and location names, and an item count that replaces the sensor count set by the
 * base mapper.
 */
fun Device.toUiDevice(room: Room?, deviceItemsCount: Int, location: Location): UIDevice? {
    return this.toUiDevice()?.copy(
        roomName = room?.name,
        count = deviceItemsCount,
        locationName = location.name
    )
}

fun Device.toUiDevice(): UIDevice? {
    val uiDeviceType = this.getUIType() ?: return null
    val hazardDeviceListField = this.getHazardDeviceListField()
    val hazardDeviceField = this.getHazardDeviceField()
    // Armed is reported only when the device is online, not updating and armed, so an offline
    // armed device shows no Armed status. The last-alarm field's timestamp takes precedence over
    // lastEventDate.
    return UIDevice(
        id = this.id,
        uniqueId = DeviceUtil.generateUniqueId(this.endpointId),
        endpointId = this.endpointId,
        type = uiDeviceType,
        model = this.model,
        name = this.name,
        lastConnectivity = Date(this.connectivityDate),
        lastEvent = this.getField(Device.Field.LAST_ALARM_DATE)?.timestamp?.let { Date(it) }
            ?: this.lastEventDate,
        imageUrl = this.imageUrl,
        count = this.sensors.size,
        firmwareVersion = this.getField(Device.Field.FIRMWARE_VERSION)?.value
            ?: this.fwVersion,
        statuses = getStatuses(
            (this.online && !this.update && this.armed) to DeviceStatus.Armed,
            this.online to DeviceStatus.Online,
            this.update to DeviceStatus.FirmwareUpdate,
            (this.getBoolField(Device.Field.SIREN_VALUE) == true) to DeviceStatus.Siren,
            (this.getField(Device.Field.SIREN_MODE) != null) to DeviceStatus.SirenAvailable,
            (this.getBoolField(Device.Field.SWITCH) || this.getBoolField(Device.Field.SWITCH_1)) to DeviceStatus.Active
        ),
        usedHazardDevice = hazardDeviceField,
        hazardDevices = hazardDeviceListField,
        configuration = this.getField(Device.Field.CONFIGURATION)?.run {
            // The configuration field holds router config JSON; a missing field or value gives
            // null.
            this.value?.let {
                try {
                    JsonUtil.fromJson<DeviceConfig.Router>(
                        it,
                        object : TypeToken<DeviceConfig.Router>() {}.type
                    )
                } catch (e: Exception) {
                    // Unparseable configuration yields null rather than aborting the whole device
                    // mapping.
                    null
                }
            }
        },
        alarmDelay = this.getIntField(Device.Field.ALARM_DELAY),
        locationId = this.locationId,
        locationName = "",
        info = uiDeviceType.infoMapper.invoke(this.fields),
        roomId = this.roomId,
    )
}

/**
 * Reads the hazard list field as a JSON array of names and keeps the HazardDevice entries whose
 * deviceName matches. Unknown names are dropped, and a missing field or value gives an empty list.
 */
private fun Device.getHazardDeviceListField(): List<HazardDevice> =
    getField(Device.Field.HAZARD_DEVICES_LIST)?.value?.let {
        val hazardDeviceList = JsonUtil.fromJson<List<String>>(
            it,
            object : TypeToken<List<String>>() {}.type
        )

        hazardDeviceList.mapNotNull { hazardDeviceName ->
            HazardDevice.values().find { hazardDevice ->
                hazardDeviceName == hazardDevice.deviceName
            }
        }
    } ?: emptyList()

/**
 * A missing field gives null, and an empty value maps to NO_DEVICES. Any other value is looked up
 * by name and gives null when no entry matches.
 */
private fun Device.getHazardDeviceField(): HazardDevice? {
    return getField(Device.Field.USED_HAZARD_DEVICE)?.let { field ->
        return if (field.value == "") {
            HazardDevice.NO_DEVICES
        } else {
            getHazardDeviceByName(field.value)
        }
    }
}

/**
 * Returns the first HazardDevice whose deviceName equals the given name, or null.
 */
private fun getHazardDeviceByName(name: String?) = HazardDevice.values().find {
    name == it.deviceName
}
