/*
 * Holds one sensor's state as an immutable data class and reads its extra values from a list of
 * named DeviceValue entries. The list is indexed once into a name-keyed map at construction. Each
 * typed getter looks up a Field's name in that map and falls back to null or a default when the
 * entry is missing or unreadable. Field lists the known names and can also check whether a raw
 * name is an alarm.
 */
package com.quatetro.domain.models.location

import com.google.gson.reflect.TypeToken
import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.domain.util.JsonUtil

data class Sensor(
    val id: String,
    val endpointId: String,
    val name: String,
    val model: String,
    val deviceId: String?,
    val roomId: String?,
    val locationId: Long?,
    val type: String?,
    val imagePath: String?,
    val armed: Boolean,
    val value: String?,
    val valueTs: Long? = 0,
    val batteryCharge: Float? = 0f,
    val alarmSoundEnabled: Boolean = false,
    val fields: List<DeviceValue> = emptyList(),
    val deviceConfig: DeviceConfig? = null
) {
    /**
     * Built once from fields. If two entries share a name, the later one wins because toMap keeps
     * the last pair. As a body property it is left out of equals, hashCode and toString, which use
     * fields itself.
     */
    private val fieldsMap: Map<String, DeviceValue> = fields.map { it.name to it }.toMap()

    /**
     * Evaluated at construction, so a copy with new fields recomputes it. It is null when the
     * field is absent; otherwise it is true only for "true" in any letter case, so "1" gives
     * false.
     */
    val online = getField(Field.ONLINE)?.value?.toBoolean()

    val firmwareVersion = getField(Field.FIRMWARE_VERSION)?.value

    /**
     * A null value, or any value other than the exact string "1", counts as inactive.
     */
    val active = value == "1"

    fun getField(field: Field): DeviceValue? {
        return fieldsMap[field.fieldName]
    }

    // helper method to get field value - json object
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> getFieldValue(field: Field): T? {
        // A missing field returns null before any parsing is tried.
        val value = getField(field)?.value ?: return null
        // Any exception from parsing becomes null, so callers cannot tell a malformed JSON string
        // from an absent field.
        return try {
            // T is reified so the anonymous TypeToken captures the caller's real type, including
            // generic arguments such as List<String>.
            JsonUtil.fromJson(value, object : TypeToken<T>() {}.type) as T?
        } catch (e: Exception) {
            null
        }
    }

    // helper method for get boolean field value
    fun getBoolField(field: Field, defaultValue: Boolean = false): Boolean {
        val value = getField(field)?.value
        // The default applies only when the field is missing. A present value that is not "true"
        // (ignoring case), such as "yes", returns false even when defaultValue is true.
        return value?.toBoolean() ?: defaultValue
    }

    // helper method for get int field value
    fun getIntField(field: Field, defaultValue: Int = 0): Int {
        val valueTxt = getField(field)?.value
        // Text that is not a whole integer, such as "1.5" or "", becomes null here and so yields
        // the default, while "42" gives 42.
        val value = valueTxt?.toIntOrNull()
        return value ?: defaultValue
    }

    /**
     * Each constant carries the exact name used as a key in fields, and lookups match it
     * case-sensitively.
     */
    enum class Field(val fieldName: String) {
        FIRMWARE_VERSION("FirmwareVersion"),
        VALUE("value"),
        BATTERY("battery"),
        ARMED("armed"),
        ONLINE("online"),
        PUSH_CONFIG("pushConfiguration"),
        ALARM_DELAY("settingAlarmDelay"),
        UNPAIRING_FLOW("unpairingFlow"),
        BATTERY_ALARM("battery_lowerThreshold_alarm"),
        BATTERY_ALARM_PUSH("battery_lowerThreshold_alarm_push"),

        // Remote
        AC_RULES_KEYS("ac_rules_keys"),
        REMOTE_BRAND("remote_brand"),
        REMOTE_CATEGORY("remote_category"),
        AC_MODE("ac_mode"),
        AC_WIND("ac_wind"),
        AC_TEMP("ac_temp"),
        REMOTE_INDEX("remote_index"),
        TV_RULES_KEYS("tv_rules_keys"),
        AC_POWER("ac_power"),
        REMOTE_ID("remote_index"),

        // TV
        CHANNEL_UP("channel_up"),
        CHANNEL_DOWN("channel_down"),
        VOLUME_UP("volume_up"),
        VOLUME_DOWN("volume_down"),
        POWER("power"),

        // Power plug
        ACTIVE_POWER("ActivePower"),
        POWER_MAX_LIMIT("PowerMaxAlarmLimit"),
        DEFAULT_ON_OFF_STATE("DefaultOnOffState"),
        RMS_VOLTAGE("RMS_Voltage"),
        VOLTAGE("Voltage"),
        VOLTAGE_MIN_LIMIT("VoltageMinAlarmLimit"),
        VOLTAGE_MAX_LIMIT("VoltageMaxAlarmLimit"),
        CONSUMED_ENERGY("ConsumedEnergy"),

        VOLTAGE_MAX_ALARM("VoltageMaxAlarm"),
        VOLTAGE_MIN_ALARM("VoltageMinAlarm"),
        POWER_MAX_ALARM("PowerMaxAlarm"),
        CONSUMED_ENERGY_LIMIT_ALARM("ConsumedEnergyLimitAlarm"),
        DEVICE_TEMPERATURE_ALARM("DeviceTemperatureAlarm"),

        // Power plug schedulers
        WEEKLY_SCHEDULER("WeeklyScheduler"),
        WEEKLY_SCHEDULER_SETTING("WeeklySchedulerSetting"),
        COUNTDOWN_TIMER("CountdownTimer"),
        COUNTDOWN_TIMER_SETTING("CountdownTimerSetting"),
        COUNTDOWN_TIMER_PRESET("CountdownTimerPreset"),

        // Humidity
        TEMPERATURE("temperature"),
        HUMIDITY("humidity"),

        TEMPERATURE_MIN_ALARM_LIMIT("temperatureMinAlarmLimit"),
        TEMPERATURE_MAX_ALARM_LIMIT("temperatureMaxAlarmLimit"),

        HUMIDITY_MIN_ALARM_LIMIT("humidityMinAlarmLimit"),
        HUMIDITY_MAX_ALARM_LIMIT("humidityMaxAlarmLimit"),

        TEMPERATURE_MIN_ALARM("temperatureMinAlarm"),
        TEMPERATURE_MAX_ALARM("temperatureMaxAlarm"),

        HUMIDITY_MIN_ALARM("humidityMinAlarm"),
        HUMIDITY_MAX_ALARM("humidityMaxAlarm"),

        Q1("Q1"),
        Q2("Q2"),
        Q1_ENABLED("Q1Enabled"),
        Q2_ENABLED("Q2Enabled"),
        Q1_NAME("Q1Name"),
        Q2_NAME("Q2Name"),
        Q1_AVAILABLE("Q1Available"),
        Q2_AVAILABLE("Q2Available");

        companion object {
            /**
             * Compares a raw field name against the five power plug alarm names; null or any other
             * name gives false.
             */
            fun isPowerPlugAlarm(fieldName: String?): Boolean {
                return when (fieldName) {
                    VOLTAGE_MAX_ALARM.fieldName,
                    VOLTAGE_MIN_ALARM.fieldName,
                    POWER_MAX_ALARM.fieldName,
                    CONSUMED_ENERGY_LIMIT_ALARM.fieldName,
                    DEVICE_TEMPERATURE_ALARM.fieldName -> true
                    else -> false
                }
            }

            /**
             * Compares a raw field name against the four temperature and humidity alarm names;
             * null or any other name gives false.
             */
            fun isHumidityAlarm(fieldName: String?): Boolean {
                return when (fieldName) {
                    TEMPERATURE_MIN_ALARM.fieldName,
                    TEMPERATURE_MAX_ALARM.fieldName,
                    HUMIDITY_MIN_ALARM.fieldName,
                    HUMIDITY_MAX_ALARM.fieldName -> true
                    else -> false
                }
            }
        }
    }

    companion object {
        const val ZWAVE = "zWave"

        // Push config
        const val PUSH_ENABLED = "enabled"
        const val PUSH_SOUND_DISABLED = "soundDisabled"
        const val PUSH_DISABLED = "disabled"
    }
}
