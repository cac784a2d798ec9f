/*
 * Models an error body from the REST API as a code, a message and named string parameters, each
 * bound to its JSON key for Gson.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("params")
    val params: List<Param>
) {
    data class Param(
        @SerializedName("name")
        val name: String,
        @SerializedName("value")
        val value: String
    )
}
