package com.quatetro.smarthome.models.device.info

import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.models.camera.SourceTypeForced
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.models.user.TempScale
import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.available

/**
 * 60 000 milliseconds.
 */
private const val MINUTE = 1000L * 60
val UIDevice.cameraInfo get() = info as? DeviceInfo.CameraInfo
/**
 * A device that is not a camera reports SD.
 */
val UIDevice.saveTo
    get() = cameraInfo?.saveTo ?: SourceType.SD
val UIDevice.saveForcedTo
    get() = cameraInfo?.saveForcedTo ?: SourceTypeForced.SD
val UIDevice.powerPlugWifiInfo get() = info as? DeviceInfo.PowerPlugWifiInfo
val UIDevice.powerPlugZwaveInfo get() = info as? DeviceInfo.PowerPlugZwaveInfo
val UIDevice.powerPlugInfo get() = info as? DeviceInfo.PowerPlugInfo
/**
 * The first of the three plug kinds that is present wins; the Wi-Fi value is converted with
 * toInt() to match the others.
 */
val UIDevice.power get() = powerPlugInfo?.power ?: powerPlugWifiInfo?.power?.toInt() ?: powerPlugZwaveInfo?.power
val UIDevice.voltage get() = powerPlugInfo?.voltage ?: powerPlugWifiInfo?.voltage?.toInt() ?: powerPlugZwaveInfo?.power
/**
 * Heater energy is checked before the Z-Wave plug value, so a heater never reaches that last
 * fallback.
 */
val UIDevice.consumed get() = powerPlugInfo?.consumed ?: powerPlugWifiInfo?.consumed?.toInt() ?: heaterInfo?.consumedEnergy ?: powerPlugZwaveInfo?.consumed
val UIDevice.alarm get() = powerPlugInfo?.alarms ?: false
val UIDevice.heaterInfo get() = info as? DeviceInfo.HeaterInfo
val UIDevice.fallen get() = heaterInfo?.fallen ?: false
val UIDevice.overVoltage get() = heaterInfo?.overVoltage ?: false
val UIDevice.overHeating get() = heaterInfo?.overHeating ?: false
val UIDevice.heaterAlarm get() = fallen || overVoltage || overHeating
/**
 * True only for a Heater that is available and has none of the three fault flags set.
 */
val UIDevice.heaterAvailable get() = type == UIDevice.Type.Heater && available && !fallen && !overVoltage && !overHeating
/**
 * The receiver may be null; a null device or a non-heater gives Celsius.
 */
val UIDevice?.measurement get() = this?.heaterInfo?.measurement ?: TempScale.Celsius
val UIDevice.humidityInfo get() = info as? DeviceInfo.HumidityInfo
/**
 * Both readings give 0f for a device without humidity info, which looks the same as a real zero.
 */
val UIDevice.temperature get() = humidityInfo?.temperature ?: 0f
val UIDevice.humidity get() = humidityInfo?.humidity ?: 0f
val DeviceInfo.HumidityInfo.humidityAlarm get() = humidityMaxAlarm || humidityMinAlarm
val DeviceInfo.HumidityInfo.temperatureAlarm get() = temperatureMaxAlarm || temperatureMinAlarm
val DeviceInfo.HumidityInfo.active get() = temperatureMaxAlarm || temperatureMinAlarm || humidityMaxAlarm || humidityMinAlarm
val UIDevice.miniRelayInfo get() = info as? DeviceInfo.MiniRelayInfo
val UIDevice.channel1 get() = miniRelayInfo?.channel1 ?: false
val UIDevice.channel2 get() = miniRelayInfo?.channel2 ?: false
val UIDevice.channel1Loading get() = miniRelayInfo?.channel1Loading ?: false
val UIDevice.channel2Loading get() = miniRelayInfo?.channel2Loading ?: false
/**
 * The enabled flags default to true, unlike the other channel flags, which default to false.
 */
val UIDevice.channel1Enabled get() = miniRelayInfo?.channel1Enabled ?: true
val UIDevice.channel2Enabled get() = miniRelayInfo?.channel2Enabled ?: true
val UIDevice.channel1Name get() = miniRelayInfo?.channel1Name
val UIDevice.channel2Name get() = miniRelayInfo?.channel2Name
val UIDevice.channel1Available get() = miniRelayInfo?.channel1Available ?: false
val UIDevice.channel2Available get() = miniRelayInfo?.channel2Available ?: false
val UIDevice.conditionerInfo get() = info as? DeviceInfo.ConditionerInfo
val UIDevice.tvInfo get() = info as? DeviceInfo.TvInfo

/**
 * With duplicate names the first entry wins; it is null when no entry matches.
 */
fun List<DeviceValue>.field(filed: Sensor.Field) = firstOrNull { it.name == filed.fieldName }
fun List<DeviceValue>.fieldValue(filed: Sensor.Field) = field(filed)?.value

fun List<DeviceValue>.field(filed: Device.Field) = firstOrNull { it.name == filed.fieldName }
fun List<DeviceValue>.fieldValue(filed: Device.Field) = field(filed)?.value
