/*
 * Builds the locations sheet from four sources combined in init: unread counts, all locations, the
 * current location and the compact-view setting. Any emission from any source rebuilds the whole
 * state, so the sheet follows changes without being asked. switchCompactView writes the setting
 * and relies on that stream to update the state. onOpenLocationClick reads the rendered list to
 * build the settings event.
 */
package com.quatetro.smarthome.ui.screen.sheets

import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.history.Notifications
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.location.GetLocationsUseCase
import com.quatetro.domain.usecase.notifications.GetUnReadNotificationsCountListUseCase
import com.quatetro.domain.usecase.settings.GetCompactViewUseCase
import com.quatetro.domain.usecase.settings.SetCompactViewUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.LocationUi
import com.quatetro.smarthome.models.UITimeZone
import com.quatetro.smarthome.models.mapper.toLocationUi
import com.quatetro.smarthome.models.mapper.toUITimeZone
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function4
import javax.inject.Inject

/**
 * The locations sheet: every location with its unread count, the current one first, and the
 * compact-view switch.
 */
class LocationSelectViewModel @Inject constructor(
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val getUnReadCountsUseCase: GetUnReadNotificationsCountListUseCase,
    private val getLocationsUseCase: GetLocationsUseCase,
    private val setCompactViewUseCase: SetCompactViewUseCase,
    private val getCompactViewUseCase: GetCompactViewUseCase
) : StatefulViewModel<LocationSelectViewModel.State, LocationSelectViewModel.Event>() {

    data class State(
        val locations: List<LocationUi> = emptyList(),
        val compactView: Boolean = true
    )

    sealed class Event {
        data class OpenLocationSettings(
            val id: Long,
            val name: String,
            val imagePath: String?,
            val timeZone: UITimeZone?,
            val isLast: Boolean
        ) : Event()
    }

    /**
     * Until the combined stream first emits, the sheet has an empty list and compact view on.
     */
    override val defaultState: State
        get() = State()

    init {
        // combineLatest waits until each of the four sources has emitted once. After that it emits
        // on any change, with the latest value from each source.
        Flowable.combineLatest(
            getUnReadCountsUseCase.execute(),
            getLocationsUseCase.execute(),
            getCurrentLocationUseCase.execute(),
            getCompactViewUseCase.execute().toFlowable(BackpressureStrategy.LATEST),
            Function4<List<Notifications>, List<Location>, DataWrapper<Location>, Boolean, State> { notifications, locations, currentLocation, compactView ->
                val locationsUi = locations
                    .sortedByDescending { it.id == currentLocation.data?.id }
                    .map { location ->
                        location.toLocationUi(
                            notifications.firstOrNull { it.locationId == location.id }?.bellCount ?: 0
                        )
                    }
                // In ascending order a boolean sorts true last, so sorting descending brings the
                // current location first. The sort is stable, so the other locations keep their
                // order. With no current location nothing matches and the order stays as loaded. A
                // location with no unread entry shows 0.
                State(locationsUi, compactView)
            }
        )
            .subscribeOnIoObserveOnMain()
            .subscribe({ putState(it) }, { defaultHandleException(it) })
            .addToClearedDisposable()
    }

    fun switchCompactView() {
        // The state follows the stored setting through the subscription above.
        setCompactViewUseCase.execute(!currentStateNotNull.compactView)
    }

    /**
     * The last remaining location cannot be deleted, so its settings say so.
     */
    fun onOpenLocationClick(id: Long) {
        // Taps made before the first state, or on an id not in the rendered list, do nothing.
        val locations = currentState?.locations ?: return
        val location = locations.firstOrNull { it.id == id } ?: return
        // isLast comes from the size of the rendered list: true only when it holds exactly one
        // location.
        postEvent(
            Event.OpenLocationSettings(
                location.id,
                location.name,
                location.imagePath,
                location.timeZoneDto?.toUITimeZone(),
                locations.size == 1
            )
        )
    }
}
