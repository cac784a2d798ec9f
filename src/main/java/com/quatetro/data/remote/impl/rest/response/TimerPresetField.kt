/*
 * Gson reads a timer preset into this: a Boolean action with separate hours and minutes, taken
 * from capitalized JSON keys.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class TimerPresetField(
    @SerializedName("Action")
    val action: Boolean,
    @SerializedName("Hours")
    val hours: Int,
    @SerializedName("Minutes")
    val minutes: Int,
)
