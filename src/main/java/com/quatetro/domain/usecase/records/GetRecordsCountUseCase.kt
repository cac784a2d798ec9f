/*
 * Fetches record counts for an endpoint from the record section.
 */
package com.quatetro.domain.usecase.records

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.RecordsCount
import com.quatetro.domain.models.camera.SourceType
import io.reactivex.Single
import javax.inject.Inject

class GetRecordsCountUseCase @Inject constructor(
    private val recordsSection: DataSource.RecordSection
) {

    /**
     * A null sourceType, the default, is passed on unchanged to the record section.
     */
    fun execute(endpointId: String, sourceType: SourceType? = null): Single<RecordsCount> {
        return recordsSection.getRecordsCount(endpointId, sourceType)
    }

}
