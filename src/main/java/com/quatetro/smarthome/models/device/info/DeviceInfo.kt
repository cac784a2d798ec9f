/*
 * Defines the detail payload that a UIDevice carries in its info property, plus the extension
 * accessors that read it. Each DeviceInfo subclass holds the readings and settings for one device
 * family. The UIDevice extensions downcast info with as? and fall back to a fixed default, or to
 * null, when the device holds another kind. The three power plug classes replace the generated
 * equality so that timestamps count only to the whole minute, with hashCode kept in step. The
 * List<DeviceValue> helpers look up a raw value by a sensor or device field name.
 */
package com.quatetro.smarthome.models.device.info

import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.models.camera.SourceTypeForced
import com.quatetro.domain.models.device.powerplug.Timer
import com.quatetro.domain.models.device.powerplug.TimerPreset
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.models.user.TempScale
import com.quatetro.domain.models.video.VideoDuration
import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.domain.usecase.powerplug.PowerPlugData
import com.quatetro.domain.usecase.redatom.Commands
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.available
import kotlin.ranges.IntRange

/**
 * Sealed, so a when over info can cover every subclass without an else branch, and each UIDevice
 * accessor below picks its subclass with a single as? cast.
 */
sealed class DeviceInfo {

    /**
     * Holds readings, each with an optional millisecond timestamp, alarm settings and a timer. The
     * data class still generates copy, toString and componentN, but equals and hashCode are the
     * hand-written ones below.
     */
    data class PowerPlugInfo(
        val power: Int,
        val powerTimeStamp: Long?,
        val maxPower: Int,
        val voltage: Int,
        val voltageTimeStamp: Long?,
        val consumed: Int,
        val consumesTimeStamp: Long?,
        val voltageRange: IntRange,
        val defaultState: PowerPlugData.DefaultState,
        val alarms: Boolean,
        val timerPreset: TimerPreset,
        val timer: Timer,
        val alarmVoltage: Boolean,
        val alarmTemperature: Boolean,
        val alarmConsumed: Boolean,
        val alarmPower: Boolean
    ) : DeviceInfo() {

        // Timestamps are compared at minute precision
        override fun equals(other: Any?): Boolean {
            // The four alarm* flags are compared here and hashed below, so instances that differ
            // only in them are not equal.
            if (this === other) return true
            // This is an exact class match, not an is check, so only another PowerPlugInfo can be
            // equal.
            if (javaClass != other?.javaClass) return false
            other as PowerPlugInfo
            if (power != other.power) return false
            // Integer division puts a timestamp into a whole-minute bucket. For example, 120_000
            // and 179_999 both give 2 and compare equal, while 180_000 gives 3. A null timestamp
            // equals only another null.
            if (powerTimeStamp?.div(60_000) != other.powerTimeStamp?.div(60_000)) return false
            if (maxPower != other.maxPower) return false
            if (voltage != other.voltage) return false
            if (voltageTimeStamp?.div(60_000) != other.voltageTimeStamp?.div(60_000)) return false
            if (consumed != other.consumed) return false
            if (consumesTimeStamp?.div(60_000) != other.consumesTimeStamp?.div(60_000)) return false
            if (voltageRange != other.voltageRange) return false
            if (defaultState != other.defaultState) return false
            if (alarms != other.alarms) return false
            if (timerPreset != other.timerPreset) return false
            if (alarmVoltage != other.alarmVoltage) return false
            if (alarmTemperature != other.alarmTemperature) return false
            if (alarmConsumed != other.alarmConsumed) return false
            if (alarmPower != other.alarmPower) return false
            // The timer is compared but the voltage alarm limits in voltageRange are not
            // special-cased. Every constructor property takes part in the comparison.
            return timer == other.timer
        }

        override fun hashCode(): Int {
            // Each timestamp goes through the same division as in equals, with 0 for null. This
            // keeps objects that are equal by minute on the same hash, which hash-based
            // collections rely on.
            var result = power
            result = 31 * result + (powerTimeStamp?.div(60_000)?.hashCode() ?: 0)
            result = 31 * result + maxPower
            result = 31 * result + voltage
            result = 31 * result + (voltageTimeStamp?.div(60_000)?.hashCode() ?: 0)
            result = 31 * result + consumed
            result = 31 * result + (consumesTimeStamp?.div(60_000)?.hashCode() ?: 0)
            result = 31 * result + voltageRange.hashCode()
            result = 31 * result + defaultState.hashCode()
            result = 31 * result + alarms.hashCode()
            result = 31 * result + timerPreset.hashCode()
            result = 31 * result + timer.hashCode()
            result = 31 * result + alarmVoltage.hashCode()
            result = 31 * result + alarmTemperature.hashCode()
            result = 31 * result + alarmConsumed.hashCode()
            result = 31 * result + alarmPower.hashCode()
            return result
        }
    }

    /**
     * Has the same minute-bucketed equality as PowerPlugInfo, but carries no voltage, timer or
     * alarm fields.
     */
    data class PowerPlugZwaveInfo(
        val power: Int,
        val powerTimeStamp: Long?,
        val maxPower: Int,
        val consumed: Int,
        val consumesTimeStamp: Long?,
        val defaultState: PowerPlugData.DefaultState
    ) : DeviceInfo() {

        // Timestamps are compared at minute precision
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as PowerPlugZwaveInfo
            if (power != other.power) return false
            // Both sides are divided the same way, so a null timestamp and a non-null one are
            // never equal.
            if (powerTimeStamp?.div(60_000) != other.powerTimeStamp?.div(60_000)) return false
            if (maxPower != other.maxPower) return false
            if (consumed != other.consumed) return false
            if (consumesTimeStamp?.div(60_000) != other.consumesTimeStamp?.div(60_000)) return false
            return defaultState == other.defaultState
        }

        override fun hashCode(): Int {
            var result = power
            result = 31 * result + (powerTimeStamp?.div(60_000)?.hashCode() ?: 0)
            result = 31 * result + maxPower
            result = 31 * result + consumed
            result = 31 * result + (consumesTimeStamp?.div(60_000)?.hashCode() ?: 0)
            result = 31 * result + defaultState.hashCode()
            return result
        }
    }

    /**
     * Readings are Floats. Only consumesTimeStamp is bucketed to the minute; ampere, power,
     * voltage and consumed must match exactly.
     */
    data class PowerPlugWifiInfo(
        val ampere: Float,
        val power: Float,
        val voltage: Float,
        val consumed: Float,
        val consumesTimeStamp: Long?,
        val timerPreset: TimerPreset,
        val timer: Timer
    ) : DeviceInfo() {

        // Timestamps are compared at minute precision
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as PowerPlugWifiInfo
            if (ampere != other.ampere) return false
            if (power != other.power) return false
            if (voltage != other.voltage) return false
            if (consumed != other.consumed) return false
            if (consumesTimeStamp?.div(60_000) != other.consumesTimeStamp?.div(60_000)) return false
            if (timerPreset != other.timerPreset) return false
            return timer == other.timer
        }

        override fun hashCode(): Int {
            // Follows equals field for field, with the timestamp bucketed the same way.
            var result = ampere.hashCode()
            result = 31 * result + power.hashCode()
            result = 31 * result + voltage.hashCode()
            result = 31 * result + consumed.hashCode()
            result = 31 * result + (consumesTimeStamp?.div(60_000)?.hashCode() ?: 0)
            result = 31 * result + timerPreset.hashCode()
            result = 31 * result + timer.hashCode()
            return result
        }
    }

    data class ConditionerInfo(
        val commands: Commands.Conditioner
    ) : DeviceInfo()

    data class TvInfo(
        val commands: Commands.Tv
    ) : DeviceInfo()

    /**
     * climateLoading and tempLoading default to false and come before timerPreset and timer, which
     * have no default. A caller that leaves them out must pass timerPreset and timer by name.
     */
    data class HeaterInfo(
        val fallen: Boolean,
        val overVoltage: Boolean,
        val overHeating: Boolean,
        val measurement: TempScale,
        val roomTemp: Int,
        val climateOn: Boolean,
        val climateTemp: Int,
        val consumedEnergy: Int,
        val consumedEnergyTime: Long?,
        val climateLoading: Boolean = false,
        val tempLoading: Boolean = false,
        val timerPreset: TimerPreset,
        val timer: Timer
    ) : DeviceInfo()

    /**
     * availableDurations is a separate list from currentVideoDuration. Nothing here checks that
     * the current duration appears in it.
     */
    data class CameraInfo(
        val saveTo: SourceType,
        val saveForcedTo: SourceTypeForced,
        val currentVideoDuration: VideoDuration,
        val availableDurations: List<VideoDuration>
    ) : DeviceInfo()

    /**
     * Holds the current readings together with min and max alarm limits and the flags for each
     * limit. batteryAlarmPush is the only nullable property.
     */
    data class HumidityInfo(
        val temperature: Float,
        val humidity: Float,
        val temperatureMinAlarmLimit: Float,
        val temperatureMaxAlarmLimit: Float,
        val humidityMinAlarmLimit: Float,
        val humidityMaxAlarmLimit: Float,
        val temperatureMinAlarm: Boolean,
        val temperatureMaxAlarm: Boolean,
        val humidityMinAlarm: Boolean,
        val humidityMaxAlarm: Boolean,
        val batteryAlarm: Boolean,
        val batteryAlarmPush: Boolean?
    ) : DeviceInfo()

    /**
     * Holds two independent channels, each with its own state, enabled, name, availability and
     * loading flag. The loading flags default to false.
     */
    data class MiniRelayInfo(
        val channel1: Boolean,
        val channel2: Boolean,
        val channel1Enabled: Boolean,
        val channel2Enabled: Boolean,
        val channel1Name: String?,
        val channel2Name: String?,
        val channel1Available: Boolean,
        val channel2Available: Boolean,
        val channel1Loading: Boolean = false,
        val channel2Loading: Boolean = false
    ) : DeviceInfo()
}

private const val MINUTE = 1000L * 60
/**
 * This is null unless info is a CameraInfo, and the two accessors below build on it.
 */
val UIDevice.cameraInfo get() = info as? DeviceInfo.CameraInfo
/**
 * A device that is not a camera, or has no info, reports SourceType.SD rather than null.
 */
val UIDevice.saveTo
    get() = cameraInfo?.saveTo ?: SourceType.SD
val UIDevice.saveForcedTo
    get() = cameraInfo?.saveForcedTo ?: SourceTypeForced.SD
val UIDevice.powerPlugWifiInfo get() = info as? DeviceInfo.PowerPlugWifiInfo
val UIDevice.powerPlugZwaveInfo get() = info as? DeviceInfo.PowerPlugZwaveInfo
val UIDevice.powerPlugInfo get() = info as? DeviceInfo.PowerPlugInfo
/**
 * A single info object matches at most one of these casts, so the order only decides which type is
 * tried first. The Wifi Float is truncated, so 12.9f becomes 12. The result is null for any other
 * device type.
 */
val UIDevice.power get() = powerPlugInfo?.power ?: powerPlugWifiInfo?.power?.toInt() ?: powerPlugZwaveInfo?.power
/**
 * The Z-Wave plug has no voltage, so for it, as for non-plug devices, this yields null.
 */
val UIDevice.voltage get() = powerPlugInfo?.voltage ?: powerPlugWifiInfo?.voltage?.toInt()
/**
 * Unlike power, this also reads a heater's consumedEnergy. The Wifi value is truncated toward
 * zero.
 */
val UIDevice.consumed get() = powerPlugInfo?.consumed ?: powerPlugWifiInfo?.consumed?.toInt() ?: heaterInfo?.consumedEnergy ?: powerPlugZwaveInfo?.consumed
/**
 * Only the plain PowerPlugInfo has an alarms flag. Every other type reports false.
 */
val UIDevice.alarm get() = powerPlugInfo?.alarms ?: false
val UIDevice.heaterInfo get() = info as? DeviceInfo.HeaterInfo
val UIDevice.fallen get() = heaterInfo?.fallen ?: false
val UIDevice.overVoltage get() = heaterInfo?.overVoltage ?: false
val UIDevice.overHeating get() = heaterInfo?.overHeating ?: false
val UIDevice.heaterAlarm get() = fallen || overVoltage || overHeating
/**
 * The device must be typed as a heater and be available, and none of the three heater fault flags
 * may be set. Any one fault makes it unavailable.
 */
val UIDevice.heaterAvailable get() = type == UIDevice.Type.Heater && available && !fallen && !overVoltage && !overHeating
/**
 * The receiver is nullable, so this can be called on a missing device. It yields Celsius both then
 * and for non-heaters.
 */
val UIDevice?.measurement get() = this?.heaterInfo?.measurement ?: TempScale.Celsius
val UIDevice.humidityInfo get() = info as? DeviceInfo.HumidityInfo
/**
 * A missing HumidityInfo gives 0f, the same value as a real zero reading, so callers cannot tell
 * the two apart from this value alone.
 */
val UIDevice.temperature get() = humidityInfo?.temperature ?: 0f
val UIDevice.humidity get() = humidityInfo?.humidity ?: 0f
val DeviceInfo.HumidityInfo.humidityAlarm get() = humidityMaxAlarm || humidityMinAlarm
val DeviceInfo.HumidityInfo.temperatureAlarm get() = temperatureMaxAlarm || temperatureMinAlarm
/**
 * Gives the same result as humidityAlarm || temperatureAlarm. The battery alarm is not included.
 */
val DeviceInfo.HumidityInfo.active get() = temperatureMaxAlarm || temperatureMinAlarm || humidityMaxAlarm || humidityMinAlarm
val UIDevice.miniRelayInfo get() = info as? DeviceInfo.MiniRelayInfo
val UIDevice.channel1 get() = miniRelayInfo?.channel1 ?: false
val UIDevice.channel2 get() = miniRelayInfo?.channel2 ?: false
val UIDevice.channel1Loading get() = miniRelayInfo?.channel1Loading ?: false
val UIDevice.channel2Loading get() = miniRelayInfo?.channel2Loading ?: false
/**
 * The enabled flags default to true when the device is not a mini relay, while the state, loading
 * and available flags default to false.
 */
val UIDevice.channel1Enabled get() = miniRelayInfo?.channel1Enabled ?: true
val UIDevice.channel2Enabled get() = miniRelayInfo?.channel2Enabled ?: true
/**
 * Names stay nullable: both a missing relay info and an unnamed channel give null.
 */
val UIDevice.channel1Name get() = miniRelayInfo?.channel1Name
val UIDevice.channel2Name get() = miniRelayInfo?.channel2Name
val UIDevice.channel1Available get() = miniRelayInfo?.channel1Available ?: false
val UIDevice.channel2Available get() = miniRelayInfo?.channel2Available ?: false
val UIDevice.conditionerInfo get() = info as? DeviceInfo.ConditionerInfo
val UIDevice.tvInfo get() = info as? DeviceInfo.TvInfo

/**
 * Matches on fieldName and returns the first hit, so a duplicate name later in the list is
 * ignored. It returns null when nothing matches or the list is empty.
 */
fun List<DeviceValue>.field(filed: Sensor.Field) = firstOrNull { it.name == filed.fieldName }
fun List<DeviceValue>.fieldValue(filed: Sensor.Field) = field(filed)?.value

/**
 * An overload for Device.Field with the same first-match-by-name lookup. Overload resolution picks
 * between the two by the argument's static type.
 */
fun List<DeviceValue>.field(filed: Device.Field) = firstOrNull { it.name == filed.fieldName }
fun List<DeviceValue>.fieldValue(filed: Device.Field) = field(filed)?.value
