/*
 * Gson body with a required name and an optional timeZone that defaults to null.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class PostLocationRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("timeZone")
    val timeZone: String? = null
)
