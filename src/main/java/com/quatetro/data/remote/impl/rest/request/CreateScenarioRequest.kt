/*
 * Describes the JSON body for creating a scenario, which Gson builds through the SerializedName
 * keys: a list of device actions plus one predicate that decides when they run. The predicate
 * pairs a type string with one of three parameter shapes held in a sealed class, so the JSON
 * written for the predicate follows the subclass instance chosen.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings a null imageUrl is left out of the JSON rather than written as
 * null, and ignoreFailActions is sent as false unless set.
 */
data class CreateScenarioRequest(
    @SerializedName("actions")
    val actions: List<Action>,
    @SerializedName("ignoreFailActions")
    val ignoreFailActions: Boolean = false,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("locationId")
    val locationId: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("predicate")
    val predicate: Predicate
) {
    data class Action(
        @SerializedName("parameters")
        val parameters: Parameters,
        @SerializedName("type")
        val type: String
    ) {
        /**
         * The command is kept as a raw JsonElement, so any command structure passes through to the
         * request unchanged.
         */
        data class Parameters(
            @SerializedName("entityType")
            val entityType: String,
            @SerializedName("entityId")
            val entityId: String,
            @SerializedName("command")
            val command: JsonElement
        )
    }

    data class Predicate(
        @SerializedName("parameters")
        val parameters: Parameters,
        @SerializedName("type")
        val type: String
    ) {
        /**
         * Nothing here links the predicate's type string to the Parameters subclass used, so the
         * caller must keep the two matching.
         */
        sealed class Parameters {
            data class Delay(
                @SerializedName("hour")
                val hour: Int,
                @SerializedName("minute")
                val minute: Int,
                @SerializedName("second")
                val second: Int,
                @SerializedName("timezone")
                val timezone: String
            ) : Parameters()

            /**
             * The hour, minute, second and daysOfWeek values are not range-checked here, and an
             * empty daysOfWeek list is sent as it is.
             */
            data class Cron(
                @SerializedName("hour")
                val hour: Int,
                @SerializedName("minute")
                val minute: Int,
                @SerializedName("daysOfWeek")
                val daysOfWeek: List<Int>,
                @SerializedName("second")
                val second: Int,
                @SerializedName("timezone")
                val timezone: String
            ) : Parameters()

            data class SensorValue(
                @SerializedName("sensors")
                val sensors: List<Sensor>,
                @SerializedName("logicOperator")
                val logicOperator: String
            ) : Parameters() {
                data class Sensor(
                    @SerializedName("condition")
                    val condition: String,
                    @SerializedName("endpointId")
                    val endpointId: String,
                    @SerializedName("fieldName")
                    val fieldName: String,
                    @SerializedName("id")
                    val id: String
                )
            }
        }
    }
}
