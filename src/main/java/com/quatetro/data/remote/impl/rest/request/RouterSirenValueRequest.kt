/*
 * Gson body that sends a boolean as "Value", with "ValueType" defaulting to the siren value field
 * name.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.location.Device

data class RouterSirenValueRequest(
    @SerializedName("Value")
    val value: Boolean,
    @SerializedName("ValueType")
    val valueType: String = Device.Field.SIREN_VALUE.fieldName
)
