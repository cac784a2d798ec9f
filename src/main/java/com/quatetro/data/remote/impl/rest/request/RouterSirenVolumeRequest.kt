/*
 * Gson body that sends an integer as "Value", with "ValueType" defaulting to the siren volume
 * field name.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.location.Device

data class RouterSirenVolumeRequest(
  @SerializedName("Value")
  val value: Int,
  @SerializedName("ValueType")
  val valueType: String = Device.Field.SIREN_VOLUME.fieldName
)
