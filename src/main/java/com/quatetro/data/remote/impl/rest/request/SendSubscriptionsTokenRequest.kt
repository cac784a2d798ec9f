/*
 * Sends a subscription token as "payload", with store defaulting to "GOOGLE_PLAY".
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class SendSubscriptionsTokenRequest(
    @SerializedName("payload")
    val token: String,

    @SerializedName("store")
    val store: String? = "GOOGLE_PLAY"
)
