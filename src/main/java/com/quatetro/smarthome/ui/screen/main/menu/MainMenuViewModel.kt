/*
 * Keeps the side menu's State up to date from four streams and changes the current location on
 * request. init seeds State with the version name. It then merges unread counts, the location
 * list, the current location and the current user into a pair of user and location UI models, each
 * tagged with the bell count of its location. setCurrentLocationId writes the new id off the main
 * thread and raises currentLocationChanged, which the next combined emission sets back to false.
 */
package com.quatetro.smarthome.ui.screen.main.menu

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.history.Notifications
import com.quatetro.domain.models.user.User
import com.quatetro.domain.usecase.app.GetAppVersionNameUseCase
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.location.GetLocationsUseCase
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountListUseCase
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.LocationUi
import com.quatetro.smarthome.models.UserUi
import com.quatetro.smarthome.models.UITimeZone
import com.quatetro.smarthome.models.mapper.toLocationUi
import com.quatetro.smarthome.models.mapper.toUserUi
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.Function4
import javax.inject.Inject

/**
 * The side menu: the current user and location with their unread counts, and the app version.
 */
class MainMenuViewModel @Inject constructor(
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val getLocationsUseCase: GetLocationsUseCase,
    private val setCurrentLocationIdUseCase: SetCurrentLocationIdUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getUnReadCountsUseCase: GetUnReadNotificationsCountListUseCase,
    private val getAppVersionName: GetAppVersionNameUseCase,
    private val settingsRepository: DataSource.SettingSection
) : StatefulViewModel<MainMenuViewModel.State, MainMenuViewModel.Event>() {

    /**
     * loading is true only while a location change runs; the combined streams never touch it.
     */
    data class State(
        val appVersionName: String,
        val currentUser: UserUi? = null,
        val currentLocation: LocationUi? = null,
        val loading: Boolean = false,
        val currentLocationChanged: Boolean = false
    )

    sealed class Event {
        data class OpenLocationSettings(
            val id: Long,
            val name: String,
            val imagePath: String?,
            val timeZone: UITimeZone?,
            val isLast: Boolean
        ) : Event()

        object CreateLocation : Event()
    }

    init {
        // Put here, not as defaultState, which the base class reads before these dependencies
        // are set.
        putState(State(getAppVersionName.execute()))
        // The current location and the user each carry the unread counts of their locations; any
        // change of the four sources renders again.
        Flowable.combineLatest(
            getUnReadCountsUseCase.execute(),
            getLocationsUseCase.execute(),
            getCurrentLocationUseCase.execute(),
            getCurrentUserUseCase.execute(),
            Function4<List<Notifications>, List<Location>, DataWrapper<Location>, DataWrapper<User>, Pair<UserUi?, LocationUi?>> { notifications, locations, currentLocation, currentUser ->
                val bellCount = { location: Location ->
                    notifications.firstOrNull { it.locationId == location.id }?.bellCount ?: 0
                }
                // Every location is mapped with its own count and handed to the user model.
                // Example: notifications holding only (locationId 3, bellCount 2), with locations
                // 3 and 4, gives location 3 a count of 2 and location 4 a count of 0. If two
                // entries share a locationId, the first one wins.
                val locationsUi = locations.map { it.toLocationUi(bellCount(it)) }
                // A DataWrapper with null data yields a null user or location, and State accepts
                // both.
                currentUser.data?.toUserUi(locationsUi) to currentLocation.data?.let { it.toLocationUi(bellCount(it)) }
            }
        )
            .subscribeOnIoObserveOnMain()
            .subscribe({ (user, location) ->
                mutateState { copy(currentUser = user, currentLocation = location, currentLocationChanged = false) }
            }, { defaultHandleException(it) })
            .addToClearedDisposable()
    }

    /**
     * Makes the picked location current; the menu then closes and shows the devices tab.
     */
    fun setCurrentLocationId(locationId: Long) {
        // loading is set before the write starts and is cleared on both outcomes, so it never
        // sticks.
        mutateState { copy(loading = true) }
        // fromAction wraps the synchronous use case so it runs on the IO scheduler. An exception
        // it throws arrives in the error branch.
        Completable.fromAction { setCurrentLocationIdUseCase.execute(locationId) }
            .subscribeOnIoObserveOnMain()
            .subscribe({
                // The combined streams are not subscribed again here. Their next emission is what
                // puts currentLocationChanged back to false.
                mutateState { copy(loading = false, currentLocationChanged = true) }
            }, {
                mutateState { copy(loading = false) }
                defaultHandleException(it)
            })
            .addToClearedDisposable()
    }
}
