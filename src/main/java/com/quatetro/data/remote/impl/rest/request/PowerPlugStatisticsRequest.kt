/*
 * Holds the parameters of a power plug statistics query, sent as JSON with each key matching its
 * property name.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

/**
 * sensorId is the only nullable property. from, to, discretization and period are passed through
 * with no check here.
 */
data class PowerPlugStatisticsRequest(
    @SerializedName("endpointId")
    val endpointId: String,

    @SerializedName("sensorId")
    val sensorId: String?,

    @SerializedName("timeZoneId")
    val timeZoneId: String,

    @SerializedName("monthDiscretization")
    val monthDiscretization: Boolean,

    @SerializedName("discretization")
    val discretization: Int,

    @SerializedName("period")
    val period: Int,

    @SerializedName("from")
    val from: Long,

    @SerializedName("to")
    val to: Long,
)
