/*
 * Downloads one record through the record section, exposing the download as an Observable stream
 * of Float values.
 */
package com.quatetro.domain.usecase.records

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.Record
import io.reactivex.Observable
import javax.inject.Inject

class DownloadRecordUseCase @Inject constructor(
    private val recordSection: DataSource.RecordSection
) {

    fun execute(record: Record): Observable<Float> = recordSection.downloadRecord(record)

}
