/*
 * Gson reads a server health reply into this, and it holds only a success flag.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class ServerHealthResult(
    @SerializedName("success")
    val success: Boolean,
)
