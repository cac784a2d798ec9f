/*
 * Uploads an image for a location, then refreshes locations and scenarios, and emits the path from
 * the upload response.
 */
package com.quatetro.domain.usecase.location

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Single

import javax.inject.Inject

class UpdateLocationImageUseCase @Inject constructor(
    private val uploadImageSection: DataSource.UploadImageSection,
    private val refreshLocationsUseCase: RefreshLocationsUseCase
) {

    /**
     * The path is emitted only after the refresh completes. A failed refresh fails the whole
     * Single even when the upload itself succeeded.
     */
    fun execute(locationId: Long, imageUri: String): Single<String?> =
        uploadImageSection.uploadLocation(locationId, imageUri)
            .map { response -> response.path }
            .flatMap { path -> refreshLocationsUseCase.execute().toSingle { path } }
}
