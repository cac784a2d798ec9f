/*
 * Streams the records already downloaded for one endpoint straight from the record section, each
 * emission being a full list.
 */
package com.quatetro.domain.usecase.records

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.Record
import io.reactivex.Observable
import javax.inject.Inject

class GetDownloadedRecordsUseCase @Inject constructor(
    private val recordsSection: DataSource.RecordSection
) {
    fun execute(endpointId: String) : Observable<List<Record>> = recordsSection.getDownloadedRecords(endpointId)

}
