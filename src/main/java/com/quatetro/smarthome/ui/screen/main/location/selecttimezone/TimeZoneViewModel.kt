/*
 * Loads time zones for a locale and filters them by typed text. initWith fetches the list on an IO
 * thread, caches it in allTimeZones and publishes it as the filtered list on the main thread,
 * toggling the loading flag. filterBy narrows that cached list by name and replaces only
 * filteredTimeZones in the state, so it relies on a load having succeeded first.
 */
package com.quatetro.smarthome.ui.screen.main.location.selecttimezone

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.UITimeZone
import com.quatetro.smarthome.models.mapper.toUITimeZone
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject

class TimeZoneViewModel @Inject constructor(
    private val timeZoneSection: DataSource.TimeZoneSection,
) :
    StatefulViewModel<TimeZoneViewModel.State, Unit>() {

    /**
     * Unfiltered source for every filterBy call; it is set only by a successful load, so reading
     * it earlier throws.
     */
    private lateinit var allTimeZones: List<UITimeZone>
    /**
     * Only the latest filter subscription is kept; it is disposed when a new filter starts and
     * when the view model is cleared.
     */
    private var refreshDisposable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        refreshDisposable?.dispose()
    }

    override val defaultState get() =
        State(emptyList())

    fun initWith(locale: String) {
        currentState?.let {
            putState(
                it.copy(
                    loading = true,
                )
            )
        }
        (timeZoneSection.getTimezoneList(locale)
                .map { timeZones -> timeZones.map { it.toUITimeZone() } }
                .subscribeOnIoObserveOnMain()
                .subscribe({
                    allTimeZones = it
                    currentState?.let { state ->
                        putState(state.copy(it, false))
                    }
                }, { error ->
                    currentState?.let { state ->
                        putState(state.copy(loading = false))
                    }
                    defaultHandleException(error)
                })).addToClearedDisposable()
    }


    fun filterBy(input: String) {
        refreshDisposable?.dispose()
        // Blank input becomes an empty string, which every name contains, so all zones with a
        // non-null name are shown; zones with a null name never match.
        val preparedInput = input.trim().toLowerCase(Locale.getDefault())

        refreshDisposable = Single.just(allTimeZones)
            .map { list ->
                list.filter { tz ->
                    tz.name?.toLowerCase(Locale.getDefault())?.contains(preparedInput) ?: false
                }
            }
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { filteredTimeZones ->
                    currentState?.copy(
                        filteredTimeZones = filteredTimeZones,
                    )?.run { putState(this) }
                },
                ::defaultHandleException
            )
    }

    data class State(
        val filteredTimeZones: List<UITimeZone>,
        val loading: Boolean = false
    )
}
