/*
 * Deletes one record according to a DeleteStrategy (remotely, locally or both), each way going
 * through the record section.
 */
package com.quatetro.domain.usecase.records

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.DeleteStrategy
import com.quatetro.domain.models.camera.Record
import io.reactivex.Completable
import javax.inject.Inject

class DeleteRecordUseCase @Inject constructor(
    private val recordSection: DataSource.RecordSection
) {

    fun execute(record: Record, deleteStrategy: DeleteStrategy): Completable {
        return when (deleteStrategy) {
            DeleteStrategy.REMOTE -> recordSection.deleteRemote(record)
            DeleteStrategy.LOCAL -> recordSection.deleteLocal(record)
            // Remote deletion runs first, and the local copy is deleted only after it completes,
            // so a remote failure leaves the local record in place.
            DeleteStrategy.REMOTE_LOCAL -> {
                recordSection.deleteRemote(record)
                    .andThen(recordSection.deleteLocal(record))
            }
        }
    }

}
