/*
 * Sets where an endpoint's records are saved by passing the device, endpoint and source type to
 * the record section's setSaveTo.
 */
package com.quatetro.domain.usecase.records

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.SourceType
import io.reactivex.Completable
import javax.inject.Inject

class SaveRecordSettingUseCase @Inject constructor(
    private val recordSection: DataSource.RecordSection
) {

    fun execute(deviceId: String, endpointId: String, sourceType: SourceType): Completable {
        return recordSection.setSaveTo(deviceId, endpointId, sourceType)
    }

}
