/*
 * Passes the events sync section's current sync stream of date sets straight to the caller.
 */
package com.quatetro.domain.usecase.history

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Flowable

import java.util.Date

import javax.inject.Inject

class GetCurrentHistorySyncUseCase @Inject constructor(
    private val syncSection: DataSource.EventsSyncSection
) {

    fun execute(): Flowable<Set<Date>> {
        return syncSection.getCurrentSync()
    }
}
