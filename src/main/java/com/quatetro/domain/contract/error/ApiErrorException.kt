/*
 * Wraps a numeric API error code and an optional parsed error body in an IOException.
 */
package com.quatetro.domain.contract.error

import com.google.gson.annotations.SerializedName
import java.io.IOException

data class ApiErrorException(
    val code: Int,
    val errorMessage: String? = null,
    val error: Error? = null,
    val th: Throwable? = null
) : IOException(errorMessage, th) {
    /**
     * Gson fills error from the JSON "message" field and errorDescription from the JSON
     * "errorCode" field.
     */
    data class Error(
        @SerializedName("message")
        val error: String,
        @SerializedName("errorCode")
        val errorDescription: String
    )
}
