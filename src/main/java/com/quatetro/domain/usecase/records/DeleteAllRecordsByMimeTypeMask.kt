/*
 * Deletes remotely all records of an endpoint whose MIME type matches the given mask, delegating
 * wholly to the record section.
 */
package com.quatetro.domain.usecase.records

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class DeleteAllRecordsByMimeTypeMask @Inject constructor(
    private val recordSection: DataSource.RecordSection
) {

    fun execute(
        endpointId: String,
        mimeTypeMask: String
    ): Completable = recordSection.deleteRecordsByMimeTypeMaskRemote(endpointId, mimeTypeMask)
}
