/*
 * Gson body carrying one file name, serialized under key "filename".
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class PostFileRequest(
    @SerializedName("filename")
    val filename: String
)
