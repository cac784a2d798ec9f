/*
 * Builds the JSON body for creating or updating a device schedule from a DeviceScheduler. create
 * turns the forward action, and the reverse action if there is one, into a CRON predicate plus one
 * TUYA_COMMAND action each. Each side is passed the opposite action so the heater branch can look
 * at its pair. The command payload depends on the action's subtype and is serialized to a
 * JsonElement through JsonUtil.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.device.powerplug.DeviceScheduler
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.user.TempScale
import com.quatetro.domain.util.JsonUtil

data class SchedulerRequest(
    @SerializedName("status")
    val status: String,

    @SerializedName("imageUrl")
    val imageUrl: String?,

    @SerializedName("name")
    val name: String,

    @SerializedName("locationId")
    val locationId: Long,

    @SerializedName("endpointId")
    val endpointId: String,

    @SerializedName("sensorId")
    val sensorId: String?,

    @SerializedName("forwardAction")
    val forwardAction: Action,

    @SerializedName("reverseAction")
    val reverseAction: JsonElement?,
) {
    /**
     * Pairs one CRON predicate with its command list; toAction always fills the list with exactly
     * one entry.
     */
    data class Action(
        @SerializedName("predicate")
        val predicate: CreateScenarioRequest.Predicate,

        @SerializedName("actions")
        val actions: List<CreateScenarioRequest.Action>,
    )

    companion object {

        /**
         * Every request is built with status "OFF", no image and an empty name; forUpdate only
         * matters when the scheduler has no reverse action.
         */
        fun create(
            endpointId: String,
            sensorId: String?,
            timeZone: String,
            locationId: Long,
            scheduler: DeviceScheduler,
            forUpdate: Boolean
        ) : SchedulerRequest {
            val action = scheduler.forwardAction
                .toAction(endpointId, sensorId, scheduler.days, timeZone, scheduler.reverseAction)

            // With no reverse action, an update sends an empty JSON object for reverseAction while
            // a create sends null; both sides share the same days and time zone.
            val resAction = scheduler.reverseAction
                ?.toAction(endpointId, sensorId, scheduler.days, timeZone, scheduler.forwardAction)
                ?: if (forUpdate) JsonObject() else null

            return SchedulerRequest(
                status = "OFF",
                imageUrl = null,
                name = "",
                locationId = locationId,
                endpointId = endpointId,
                sensorId = sensorId,
                forwardAction = action,
                reverseAction = resAction?.let { JsonUtil.toJsonTree(it) }
            )
        }

        /**
         * The target is the sensor when sensorId is set, addressed as "endpointId.sensorId", so
         * endpoint "e1" with sensor "2" gives "e1.2"; otherwise it is the endpoint itself.
         */
        private fun DeviceScheduler.Action.toAction(
            endpointId: String,
            sensorId: String?,
            days: Set<Int>,
            timeZone: String,
            otherAction: DeviceScheduler.Action?
        ) = Action(
            predicate = toPredicate(days, timeZone),
            actions = listOf(
                CreateScenarioRequest.Action(
                    parameters = CreateScenarioRequest.Action.Parameters(
                        entityType = if (sensorId == null) "ENDPOINT" else "SENSOR",
                        entityId = if (sensorId == null) endpointId else "$endpointId.$sensorId",
                        command = toCommand(otherAction)
                    ),
                    type = "TUYA_COMMAND"
                )
            )
        )

        /**
         * Second is fixed at 0; day 6 maps to 1 and every other day is shifted up by 2, so {0, 6}
         * becomes [1, 2] after sorting.
         */
        private fun DeviceScheduler.Action.toPredicate(days: Set<Int>, timeZone: String) : CreateScenarioRequest.Predicate {
            return CreateScenarioRequest.Predicate(
                parameters = CreateScenarioRequest.Predicate.Parameters.Cron(
                    hour = hour,
                    minute = minute,
                    daysOfWeek = days.map { if (it == 6) 1 else it + 2 }.sorted(),
                    second = 0,
                    timezone = timeZone
                ),
                type = "CRON"
            )
        }

        /**
         * Power plugs and heaters produce a TuyaCommands list, while TV and conditioner actions
         * serialize their own request types; the conditioner sends on as "1" or "0" and leaves
         * temperature, wind and mode null when they are unset.
         */
        private fun DeviceScheduler.Action.toCommand(otherAction: DeviceScheduler.Action?) : JsonElement {
            return when (this) {
                is DeviceScheduler.Action.PowerPlugOn -> {
                    val command = listOf(DeviceCommand.BooleanCommand(Device.Field.SWITCH_1.fieldName, on))
                    JsonUtil.toJsonTree(TuyaCommands(command))
                }

                is DeviceScheduler.Action.Tv -> {
                    JsonUtil.toJsonTree(CommandTvReq(key))
                }

                is DeviceScheduler.Action.Conditioner -> {
                    JsonUtil.toJsonTree(CommandConditionerReq(
                        // on/off
                        on.let { if (it) "1" else "0" },

                        // temperature
                        temp?.toString(),

                        // wind
                        wind?.key,

                        // mode
                        mode?.key
                    ))
                }

                is DeviceScheduler.Action.Heater -> {
                    val commandList = mutableListOf<DeviceCommand>()

                    // on/off
                    commandList.add(DeviceCommand.BooleanCommand(Device.Field.SWITCH.fieldName, on))

                    // A heater action that is off and has no paired action sends only the switch
                    // command.
                    if (on || otherAction != null) {
                        // The mode is only sent when the other action carries no temperature
                        val otherTemp = (otherAction as? DeviceScheduler.Action.Heater)?.temp

                        // Mode is "auto" when neither side has a temperature and "smart" when only
                        // this side does; no mode is added when the other heater action has one.
                        if (otherTemp == null && temp == null) {
                            commandList.add(DeviceCommand.StringCommand(Device.Field.MODE.fieldName, "auto"))
                        } else if (otherTemp == null && temp != null) {
                            commandList.add(DeviceCommand.StringCommand(Device.Field.MODE.fieldName, "smart"))
                        }

                        // temperature
                        tempScale?.let { scale ->
                            val heaterTemp = temp
                            // Temperature is sent only when both tempScale and temp are present,
                            // and then in both scales at once, converted from the action's own
                            // scale.
                            if (heaterTemp != null) {
                                val celsiusTempValue = scale.toCelsius(heaterTemp)
                                val fahrenheitTempValue = scale.toFahrenheit(heaterTemp)

                                commandList.add(DeviceCommand.IntCommand(TempScale.Celsius.desireField.fieldName, celsiusTempValue))
                                commandList.add(DeviceCommand.IntCommand(TempScale.Fahrenheit.desireField.fieldName, fahrenheitTempValue))
                            }
                        }
                    }

                    JsonUtil.toJsonTree(TuyaCommands(commandList))
                }
            }
        }
    }
}
