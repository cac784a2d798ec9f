/*
 * Defines the typed payloads for a device command, each serialized as a "code" string plus a
 * Boolean, String or Int "value".
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

/**
 * Being sealed, a when over DeviceCommand only needs branches for these three subclasses.
 */
sealed class DeviceCommand {

    data class BooleanCommand(
        @SerializedName("code") val code: String,
        @SerializedName("value") val value: Boolean
    ) : DeviceCommand()

    data class StringCommand(
        @SerializedName("code") val code: String,
        @SerializedName("value") val value: String
    ) : DeviceCommand()

    data class IntCommand(
        @SerializedName("code") val code: String,
        @SerializedName("value") val value: Int
    ) : DeviceCommand()
}
