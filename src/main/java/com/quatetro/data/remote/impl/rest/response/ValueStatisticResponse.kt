/*
 * Gson model of a value statistics reply: an overall average, minimum and maximum with the times
 * they occurred, surge counts, and a list of per-time samples, each property read from the JSON
 * key of the same name.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class ValueStatisticResponse(
    @SerializedName("avg")
    val avg: Float,
    @SerializedName("max")
    val max: Float,
    @SerializedName("maxTime")
    val maxTime: Long,
    @SerializedName("min")
    val min: Float,
    @SerializedName("minTime")
    val minTime: Long,
    @SerializedName("samples")
    val samples: List<Sample>,
    @SerializedName("surges")
    val surges: Int,
    @SerializedName("surgesMax")
    val surgesMax: Int,
    @SerializedName("surgesMin")
    val surgesMin: Int
) {
    /**
     * One entry of samples; only time is non-nullable, so every other figure may come back null
     * and must be checked before use.
     */
    data class Sample(
        @SerializedName("avg")
        val avg: Float?,
        @SerializedName("max")
        val max: Float?,
        @SerializedName("maxTime")
        val maxTime: Long?,
        @SerializedName("min")
        val min: Float?,
        @SerializedName("minTime")
        val minTime: Long?,
        @SerializedName("time")
        val time: Long,
        @SerializedName("surges")
        val surges: Int?,
        @SerializedName("surgesMax")
        val surgesMax: Int?,
        @SerializedName("surgesMin")
        val surgesMin: Int?
    )
}
