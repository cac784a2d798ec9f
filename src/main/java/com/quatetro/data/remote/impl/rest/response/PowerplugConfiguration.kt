/*
 * Gson reads a power plug's voltage settings into this: a default range as a list of integers, and
 * the possible maximum and minimum as single integers.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class PowerplugConfiguration(
    @SerializedName("defaultVoltageRange") val defaultVoltageRange: List<Int>,
    @SerializedName("possibleMaxVoltageRange") val possibleMaxVoltageRange: Int,
    @SerializedName("possibleMinVoltageRange") val possibleMinVoltageRange: Int
)
