/*
 * Deletes a batch of records remotely through the record section.
 */
package com.quatetro.domain.usecase.records

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.DeleteStrategy
import com.quatetro.domain.models.camera.Record
import io.reactivex.Completable
import javax.inject.Inject

class DeleteRecordsUseCase @Inject constructor(
    private val recordSection: DataSource.RecordSection
) {

    fun execute(records: List<Record>, deleteStrategy: DeleteStrategy): Completable {
        return when (deleteStrategy) {
            // Only REMOTE is supported; any other strategy throws NotImplementedError directly
            // from execute, not through the returned Completable.
            DeleteStrategy.REMOTE -> recordSection.deleteRemote(records)
            else -> throw NotImplementedError("Delete Records DeleteStrategy not implemented")
        }
    }

}
