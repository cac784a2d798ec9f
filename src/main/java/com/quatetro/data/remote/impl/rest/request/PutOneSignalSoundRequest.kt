/*
 * Gson request body that turns a sensor's sound on or off by its id; both fields must be supplied.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PutOneSignalSoundRequest(
    @Expose
    @SerializedName("sensorId")
    var sensorId: String,
    @Expose
    @SerializedName("soundEnabled")
    var soundEnabled: Boolean
)
