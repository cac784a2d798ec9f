/*
 * Converts a scheduler response into the domain DeviceScheduler. The days and the enabled state
 * are mapped directly. Each action goes through toAction, which picks the device kind from the
 * keys of its first action's JSON command. The commands form then goes on to parseCommands, which
 * picks either a power plug or a heater.
 */
package com.quatetro.data.model.mapper.api

import com.quatetro.data.remote.impl.rest.response.SchedulerResponse
import com.quatetro.domain.models.device.powerplug.DeviceScheduler
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.user.TempScale
import com.quatetro.domain.usecase.redatom.Mode
import com.quatetro.domain.usecase.redatom.Wind

fun SchedulerResponse.toDeviceScheduler(
	tempScale: TempScale?
): DeviceScheduler {
	return DeviceScheduler(
		id = this.id,
		days = this.forwardAction.predicate.parameters.daysOfWeek.map {
			// Example: 1 becomes 6, 2 becomes 0 and 7 becomes 5; toSet then drops repeated days.
			if (it == 1) 6 else it - 2
		}.toSet(),
		enabled = this.status == "ON",
		forwardAction = this.forwardAction.toAction(tempScale),
		reverseAction = this.reverseAction?.toAction(tempScale)
	)
}

fun SchedulerResponse.Action.toAction(tempScale: TempScale?): DeviceScheduler.Action {
	val command = this.actions.first().parameters.command
	// Keys are tested in this order, so commands wins over key and power; a command with none of
	// them throws.
	return when {
		command.asJsonObject.has("commands") -> {
			// Gson's toString keeps the JSON text, so true or 25 arrive bare while strings keep
			// their quotes; a repeated code keeps its last value.
			val map = command.asJsonObject.get("commands").asJsonArray.associate { parameter ->
				parameter.asJsonObject.get("code").asString to parameter.asJsonObject.get("value").toString()
			}
			parseCommands(map, tempScale)
		}
		command.asJsonObject.has("key") -> {
			val hour = this.predicate.parameters.hour
			val minute = this.predicate.parameters.minute
			val key = command.asJsonObject.get("key").asString
			DeviceScheduler.Action.Tv(
				hour = hour,
				minute = minute,
				key = key
			)
		}
		command.asJsonObject.has("power") -> {
			val hour = this.predicate.parameters.hour
			val minute = this.predicate.parameters.minute
			// Power is on only for exactly 1; an unknown mode or wind key, or a non-numeric temp,
			// becomes null.
			val power = command.asJsonObject.get("power").asString == "1"
			val mode = command.asJsonObject.get("mode")?.asString?.let { s ->
				Mode.values().firstOrNull { it.key == s }
			}
			val wind = command.asJsonObject.get("wind")?.asString?.let { s ->
				Wind.values().firstOrNull { it.key == s }
			}
			val temp = command.asJsonObject.get("temp")?.asString?.toIntOrNull()
			DeviceScheduler.Action.Conditioner(
				hour = hour,
				minute = minute,
				on = power,
				mode = mode,
				wind = wind,
				temp = temp
			)
		}
		else -> {
			throw IllegalArgumentException("Structure off actions don't supported")
		}
	}
}

private fun SchedulerResponse.Action.parseCommands(
	map: Map<String, String>,
	tempScale: TempScale?
): DeviceScheduler.Action {
	// Only the commands path rejects multi-action schedules.
	if (this.actions.size != 1) {
		throw IllegalArgumentException("Structure off actions don't supported")
	}
	if (map.containsKey(Device.Field.SWITCH_1.fieldName)) {
		val hour = this.predicate.parameters.hour
		val minute = this.predicate.parameters.minute
		// Any text but true, ignoring case, means off, and so does a missing key.
		val value = map[Device.Field.SWITCH_1.fieldName]?.toBoolean() ?: false
		return DeviceScheduler.Action.PowerPlugOn(hour, minute, value)
	} else {
		// Temperature in the given scale, if the commands contain it
		val getScale =
			tempScale?.desireField?.fieldName?.let { map[it] }?.toInt()

		// Otherwise take the scale from the commands themselves
		val scale = if (getScale == null) {
			// Celsius wins when both setting fields are present.
			if (map[Device.Field.TEMP_SETTING_C.fieldName] != null) {
				TempScale.Celsius
			} else if (map[Device.Field.TEMP_SETTING_F.fieldName] != null) {
				TempScale.Fahrenheit
			} else {
				null
			}
		} else {
			tempScale
		}
		// toInt throws NumberFormatException on a value that is not a whole number, such as a
		// quoted string.
		val temp = scale?.desireField?.fieldName?.let { map[it] }?.toInt()
		return DeviceScheduler.Action.Heater(
			hour = this.predicate.parameters.hour,
			minute = this.predicate.parameters.minute,
			on = map[Device.Field.SWITCH.fieldName]?.toBoolean() ?: false,
			tempScale = scale,
			temp = temp
		)
	}
}
