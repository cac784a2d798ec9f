/*
 * Gson body with a location id; batchSize defaults to 1, and cursor defaults to the epoch millis
 * at construction.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class NotificationsRequest(
    @SerializedName("locationId")
    val locationId: Long,
    @SerializedName("batchSize")
    val batchSize: Int = 1,
    @SerializedName("cursor")
    val cursor: Long = System.currentTimeMillis()
)
