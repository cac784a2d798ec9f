/*
 * Models one device in a location: its identity, status flags, sensors and a list of named string
 * values, indexed by name once at construction. Callers pick a value with a `Field` key, whose
 * `fieldName` is the exact name looked up. The typed getters return that string as a Boolean, an
 * Int or a JSON-decoded object. A missing or unreadable value gives a default or null instead of
 * throwing.
 */
package com.quatetro.domain.models.location

import com.google.gson.reflect.TypeToken
import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.domain.util.JsonUtil
import java.util.Date

data class Device(
        val id: String,
        val locationId: Long,
        val name: String,
        val endpointId: String,
        val model: String,
        val imageUrl: String? = null,
        val userRole: String? = null,
        val userId: String,
        val update: Boolean,
        val startUpdateTime: Long,
        val fwVersion: String? = null,
        val online: Boolean,
        val connectivityDate: Long,
        val roomId: String? = null,
        val lastEventDate: Date? = null,
        val armed: Boolean,
        val sensors: List<Sensor> = listOf(),
        val fields: List<DeviceValue> = listOf()
) {

    /**
     * Built once from `fields`; if two entries share a name, `associateBy` keeps the last one.
     */
    private val fieldsMap: Map<String, DeviceValue> = fields.associateBy({it.name}, {it})

    fun getField(field: Field): DeviceValue? {
        return fieldsMap[field.fieldName]
    }

    fun getBoolField(field: Field, default: Boolean = false): Boolean {
        // `toBoolean` is true only for "true" in any case, so a value such as "1" yields false,
        // not `default`; `default` applies only when the field is absent.
        return getField(field)?.value?.toBoolean() ?: default
    }

    fun getIntField(field: Field, default: Int = 0): Int {
        // "12" gives 12, while "1.5" or "abc" falls back to `default` (0 unless given).
        return getField(field)?.value?.toIntOrNull() ?: default
    }

    /**
     * Inline and reified so the anonymous `TypeToken` keeps the full generic type, such as
     * `List<Int>`; any parse exception returns null, just like a missing field.
     */
    inline fun <reified T> getFiledValue(field: Field): T? {
        return getField(field)?.value?.let { value ->
            try {
                JsonUtil.fromJson<T>(value, object : TypeToken<T>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Each `fieldName` must match a `DeviceValue.name` exactly, including dotted names such as
     * "countdown_1.preset".
     */
    enum class Field(val fieldName: String) {
        FIRMWARE_VERSION("FirmwareVersion"),

        SIREN_VALUE("sirenValue"),
        SIREN_MODE("sirenMode"),
        TAMPER_MODE("sirenByTamper"),
        SIREN_VOLUME("sirenVolume"),
        SIREN_DURATION("sirenDurationPlaying"),

        SWITCH("switch"),
        SWITCH_1("switch_1"),
        FALLEN("fellDown"),
        OVERHEAT("overheating"),
        ONLINE("online"),
        OVERLOAD("overvoltage"),
        OVERLOADING("overloading"),

        TEMP_C("temp_current"),
        TEMP_F("temp_current_f"),
        TEMP_SETTING_C("temp_set"),
        TEMP_SETTING_F("temp_set_f"),
        MODE("mode"),
        TEMP_SCALE("temp_unit_convert"),

        SETTING_CLOUD_RECORDING("settingCloudRecording"),
        SETTING_FORCE_RECORDING_DESTINATION("forcedRecordingDestination"),
        SETTING_FORCE_RECORDING_DESTINATION_LOCAL("forcedRecordingDestinationLocal"),
        SETTINGS_VIDEO_DURATION("forcedRecordingDuration"),
        SETTINGS_AVAILABLE_VIDEO_DURATION_LIST("configuration_forcedRecordingDuration_values"),

        AMPERAGE("cur_current"),
        VOLTAGE("cur_voltage"),
        POWER("cur_power"),
        CONSUMED("ConsumedEnergy"),
        PUSH_CONFIG("pushConfiguration"),

        ALARM_DELAY("settingAlarmDelay"),
        LAST_ALARM_DATE("LAST_ALARM_DATE"),
        CONFIGURATION("configuration"),

        COUNTDOWN_SET_PRESET("countdown_set.preset"),
        COUNTDOWN_SET("countdown_set"),
        COUNTDOWN_1_PRESET("countdown_1.preset"),
        COUNTDOWN_1("countdown_1"),

        USED_HAZARD_DEVICE("connectedDeviceType"),


        HAZARD_DEVICES_LIST("configuration_hazardousDevices")
    }

    companion object {

        const val STATUS_ACTIVE = "ACTIVE"
        const val STATUS_INACTIVE = "INACTIVE"

        const val VALUE_ACTIVE = "1"
        const val VALUE_INACTIVE = "0"

        const val TEMP_C = "c"
        const val TEMP_F = "f"
        const val AUTO_MODE = "auto"
        const val SMART_MODE = "smart"
    }
}
