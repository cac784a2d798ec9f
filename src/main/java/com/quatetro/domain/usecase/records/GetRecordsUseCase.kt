/*
 * Loads one page of records for an endpoint. SD card file names are turned into Record objects
 * here, while any other source type is fetched from the cloud as a ready Source.
 */
package com.quatetro.domain.usecase.records

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.Record
import com.quatetro.domain.models.camera.Source
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.util.date.CorrectDateFormatter
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class GetRecordsUseCase @Inject constructor(
    private val recordsSection: DataSource.RecordSection,
    private val correctDateFormatter: CorrectDateFormatter
) {

    fun execute(endpointId: String, toDate: Date, pages: Int, size: Int, sourceType: SourceType): Single<Source> {
        return if (sourceType == SourceType.SD) {
            // SD card records come as file names; the date and extension are taken from the name
            recordsSection.getSdRecords(endpointId, pages, size).map { records ->
                Source(sourceType, records.map {
                    // Format is the text after the last dot, so "a.b.mp4" gives "mp4"; totalCount
                    // is the requested size, not the number of names returned.
                    Record(it, endpointId, correctDateFormatter.parse(it, "MEDIA_FORMATTER"), null, source = sourceType, format = it.split(".").last(), remoteFilePath = it)
                }, totalCount = size)
            }
        } else {
            // Only this branch uses toDate.
            recordsSection.getCloudRecords(endpointId, pages, size, toDate)
        }
    }
}
