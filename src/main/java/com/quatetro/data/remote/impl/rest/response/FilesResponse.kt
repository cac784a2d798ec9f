/*
 * Models a paged file listing: pageInfo holds the entries of one page plus a totalElements count,
 * and each entry describes a file by id, endpoint, content type, size and metadata.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class FilesResponse(
    @SerializedName("pageInfo")
    val pageInfo: PageInfo
) {
    data class PageInfo(
        @SerializedName("content")
        val content: List<Content>,
        @SerializedName("totalElements")
        val totalElements: Int
    ) {
        data class Content(
            @SerializedName("createdDate")
            val createdDate: String?,
            @SerializedName("endpointId")
            val endpointId: String,
            @SerializedName("contentType")
            val contentType: String,
            @SerializedName("fileId")
            val fileId: Int,
            @SerializedName("fileMetadata")
            val fileMetadata: Any?,
            @SerializedName("fileSizeBytes")
            val fileSizeBytes: Int
        )
    }
}
