/*
 * Gson reads a page of media file names plus its offset, limit and total.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class PostMediaListResponse(
    @SerializedName("files")
    val files: List<String>?,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("total")
    val total: Int
)
