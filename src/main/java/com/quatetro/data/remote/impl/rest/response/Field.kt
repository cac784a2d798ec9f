/*
 * Holds one named, timestamped field whose value stays a raw JsonElement, so it can carry any JSON
 * type.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class Field(
    @SerializedName("name")
    val name: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("value")
    val value: JsonElement
)
