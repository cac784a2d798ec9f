/*
 * Gson-mapped location event wrapper whose payload, type, timestamp and id each map from the JSON
 * key of the same name.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WSLocationEvent(
    @SerializedName("payload")
    val payload: WSLocationEventPayload,
    @SerializedName("type")
    val type: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("id")
    val id: String
)
