/*
 * Request body for a TV command, carrying a single key string.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class CommandTvReq(
    @SerializedName("key")
    val key: String
)
