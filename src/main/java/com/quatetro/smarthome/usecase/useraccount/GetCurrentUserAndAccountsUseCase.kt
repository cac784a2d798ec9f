/*
 * Merges five streams (unread notification counts, locations, current location, current user and
 * stored accounts) into a pair of a rebuilt account for the current user and the stored accounts.
 * Each source is filtered and deduplicated first. combineLatest waits until every source has
 * emitted once, then re-emits whenever any of them does. Bell counts from the notifications are
 * attached to the locations, those locations go into the user's UI model, and the stored token
 * fills in the account's credentials.
 */
package com.quatetro.smarthome.usecase.useraccount

import com.quatetro.data.token.TokenStorage
import com.quatetro.domain.models.auth.Token
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.history.Notifications
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.user.User
import com.quatetro.domain.models.user.UserAccount
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.location.GetLocationsUseCase
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountListUseCase
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.domain.usecase.user.GetUserAccountsUseCase
import com.quatetro.smarthome.models.LocationUi
import com.quatetro.smarthome.models.UserUi
import com.quatetro.smarthome.models.mapper.toLocationUi
import com.quatetro.smarthome.models.mapper.toUserUi
import io.reactivex.Flowable
import io.reactivex.functions.Function5
import javax.inject.Inject

class GetCurrentUserAndAccountsUseCase @Inject constructor(
    private val getUnReadCountsUseCase: GetUnReadNotificationsCountListUseCase,
    private val getUserAccountsUseCase: GetUserAccountsUseCase,
    private val getLocations: GetLocationsUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val tokenStorage: TokenStorage
) {

    /**
     * shouldCheckCurrent is copied unchanged into the last field of every emitted UserAccount, and
     * the stored accounts are passed through as the second element.
     */
    fun execute(shouldCheckCurrent: Boolean): Flowable<Pair<UserAccount, List<UserAccount>>> {
        return Flowable.combineLatest(
            getUnReadCountsUseCase.execute().distinctUntilChanged(),
            getLocations(),
            getCurrentLocation(),
            getCurrentUser(),
            getUserAccountsUseCase.execute().distinctUntilChanged(),
            Function5<List<Notifications>, List<Location>, DataWrapper<Location>, DataWrapper<User>, List<UserAccount>, Pair<UserAccount, List<UserAccount>>> { notifications,
                                                                                                                                                                    locations,
                                                                                                                                                                    currentLocation,
                                                                                                                                                                    currentUser,
                                                                                                                                                                    cachedAccounts ->
                val currentLocationNews =
                    notifications.firstOrNull { it.locationId == currentLocation.data?.id }?.bellCount
                        ?: 0

                // Each location takes the bellCount of the first notification entry with the same
                // locationId, or 0 when none matches. For example, an entry 7→3 gives location 7 a
                // count of 3 and location 9 a count of 0. The current location's count above is
                // found the same way.
                val newLocations = locations.map { location ->
                    val bellCount = notifications.firstOrNull { it.locationId == location.id }
                        ?.bellCount ?: 0
                    location.toLocationUi(bellCount)
                }

                // The LocationUi() fallback applies only when the current location has no data,
                // which the filter in getCurrentLocation already excludes.
                val locationsPair: Pair<List<LocationUi>, LocationUi> =
                    newLocations to (currentLocation.data?.toLocationUi(currentLocationNews) ?: LocationUi())
                val userUi: UserUi = currentUser.data?.toUserUi(locationsPair.first) ?: UserUi()
                // The token is read each time a combination is built rather than observed, so a
                // token change alone emits nothing. A missing token gives empty access and refresh
                // strings.
                val token: Token? = tokenStorage.currentToken
                // The freshly built account of the current user, paired with the stored accounts
                UserAccount(
                    userUi.email,
                    userUi.locations,
                    userUi.devices,
                    userUi.events,
                    token?.accessToken ?: "",
                    token?.refreshToken ?: "",
                    shouldCheckCurrent
                ) to cachedAccounts
            }
        )
    }

    /**
     * Drops wrappers without an email and passes a user on only when the email differs from the
     * previous one, so other changes to the same user do not re-trigger the combination.
     */
    private fun getCurrentUser(): Flowable<DataWrapper<User>> {
        return getCurrentUserUseCase.execute()
            .filter { it.data?.email != null }
            .distinctUntilChanged { t1, t2 ->
                t1.data?.email == t2.data?.email
            }
    }

    /**
     * Skips wrappers without data and repeats of the same location id.
     */
    private fun getCurrentLocation(): Flowable<DataWrapper<Location>> {
        return getCurrentLocationUseCase.execute()
            .filter { it.data != null }
            .distinctUntilChanged { t1, t2 ->
                t1.data?.id == t2.data?.id
            }
    }

    /**
     * Empty lists never pass, and a list gets through only when its size differs from the previous
     * one, so a list of equal size with changed entries is suppressed.
     */
    private fun getLocations(): Flowable<List<Location>> {
        return getLocations.execute()
            .filter { it.isNotEmpty() }
            .distinctUntilChanged { t1, t2 ->
                t1.size == t2.size
            }
    }
}
