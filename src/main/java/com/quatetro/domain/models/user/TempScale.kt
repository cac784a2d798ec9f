/*
 * Represents the two temperature scales, each bundling its display suffix, the device fields read
 * for room and desired temperature, an allowed range (0..40 °C matches 32..104 °F) and a default,
 * plus integer conversion to either scale.
 */
package com.quatetro.domain.models.user

import com.quatetro.domain.models.location.Device.Field
import com.quatetro.domain.models.websocket.events.DeviceValue
import kotlin.math.roundToInt

enum class TempScale(
    val shortName: String,
    val roomField: Field,
    val desireField: Field,
    val range: IntRange,
    val defaultValue: Int,
    val fieldValue: String,
) {
    Celsius(
        "°C",
        roomField = Field.TEMP_C,
        desireField = Field.TEMP_SETTING_C,
        range = 0..40,
        defaultValue = 0,
        "c"
    ) {
        override fun toFahrenheit(temp: Int): Int {
            // Rounds to the nearest integer, e.g. 25 gives 45 + 32 = 77.
            return (temp * 1.8f + 32f).roundToInt()
        }

        override fun toCelsius(temp: Int): Int {
            return temp
        }
    },
    Fahrenheit(
        "°F",
        roomField = Field.TEMP_F,
        desireField = Field.TEMP_SETTING_F,
        range = 32..104,
        defaultValue = 32,
        "f"
    ) {
        override fun toFahrenheit(temp: Int): Int {
            return temp
        }

        override fun toCelsius(temp: Int): Int {
            // 0.5555556 approximates 5/9, e.g. 100 gives 68 * 0.5555556 ≈ 37.78, rounded to 38.
            return ((temp - 32f) * 0.5555556f).roundToInt()
        }
    };


    abstract fun toFahrenheit(temp: Int): Int

    abstract fun toCelsius(temp: Int): Int

    companion object {
        fun parse(fields: List<DeviceValue>): TempScale {
            // Only the exact value "f" selects Fahrenheit, and a missing TEMP_SCALE field or any
            // other value yields Celsius.
            return if (fields.firstOrNull { it.name == Field.TEMP_SCALE.fieldName }?.value == "f") {
                Fahrenheit
            } else {
                Celsius
            }
        }

        fun getDefault(): TempScale {
            return Celsius
        }
    }
}
