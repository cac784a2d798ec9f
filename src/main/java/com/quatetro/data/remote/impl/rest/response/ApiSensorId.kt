/*
 * Gson reads the "id" object of a sensor into this pair of endpoint and sensor strings.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class ApiSensorId(
    @SerializedName("endpointId") val endpointId: String,
    @SerializedName("sensorId") val sensorId: String,
)
