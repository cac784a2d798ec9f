/*
 * Gson reads a timer into this: a Boolean action and a Long time, taken from capitalized JSON
 * keys.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class TimerField(
    @SerializedName("Action")
    val action: Boolean,
    @SerializedName("Time")
    val time: Long,
)
