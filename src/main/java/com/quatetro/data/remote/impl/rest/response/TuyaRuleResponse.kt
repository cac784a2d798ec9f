/*
 * Gson fills these classes from a JSON list of key and key_name pairs plus a success flag.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class TuyaRuleResponse(
    @SerializedName("result")
    val result: List<Result>?,
    @SerializedName("success")
    val success: Boolean?
) {
    data class Result(
        @SerializedName("key")
        val key: String,
        @SerializedName("key_name")
        val keyName: String
    )
}
