/*
 * Wraps a schedule's enabled flag as the status string "ON" or "OFF" for the request body.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class SchedulerStatusRequest(
    @SerializedName("status")
    val status: String
) {

    companion object {
        fun create(enable: Boolean): SchedulerStatusRequest = SchedulerStatusRequest(
            status = if (enable) "ON" else "OFF"
        )
    }
}
