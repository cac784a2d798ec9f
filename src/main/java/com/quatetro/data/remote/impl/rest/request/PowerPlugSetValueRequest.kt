/*
 * Builds the JSON body that switches a power plug on or off. Its keys are capitalized (Id, Value,
 * ValueType), unlike the other power plug requests, and the companion factories pick how the state
 * is encoded.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.location.Sensor

data class PowerPlugSetValueRequest constructor(
    @SerializedName("Id")
    val sensorId: String,

    @SerializedName("Value")
    val value: String,

    @SerializedName("ValueType")
    val valueType: String,
) {
    companion object {
        /**
         * Encodes the state as a digit: on = true gives Value "1", false gives "0".
         */
        fun new(id: String, on: Boolean): PowerPlugSetValueRequest =
            PowerPlugSetValueRequest(
                sensorId = id,
                value = if (on) "1" else "0",
                valueType = Sensor.Field.VALUE.fieldName
            )

        /**
         * Builds the same body with the words "on" or "off" instead of digits. Both factories set
         * ValueType to the VALUE field name.
         */
        fun newLegacy(id: String, on: Boolean): PowerPlugSetValueRequest =
            PowerPlugSetValueRequest(
                sensorId = id,
                value = if (on) "on" else "off",
                valueType = Sensor.Field.VALUE.fieldName
            )
    }
}
