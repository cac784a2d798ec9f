/*
 * Wraps a server-reported error code in an exception; as a data class, two instances holding the
 * same Error compare equal.
 */
package com.quatetro.domain.util

import com.google.gson.annotations.SerializedName

data class DataServerException(val error: Error) : Exception() {
    /**
     * Each SerializedName equals its constant's name, so Gson maps each server string to the
     * same-named constant, and a string not listed here is read as null.
     */
    enum class Error {
        @SerializedName("SAME_NAME_LOCATION_ALREADY_EXIST")
        SAME_NAME_LOCATION_ALREADY_EXIST,
        @SerializedName("LOCATION_ARMED_OPERATION_FORBIDDEN")
        LOCATION_ARMED_OPERATION_FORBIDDEN,
        @SerializedName("ROOM_ARMED_OPERATION_FORBIDDEN")
        ROOM_ARMED_OPERATION_FORBIDDEN,
        @SerializedName("DEVICE_ARMED_OPERATION_FORBIDDEN")
        DEVICE_ARMED_OPERATION_FORBIDDEN,
        @SerializedName("SCENARIO_OPERATION_NOT_SUPPORTED")
        SCENARIO_OPERATION_NOT_SUPPORTED,
        @SerializedName("USER_ALREADY_EXISTS")
        USER_ALREADY_EXISTS,
        @SerializedName("SENSOR_ALREADY_PAIRED")
        SENSOR_ALREADY_PAIRED,
        @SerializedName("RECORDING_ALREADY_RUNNING")
        RECORDING_ALREADY_RUNNING
    }
}
