/*
 * Converts a page of cloud file listings into a CLOUD camera Source. totalCount takes the page
 * info's totalElements, while records hold only this page's content, and toDate is the fromDate
 * passed in.
 */
package com.quatetro.data.model.mapper.api

import com.quatetro.data.remote.impl.rest.response.FilesResponse
import com.quatetro.domain.models.camera.Record
import com.quatetro.domain.models.camera.Source
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.util.date.CorrectDateFormatter
import java.util.Date

fun FilesResponse.toSource(fromDate: Date, correctDateFormatter: CorrectDateFormatter): Source = Source(
    type = SourceType.CLOUD,
    totalCount = pageInfo.totalElements,
    records = pageInfo.content.map { it.toRecord(correctDateFormatter) },
    toDate = fromDate
)

/**
 * Both id and remoteFilePath are the file id as text. The format is the part of contentType after
 * its last slash, so "video/mp4" gives "mp4".
 */
fun FilesResponse.PageInfo.Content.toRecord(correctDateFormatter: CorrectDateFormatter) = Record(
    id = fileId.toString(),
    endpointId = endpointId,
    date = createdDate?.let {
        // If createdDate is missing, or parsing gives null, the record's date falls back to the
        // current time.
        correctDateFormatter.parse(
            source = it,
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
    } ?: Date(),
    fileSize = fileSizeBytes.toLong(),
    format = contentType.split("/").last(),
    remoteFilePath = fileId.toString(),
    source = SourceType.CLOUD
)
