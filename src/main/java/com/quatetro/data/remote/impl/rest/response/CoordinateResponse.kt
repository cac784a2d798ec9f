/*
 * Gson-mapped reply holding integer x and y plus an optional reasonPhrase. Only x and y are
 * carried into the domain model.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class CoordinateResponse(
    @SerializedName("reasonPhrase")
    val reasonPhrase: String?,
    @SerializedName("x")
    val x: Int,
    @SerializedName("y")
    val y: Int
)
