/*
 * Drives the device list screen as an immutable State that is replaced through putState, plus
 * one-off events. init picks a screen scope (one device, one room, or all) once and starts three
 * subscriptions: the compact-view flag, device events, and a pipeline that combines the stored
 * sorting for that scope with the user's filter selection. That pipeline writes the sorting and
 * filters into State on the main thread, then builds, filters, sorts and maps the device list off
 * the main thread. The public methods that read currentStateNotNull need init to have run first.
 */
package com.quatetro.smarthome.ui.screen.main.device

import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.models.device.SortingConfig
import com.quatetro.domain.models.device.SortingType
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase
import com.quatetro.domain.usecase.settings.GetCompactViewUseCase
import com.quatetro.domain.usecase.settings.GetDevicesSortingUseCase
import com.quatetro.domain.usecase.settings.SetCompactViewUseCase
import com.quatetro.domain.usecase.settings.SetDevicesSortingUseCase
import com.quatetro.smarthome.common.mvvm.DeviceInteractorsProvider
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.utils.filter.isDeviceAvailable
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.ui.Sorting
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class DevicesViewModel @Inject constructor(
    private val refreshLocationsUseCase: RefreshLocationsUseCase,
    private val setCompactViewUseCase: SetCompactViewUseCase,
    private val getCompactViewUseCase: GetCompactViewUseCase,
    private val getDevicesSortingUseCase: GetDevicesSortingUseCase,
    private val setDevicesSortingUseCase: SetDevicesSortingUseCase,
    private val deviceInteractorsProvider: DeviceInteractorsProvider,
    private val productFlavorDataProvider: ProductFlavorDataProvider,
) : StatefulViewModel<DevicesViewModel.State, DeviceInteractor.Event>() {

    /**
     * Seeded with an empty map so combineLatest in subscribeForDevicesWithFilters can emit before
     * the user picks any filter; as a BehaviorSubject it also hands its latest map to a new
     * subscriber.
     */
    private val filtersSubject: BehaviorSubject<Map<String, List<String>>> =
        BehaviorSubject.create<Map<String, List<String>>>().apply { onNext(emptyMap()) }

    fun init(deviceId: String? = null, roomId: String? = null) {
        // Runs only while there is no state yet, so a later call with other ids is ignored and the
        // subscriptions are never duplicated.
        when (currentState) {
            null -> {
                val screenConfig = with(deviceId) {
                    when (this) {
                        // A device id wins over a room id: init("d1", "r1") gives Device("d1"),
                        // init(null, "r1") gives Room("r1"), and init() gives All.
                        null -> if (roomId != null) ScreenConfig.Room(roomId) else ScreenConfig.All
                        else -> ScreenConfig.Device(this)
                    }
                }
                val initialState = State(
                    screenConfig = screenConfig,
                    sorting = Sorting.LastEvent(false),
                )
                // The state must exist before subscribing, because subscribeForDevicesWithFilters
                // reads currentStateNotNull and the other handlers only update an existing state.
                putState(initialState)
                subCompactView()
                subscribeForDevicesWithFilters()
                subForDevicesEvents()
            }
            else -> return
        }
    }

    private fun subForDevicesEvents() {
        val sub = deviceInteractorsProvider.getEventsObservable()
            .subscribeOnIoObserveOnMain()
            .subscribe({
                // Device events are passed on as one-off events rather than stored in State.
                postEvent(it)
            }, { defaultHandleException(it) })
        sub.addToClearedDisposable()
    }

    private fun subCompactView() {
        // Each emitted flag replaces compactView in State; getUiDevices subscribes to the same
        // flag separately to rebuild the items.
        val sub = getCompactViewUseCase.execute()
            .subscribeOnIoObserveOnMain()
            .subscribe { compact ->
                currentState?.let { putState(it.copy(compactView = compact)) }
            }
        sub.addToClearedDisposable()
    }

    fun switchCompactView() {
        // Only writes the inverted flag; State changes when getCompactViewUseCase emits the new
        // value.
        setCompactViewUseCase.execute(!currentStateNotNull.compactView)
    }

    fun refresh() {
        // The flag is cleared by handleRefreshComplete, handleError or the next updateDevices,
        // whichever runs first.
        currentState?.let { putState(it.copy(refresh = true)) }
        val sub = refreshLocationsUseCase.execute()
            .subscribeOnIoObserveOnMain()
            .subscribe(::handleRefreshComplete, ::handleError)
        sub.addToClearedDisposable()
    }

    fun setSorting(sorting: Sorting) {
        val sortingType = sorting.toSortingType()
        // Sorting is stored per screen, so each scope keeps its own order; State.sorting is only
        // updated when the sorting observable emits.
        val screen = currentStateNotNull.screenConfig.screen
        setDevicesSortingUseCase.execute(SortingConfig(sortingType, screen, sorting.asc))
    }

    fun setFilterSelection(selectedItems: Map<String, List<String>>?) {
        // A null selection is treated as clearing all filters.
        filtersSubject.onNext(selectedItems ?: emptyMap())
    }

    private fun handleRefreshComplete() {
        currentState?.let { putState(it.copy(refresh = false)) }
    }

    private fun subscribeForDevicesWithFilters() {
        val screenConfig = currentStateNotNull.screenConfig
        // LATEST backpressure keeps only the newest sorting/filter pair; the pair is saved into
        // State on the main thread, then switchMap drops the previous device stream whenever
        // sorting or filters change, and distinctUntilChanged skips lists equal to the last one.
        val sub = Observable.combineLatest(
            getDevicesSortingUseCase.execute(screenConfig.screen),
            filtersSubject,
            { sortingAndFilterConfig: SortingConfig, selectedFilters: Map<String, List<String>> ->
                Pair(sortingAndFilterConfig, selectedFilters)
            })
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                saveFilteringAndSorting(it.first, it.second)
            }
            .observeOn(Schedulers.io())
            .toObservable()
            .switchMap {
                getUiDevices(it.first, it.second, screenConfig)
            }
            .distinctUntilChanged()
            .subscribeOnIoObserveOnMain()
            .subscribe({ devices ->
                updateDevices(devices)
            }, {
                handleError(it)
            })
        sub.addToClearedDisposable()
    }

    private fun saveFilteringAndSorting(
        params: SortingConfig,
        filters: Map<String, List<String>>,
    ) {
        // filterCount is the number of filter keys, not of chosen values: {"type": [a, b], "room":
        // [c]} gives 2.
        currentState?.let {
            putState(
                it.copy(
                    sorting = params.toSorting(),
                    filterCount = filters.values.size,
                    selectedFilters = filters
                )
            )
        }
    }

    // Screen-specific restriction (device or room) is merged into the user's filters
    private fun getUiDevices(
        params: SortingConfig,
        selectedFilters: Map<String, List<String>>,
        screenConfig: ScreenConfig,
    ): Observable<List<DeviceItem>> {
        // Adds the scope restriction to the user's own filters: with Room("r1") and a selection of
        // {"room_names": ["Kitchen"]} the result is {"room_names": ["Kitchen", "r1"]}.
        val filters = selectedFilters.mergeMaps(
            when (screenConfig) {
                is ScreenConfig.Device -> mapOf("hub_id" to listOf(screenConfig.deviceId))
                is ScreenConfig.Room -> mapOf("room_names" to listOf(screenConfig.roomId))
                else -> mapOf()
            }
        )
        // The list is rebuilt each time the interactor map emits; the latest value of each device
        // is filtered, sorted by the saved sorting, and mapped through its type's item mapper with
        // the interactor found by uniqueId. A missing interactor throws, which ends in
        // handleError.
        return deviceInteractorsProvider.deviceInteractors
            .switchMap { interactors ->
                when {
                    // combineLatest over no sources emits nothing, so an empty map yields an empty
                    // list explicitly, which lets updateDevices show the placeholder.
                    interactors.isEmpty() -> Observable.just(emptyList())
                    else -> Observable.combineLatest(interactors.map { it.value.deviceObservable() }) { array ->
                        array.toList()
                            .filterIsInstance<UIDevice>()
                            .filter {
                                // Only UIDevice values are kept, and each must pass the merged
                                // filters and the flavor's list of available devices.
                                isDeviceAvailable(
                                    it,
                                    filters,
                                    productFlavorDataProvider.getAvailableDevices()
                                )
                            }
                    }.switchMap { devices ->
                        getCompactViewUseCase.execute()
                            .map { compactView ->
                                devices.sortedWith(params.toSorting())
                                    .map {
                                        (it.type.itemMapper as (UIDevice, DeviceInteractor, Boolean) -> DeviceItem).invoke(
                                            it,
                                            interactors[it.uniqueId]
                                                ?: error("Must be not null"),
                                            compactView
                                        )
                                    }
                            }
                    }
                }
            }
    }

    /**
     * An empty list turns on the no-device placeholder, and any list also ends a pending refresh.
     */
    private fun updateDevices(devices: List<DeviceItem>) {
        currentState?.let {
            putState(
                it.copy(
                    devices = devices,
                    refresh = false,
                    showNoDevicePlaceholder = devices.isEmpty(),
                )
            )
        }
    }

    /**
     * Resets the refresh flag and posts SomethingWentWrong so the UI can react, then hands the
     * error to the default handler.
     */
    private fun handleError(error: Throwable) {
        currentState?.let { putState(it.copy(refresh = false)) }
        postEvent(DeviceInteractor.Event.SomethingWentWrong)
        defaultHandleException(error)
        error.printStackTrace()
    }

    /**
     * Converts the stored type back to a UI Sorting and keeps the direction, for example NAME with
     * asc = true gives Sorting.Name(true).
     */
    private fun SortingConfig.toSorting(): Sorting {
        val asc = asc
        return when (sortingType) {
            SortingType.EVENT -> Sorting.LastEvent(asc)
            SortingType.NAME -> Sorting.Name(asc)
        }
    }

    /**
     * The inverse of toSorting; the direction travels separately in SortingConfig.
     */
    private fun Sorting.toSortingType(): SortingType {
        return when (this) {
            is Sorting.Name -> SortingType.NAME
            is Sorting.LastEvent -> SortingType.EVENT
        }
    }

    /**
     * Takes the union of keys and joins the value lists, with this map's values first and
     * duplicates kept: {"a": [1]} merged with {"a": [2], "b": [3]} gives {"a": [1, 2], "b": [3]}.
     */
    private fun Map<String, List<String>>.mergeMaps(second: Map<String, List<String>>): Map<String, List<String>> {
        return (this.keys + second.keys).map { key ->
            val valuesFromFirstMap = this[key] ?: emptyList()
            val valuesFromSecondMap = second[key] ?: emptyList()
            key to (valuesFromFirstMap + valuesFromSecondMap)
        }.toMap()
    }

    /**
     * The screen's whole UI snapshot; every update goes through copy, so fields that are not named
     * keep their previous values.
     */
    data class State(
        val devices: List<DeviceItem> = emptyList(),
        val refresh: Boolean = false,
        val loading: Boolean = false,
        val enableArmSorting: Boolean = false,
        val showNoDevicePlaceholder: Boolean = false,
        val screenConfig: ScreenConfig = ScreenConfig.All,
        val sorting: Sorting = Sorting.LastEvent(false),
        val compactView: Boolean = false,
        val filterCount: Int = 0,
        val selectedFilters: Map<String, List<String>> = emptyMap(),
    )
}
