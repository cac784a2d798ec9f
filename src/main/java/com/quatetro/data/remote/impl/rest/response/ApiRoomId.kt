/*
 * Gson model holding a location id and a room id, both nullable.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class ApiRoomId(
    @SerializedName("locationId")
    val locationId: Long?,

    @SerializedName("roomId")
    val roomId: String?
)
