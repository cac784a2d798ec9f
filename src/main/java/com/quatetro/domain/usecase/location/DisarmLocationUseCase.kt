/*
 * Disarms the location with the given id through the location section, returning that Completable
 * unchanged.
 */
package com.quatetro.domain.usecase.location

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Completable

import javax.inject.Inject

class DisarmLocationUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection
) {
    fun execute(id: Long): Completable {
        return locationSection.disarmLocation(id)
    }
}
