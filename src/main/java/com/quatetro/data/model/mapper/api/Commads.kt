/*
 * Maps raw device commands to domain command sets: TV keys are looked up by field name, and
 * conditioner strings become rules, from which one is chosen for the current mode and wind and the
 * current temperature is clamped into its range.
 */
package com.quatetro.data.model.mapper.api

import com.quatetro.data.remote.impl.rest.response.TuyaRuleResponse
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.usecase.redatom.Commands
import com.quatetro.domain.usecase.redatom.Mode
import com.quatetro.domain.usecase.redatom.Wind

private const val DEFAULT_TEMP = 21

/**
 * Each button gets the key of the first result whose keyName equals its field name, or an empty
 * string if none matches.
 */
fun List<TuyaRuleResponse.Result>.toTvCommands(): Commands.Tv {
    val volumeUp = this.find { it.keyName == Sensor.Field.VOLUME_UP.fieldName }?.key ?: ""
    val volumeDown = this.find { it.keyName == Sensor.Field.VOLUME_DOWN.fieldName }?.key ?: ""
    val power = this.find { it.keyName == Sensor.Field.POWER.fieldName }?.key ?: ""
    val chUp = this.find { it.keyName == Sensor.Field.CHANNEL_UP.fieldName }?.key ?: ""
    val chDown = this.find { it.keyName == Sensor.Field.CHANNEL_DOWN.fieldName }?.key ?: ""

    return Commands.Tv(
        volumeUp = volumeUp,
        volumeDown = volumeDown,
        power = power,
        channelUp = chUp,
        channelDown = chDown
    )
}

/**
 * Only strings starting with M in any case are kept, and "M1_S2_T24" splits into [M1, S2, T24]
 * grouped under (M1, S2); the wind key is the first part with an upper-case S, or null.
 */
fun List<String>.toConditionerCommands(
    currentTemp: String?,
    currentMode: String?,
    currentWind: String?
): Commands.Conditioner {
    // Commands are grouped by their mode part and wind part; each group yields one rule
    // with the range of temperatures found in it.
    return this
        .filter { it.startsWith("M", true) }
        .map { it.split("_") }
        .groupBy({ Pair(it.first(), it.find { it.contains("S") }) }, { it })
        .map {
            val volume = it.key.second.getVolume()
            // Each part containing T loses its T letters and must then parse as an Int, or toInt
            // throws.
            val temperatures = it.value
                .flatten()
                .filter { it.contains("T") }
                .map { it.replace("T", "").toInt() }
            val possibleRange =
                IntRange(temperatures.minOrNull() ?: 0, temperatures.maxOrNull() ?: 0)
            // A group without temperature parts gets the range 0..0 and therefore no range.
            val rule = if (possibleRange.first == 0) {
                Commands.Rule(
                    it.key.first.getMode(),
                    volume,
                    null
                )
            } else {
                Commands.Rule(
                    it.key.first.getMode(),
                    volume,
                    possibleRange
                )
            }
            rule
        }
        .let { possibleRules ->
            val defaultRule = possibleRules
                .find { it.mode == currentMode.getMode() && it.wind == currentWind.getVolume() }
                ?: possibleRules
                    .find { it.mode == currentMode.getMode() }
                ?: possibleRules
                    .firstOrNull()

            // The chosen rule falls back from mode plus wind, to mode alone, to the first rule;
            // with range 16..30 a current 35 becomes 30, and missing or non-numeric text starts at
            // 21.
            var temp = currentTemp?.toIntOrNull() ?: DEFAULT_TEMP
            val range = defaultRule?.tempRange
            if (range != null && !range.contains(temp)) {
                temp = if (temp < range.first) {
                    range.first
                } else {
                    range.last
                }
            }

            Commands.Conditioner(
                temperature = temp,
                currentRule = defaultRule,
                rules = possibleRules.toSet()
            )
        }
}

/**
 * Null or unmatched text yields COOL; otherwise the first Mode whose key occurs in the text wins.
 */
private fun String?.getMode(): Mode = if (this == null) {
    Mode.COOL
} else {
    Mode.values().find { this.contains(it.key) } ?: Mode.COOL
}

/**
 * Null gives no wind, but text matching no Wind key gives AUTO.
 */
private fun String?.getVolume(): Wind? = if (this == null) {
    null
} else {
    Wind.values().find { this.contains(it.key) } ?: Wind.AUTO
}
