/*
 * Gson maps snake_case JSON keys to armed start and end strings, plus separate event lists for the
 * armed and disarmed states.
 */
package com.quatetro.domain.models.device

import com.google.gson.annotations.SerializedName

data class EventsConfig(
    @SerializedName("armed_start")
    val armedStart: String,
    @SerializedName("armed_end")
    val armedEnd: String,
    @SerializedName("disarmed")
    val disarmed: List<String>,
    @SerializedName("armed")
    val armed: List<String>,
)
