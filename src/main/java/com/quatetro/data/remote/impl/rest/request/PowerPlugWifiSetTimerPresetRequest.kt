/*
 * Gson request body that sets a power plug timer preset. Only value is required; the version,
 * field name and the "powerplug" value type all default to fixed strings.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.location.Device

data class PowerPlugWifiSetTimerPresetRequest(
  @SerializedName("appVersionName") val appVersionName: String? = "quatetro_v1",

  @SerializedName("value") val value: Int,
  @SerializedName("name") val name: String = Device.Field.COUNTDOWN_1_PRESET.fieldName,
  @SerializedName("valueType") val valueType: String = "powerplug"
)
