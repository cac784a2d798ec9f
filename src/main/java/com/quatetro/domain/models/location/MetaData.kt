/*
 * Carries device metadata decoded by Gson from snake-case and camel-case keys: the model, the
 * connectivity and OTA update flags with string timestamps, the device id, the firmware version
 * and the presets.
 */
package com.quatetro.domain.models.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose takes effect only if Gson excludes fields without that annotation; presets is a var so it
 * can be replaced after decoding.
 */
data class MetaData(
    @Expose
    @SerializedName("model")
    val model: String?,
    @Expose
    @SerializedName("connectivity")
    val connectivity: Boolean,
    @Expose
    @SerializedName("connectivity_ts")
    val connectivityTs: String,
    @Expose
    @SerializedName("otaupdating")
    val otaUpdating: Boolean,
    @Expose
    @SerializedName("otaupdating_ts")
    val otaUpdatingTs: String?,
    @Expose
    @SerializedName("devId")
    val devId: String,
    @Expose
    @SerializedName("fwVersion")
    val fwVersion: String?,
    @Expose
    @SerializedName("presets")
    var presets: List<Preset>?
)
