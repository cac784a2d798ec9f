/*
 * Groups power plug limits, value strings, scheduler counts and the mapping from sensor alarm
 * fields to alarms. The normal power range ends at 2400, where the danger range starts. The save
 * range runs from 100 to 4001 in steps of 100, while the Z-Wave save range is a float range from
 * 100 to 3000.
 */
package com.quatetro.domain.appconfig

import com.quatetro.domain.models.extra.DeviceFirmwareVersion
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.usecase.powerplug.PowerPlugData

object Powerplug {
    const val POWER_RANGE_NORMAL_MIN = 1000
    const val POWER_RANGE_NORMAL_MAX = 2400
    const val POWER_RANGE_DANGER_MIN = 2400
    const val POWER_RANGE_SAVE_MIN = 100
    const val POWER_RANGE_SAVE_MAX = 4001
    const val POWER_RANGE_STEP = 100

    const val POWER_ZWAVE_RANGE_SAVE_MIN = 100f
    const val POWER_ZWAVE_RANGE_SAVE_MAX = 3000f

    const val VOLTAGE_MIN = 160f
    const val VOLTAGE_MAX = 280f

    /**
     * Firmware version constant built from three integers.
     */
    val NEW_API_DEVICE_VERSION = DeviceFirmwareVersion(0, 1, 35)

    /**
     * Switch state as digit strings, kept separate from the word forms "off" and "on" below.
     */
    const val VALUE_OFF = "0"
    const val VALUE_ON = "1"

    const val LEGACY_VALUE_OFF = "off"
    const val LEGACY_VALUE_ON = "on"
    const val SWITCH_REQUEST_TIMEOUT_SECONDS: Long = 17

    /**
     * Keys are Sensor.Field names. mapOf keeps only the last pair if two fields ever share a name.
     */
    val alarmsMap: Map<String, PowerPlugData.Alarm> = mapOf(
      Sensor.Field.VOLTAGE_MAX_ALARM.fieldName to PowerPlugData.Alarm.VOLTAGE_MAX,
      Sensor.Field.VOLTAGE_MIN_ALARM.fieldName to PowerPlugData.Alarm.VOLTAGE_MIN,
      Sensor.Field.POWER_MAX_ALARM.fieldName to PowerPlugData.Alarm.POWER_MAX,
      Sensor.Field.CONSUMED_ENERGY_LIMIT_ALARM.fieldName to PowerPlugData.Alarm.CONSUMED_ENERGY_LIMIT,
      Sensor.Field.DEVICE_TEMPERATURE_ALARM.fieldName to PowerPlugData.Alarm.DEVICE_TEMPERATURE
    )

    const val SCHEDULER_MAX_COUNT: Int = 8
    const val SCHEDULER_DEVICE_MAX_COUNT: Int = 15

    const val REQUEST_TIMEOUT_SECONDS : Long = 12

}
