/*
 * Gson-mapped model that holds a type name, a value name and a list of range strings.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class ValueType(
    @SerializedName("range")
    val range: List<String>,
    @SerializedName("typeName")
    val typeName: String,
    @SerializedName("valueName")
    val valueName: String
)
