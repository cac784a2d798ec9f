/*
 * Requests a location's history summary, by default covering the seven days up to construction in
 * the JVM's default time zone.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The default from is computed before the default to, so to minus from is at least 604,800,000 ms.
 */
data class HistorySummaryRequest(
    @SerializedName("locationId") val locationId: Long,
    @SerializedName("timeZoneId") val timeZoneId: String = TimeZone.getDefault().id,
    @SerializedName("from") val from: Long = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7),
    @SerializedName("to") val to: Long = System.currentTimeMillis()
)
