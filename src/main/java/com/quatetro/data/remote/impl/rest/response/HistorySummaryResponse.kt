/*
 * Gson reads a location's history summary into this, one Summary entry for each date string.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class HistorySummaryResponse(
    @SerializedName("locationId") val locationId: String,
    @SerializedName("summary") val summary: List<Summary>

) {
    /**
     * Each entry holds per-category counts for one date, plus whether alarms occurred; the date
     * stays an unparsed string.
     */
    data class Summary (
        @SerializedName("camera") val camera : Int,
        @SerializedName("controlDevices") val controlDevices : Int,
        @SerializedName("date") val date : String,
        @SerializedName("hasAlarms") val hasAlarms : Boolean,
        @SerializedName("others") val others : Int,
        @SerializedName("security") val security : Int
    )
}
