/*
 * Wraps DeviceCommand entries under a "commands" JSON key, with factories that build a one-command
 * body from a device field and a typed value.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.location.Device

data class TuyaCommands(
    @SerializedName("commands")
    val commands: List<DeviceCommand>
) {
    /**
     * Each factory uses field.fieldName as the command key, so the name sent follows the
     * Device.Field definition, and the list always holds exactly one command.
     */
    companion object {
        fun singleBoolean(field: Device.Field, value: Boolean): TuyaCommands =
            TuyaCommands(listOf(DeviceCommand.BooleanCommand(field.fieldName, value)))

        fun singleString(field: Device.Field, value: String): TuyaCommands =
            TuyaCommands(listOf(DeviceCommand.StringCommand(field.fieldName, value)))

        fun singleInt(field: Device.Field, value: Int): TuyaCommands =
            TuyaCommands(listOf(DeviceCommand.IntCommand(field.fieldName, value)))
    }
}
