/*
 * Models an energy statistics reply as a list of items, each giving an average, a total and a
 * series of timed samples.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Subclassing ArrayList lets Gson read a top-level JSON array straight into this type.
 */
class EnergyStatisticsResponse : ArrayList<EnergyStatisticsResponse.PowerPlugStatisticsResponseItem>(){
    data class PowerPlugStatisticsResponseItem(
        @SerializedName("average")
        val average: Double,
        @SerializedName("samples")
        val samples: List<Sample>,
        @SerializedName("total")
        val total: Double
    ) {
        data class Sample(
            @SerializedName("time")
            val time: String,
            @SerializedName("value")
            val value: Float?
        )
    }
}
