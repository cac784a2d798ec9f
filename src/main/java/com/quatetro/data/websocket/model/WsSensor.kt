/*
 * Pairs a required id with a nullable name and model, each defaulting to an empty string.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WsSensor(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = "",
    @SerializedName("model") val model: String? = ""
)
