/*
 * Creates a location, then runs follow-up steps in a fixed order: optional image upload, optional
 * time zone update, a locations refresh, a wait until the new location shows up locally, and
 * finally marking it as current. After each Completable step, toSingle re-emits the created
 * Location, so later steps still have its id and name. The first failing step ends the chain, and
 * the returned Completable reports that error.
 */
package com.quatetro.domain.usecase.location

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.models.extra.TimeZoneDto
import com.quatetro.domain.models.location.Location

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

class CreateLocationUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val refreshLocationsUseCase: RefreshLocationsUseCase,
    private val uploadImageSection: DataSource.UploadImageSection
) {

    fun execute(name: String, imageUri: String?, timeZoneDto: TimeZoneDto?): Completable {
        // The created location is held back for two seconds by delay before the upload starts.
        return locationSection.createLocation(name, null)
            .delay(2L, TimeUnit.SECONDS)
            .flatMap { uploadImage(it.id, imageUri).toSingle { it } }
            .flatMap { setTimeZone(it.id, it.name, timeZoneDto).toSingle { it } }
            .flatMap { refreshLocationsUseCase.execute().toSingle { it } }
            .flatMap { waitUpdatingDb(it.id) }
            .flatMap { Single.fromCallable { locationSection.setCurrentLocationId(it) } }
            .ignoreElement()
    }

    private fun uploadImage(locationId: Long, imageUri: String?): Completable {
        return if (imageUri != null) {
            // ignoreElement drops the upload result, so only success or failure reaches the chain.
            uploadImageSection.uploadLocation(locationId, imageUri).ignoreElement()
        } else {
            Completable.complete()
        }
    }

    private fun setTimeZone(locationId: Long, name: String, timeZoneDto: TimeZoneDto?): Completable {
        return if (timeZoneDto != null) {
            locationSection.updateLocation(locationId, name, timeZoneDto)
        } else {
            Completable.complete()
        }
    }

    // Waits until the location shows up in the local store; on timeout refreshes and waits again
    private fun waitUpdatingDb(locationId: Long): Single<Long> {
        // Each local emission is checked for the id; firstOrError takes the first match, and the
        // three-second timeout limits the wait.
        return locationSection.getLocations(FetchPolicy.LOCAL)
            .filter { wrapper -> wrapper.data?.any { it.id == locationId } ?: false }
            .firstOrError()
            .map { locationId }
            .timeout(3L, TimeUnit.SECONDS)
            .onErrorResumeNext {
                // Only a timeout causes a refresh and a new wait. This repeats for as long as the
                // location is missing, and any other error is passed on.
                if (it is TimeoutException) {
                    refreshLocationsUseCase.execute()
                        .andThen(waitUpdatingDb(locationId))
                } else {
                    Single.error(it)
                }
            }
    }
}
