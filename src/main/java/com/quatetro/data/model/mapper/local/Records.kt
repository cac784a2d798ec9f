/*
 * Converts camera recordings between database rows and domain records, storing dates as epoch
 * milliseconds and the source as its enum name.
 */
package com.quatetro.data.model.mapper.local

import com.quatetro.data.local.database.entities.RecordEntity
import com.quatetro.domain.models.camera.Record
import com.quatetro.domain.models.camera.SourceType
import java.util.Date

/**
 * The format is the text after the last dot in the local path, so "clip.mp4" gives "mp4". The
 * stored source must match a SourceType constant name, or valueOf throws an
 * IllegalArgumentException.
 */
fun RecordEntity.toRecord(): Record {
    return Record(
        id = id,
        endpointId = endpointId,
        date = Date(date),
        localFilePath = localFilePath,
        fileSize = fileSize,
        format = localFilePath.split(".").last(),
        remoteFilePath = remoteFilePath,
        source = SourceType.valueOf(source)
    )
}

/**
 * A null date, file size or local path is stored as 0, 0 or an empty string.
 */
fun Record.toRecordEntity(): RecordEntity =
    RecordEntity(
        id = id,
        endpointId = endpointId,
        date = date?.time ?: 0,
        fileSize = fileSize ?: 0,
        localFilePath = localFilePath ?: "",
        remoteFilePath = remoteFilePath,
        source = source.name
    )
