/*
 * Holds an SDP string and session id sent when requesting an offer.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class GetOfferRequest(
    @SerializedName("sdp") val sdp: String,
    @SerializedName("sessionId") val sessionId: String

)
