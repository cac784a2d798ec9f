/*
 * Carries a location id, user, optional owner, endpoint, device, optional model and name, which
 * Gson maps to JSON keys with the same names.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WsRedAtomPayload(
    @SerializedName("locationId") val locationId: Long,
    @SerializedName("userId") val userId: String,
    @SerializedName("ownerId") val ownerId: String?,
    @SerializedName("endpointId") val endpointId: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("model") val model: String?,
    @SerializedName("name") val name: String
)
