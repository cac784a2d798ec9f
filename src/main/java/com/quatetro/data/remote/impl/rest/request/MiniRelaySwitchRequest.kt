/*
 * Switches one relay channel on or off using the capitalised keys Id, Value and ValueType, with no
 * timestamp or version field.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.location.Sensor

data class MiniRelaySwitchRequest(
    @SerializedName("Id")
    val sensorId: String,
    @SerializedName("Value")
    val value: String,
    @SerializedName("ValueType")
    val valueType: String
) {
    companion object {
        /**
         * on becomes "1" or "0" and first picks Q1 over Q2 as ValueType, so create(id, false,
         * true) sends "1" for Q2.
         */
        fun create(
            id: String,
            first: Boolean,
            on: Boolean
        ) = MiniRelaySwitchRequest(
            sensorId = id,
            value = if (on) "1" else "0",
            valueType = if (first) Sensor.Field.Q1.fieldName else Sensor.Field.Q2.fieldName
        )
    }
}
