/*
 * Gson fills these classes from a JSON list of remote indexes plus a success flag.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class TuyaRemoteResponse(
    @SerializedName("result")
    val result: List<Result>?,
    @SerializedName("success")
    val success: Boolean?
) {
    data class Result(
        @SerializedName("remote_index")
        val remoteIndex: String
    )
}
