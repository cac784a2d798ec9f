/*
 * Gson reads one location's notification counts into this; the timestamp stays a raw string and is
 * not parsed here.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class NotificationsSummaryResponse(
    @SerializedName("alarmCount") val alarmCount: Int,
    @SerializedName("eventCount") val eventCount : Int,
    @SerializedName("importantCount") val importantCount : Int,
    @SerializedName("locationId") val locationId : String,
    @SerializedName("timestamp") val timestamp : String
)
