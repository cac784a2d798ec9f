/*
 * Wraps one sdp string; with no SerializedName, its JSON key is the property name.
 */
package com.quatetro.data.remote.impl.rest.response

data class StreamOfferResponse(
    val sdp: String,
)
