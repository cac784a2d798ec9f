/*
 * Device configuration mapped by Gson from JSON keys; each part is nullable and defaults to null
 * when missing.
 */
package com.quatetro.domain.models.device

import com.google.gson.annotations.SerializedName
import com.quatetro.domain.models.camera.Coordinate

data class DeviceConfiguration(
    @SerializedName("eventsConfig")
    val eventsConfig: EventsConfig? = null,
    @SerializedName("defaultMotorPosition")
    val defaultMotorPosition: Coordinate? = null
)
