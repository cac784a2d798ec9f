/*
 * Builds the body for setting a heater countdown timer preset; callers usually pass only value,
 * since the other three fields have defaults.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.location.Device

data class HeaterSetTimerPresetRequest(
    @SerializedName("appVersionName") val appVersionName: String? = "quatetro_v1",
    @SerializedName("value") val value: String,
    @SerializedName("name") val name: String = Device.Field.COUNTDOWN_SET_PRESET.fieldName,
    @SerializedName("valueType") val valueType: String = "heater"
)
