/*
 * Gson fills these classes from a JSON brand list with a success flag.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Either top-level key may be absent from the reply, and then its field stays null.
 */
data class TuyaBrandsResponse(
    @SerializedName("result")
    val result: List<Result>?,
    @SerializedName("success")
    val success: Boolean?
) {
    data class Result(
        @SerializedName("brand_id")
        val brandId: String,
        @SerializedName("brand_name")
        val brandName: String
    )
}
