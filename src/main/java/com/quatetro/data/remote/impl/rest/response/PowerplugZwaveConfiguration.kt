/*
 * Gson reads a Z-Wave power plug's configuration into this: a power limit with min, max and step,
 * plus the possible minimum and maximum voltage range as integers.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class PowerplugZwaveConfiguration(
    @SerializedName("powerLimit")
    val powerLimit: PowerLimit,
    @SerializedName("possibleMaxVoltageRange")
    val possibleMaxVoltageRange: Int,
    @SerializedName("possibleMinVoltageRange")
    val possibleMinVoltageRange: Int,
) {

    /**
     * A range of integer limits from min to max that moves in step increments.
     */
    data class PowerLimit(
        @SerializedName("min")
        val min: Int,
        @SerializedName("max")
        val max: Int,
        @SerializedName("step")
        val step: Int,
    )
}
