/*
 * Gson body wrapping a single player id under key "oneSignalPlayerId".
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class OneSignalUserId(
    @SerializedName("oneSignalPlayerId")
    val oneSignalPlayerId: String
)
