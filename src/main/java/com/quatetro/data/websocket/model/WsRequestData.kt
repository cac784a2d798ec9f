/*
 * Holds a topic with an optional key and time offset; key defaults to an empty string, so leaving
 * it out is not the same as passing null.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

data class WsRequestData(
    @SerializedName("topic") val topic: String,
    @SerializedName("key") val key: String? = "",
    @SerializedName("timeOffset") val timeOffset: Long? = null
) {
    // Equality and hash cover only topic and key; timeOffset is ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WsRequestData

        if (topic != other.topic) return false
        return key == other.key
    }

    override fun hashCode(): Int {
        var result = topic.hashCode()
        // A null key hashes as 0, which agrees with equals treating two null keys as equal.
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }
}
