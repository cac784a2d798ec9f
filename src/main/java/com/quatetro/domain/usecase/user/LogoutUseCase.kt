/*
 * Clears the signed-in session: the user token, current user, location data and event data are
 * wiped in that order.
 */
package com.quatetro.domain.usecase.user

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.token.TokenManager
import io.reactivex.Completable
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
        private val tokenManager: TokenManager,
        private val locationSection: DataSource.LocationSection,
        private val userSection: DataSource.UserSection,
        private val historySection: DataSource.HistorySection
) {

    /**
     * The work is deferred until subscription; an exception in any step ends the Completable with
     * an error and skips the later steps.
     */
    fun execute(): Completable = Completable.fromCallable {
        tokenManager.deleteCurrentUserToken()
        userSection.clearCurrentUser()
        locationSection.clearLocationsData()
        historySection.cleanEventsData()
    }

}
