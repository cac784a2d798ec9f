/*
 * Request body that sends the client's public and private addresses plus a resolution, serialized
 * by Gson under snake_case JSON keys.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class StartStreamRequest(
    @SerializedName("client_public_address")
    val clientPublicAddress: String,
    @SerializedName("client_private_address")
    val clientPrivateAddress: String,
    @SerializedName("resolution")
    val resolution: String
)
