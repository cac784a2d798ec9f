/*
 * Backs the siren sheet: init stores a State once and loads the device, and if its siren field is
 * on, streams merged sensor and device history events from shortly before the siren's timestamp
 * into state as read UI events. stop asks the router to disable the siren and posts Stopped on
 * success. Both flows send errors to handleError, where an IllegalStateException means the siren
 * is not active and sets sirenDisabled, and any other error clears loading and posts
 * SomethingWentWrong.
 */
package com.quatetro.smarthome.ui.screen.main.device.sheets

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.websocket.events.ImpactEvent
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.history.UIHistoryEvent
import com.quatetro.smarthome.models.mapper.ImpactEventToUIHistoryEventMapper
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class SirenViewModel @Inject constructor(
    private val getDeviceByDeviceId: GetDeviceByDeviceIdUseCase,
    private val historySection: DataSource.HistorySection,
    private val mapper: ImpactEventToUIHistoryEventMapper,
    private val routerSection: DataSource.RouterSection
) : StatefulViewModel<SirenViewModel.State, SirenViewModel.Event>() {

    fun init(deviceId: String, endpointId: String) {
        // Later calls while a state exists neither overwrite it nor start a second load
        // subscription.
        if (currentState == null) {
            putState(State(deviceId, endpointId))

            loadData(deviceId)
        }
    }

    private fun loadData(deviceId: String) {
        (getDeviceByDeviceId.execute(deviceId)
                .toObservable()
                .switchMap { device ->
                    device.getField(Device.Field.SIREN_VALUE)?.let { sirenField ->
                        if (sirenField.value.toBoolean()) {
                            // The window starts 10000 before the siren field's timestamp, e.g. a
                            // timestamp of 50000 gives fromTime 40000.
                            getEvents(sirenField.timestamp - 10000, deviceId)
                        } else {
                            // Throwing inside switchMap routes a missing or false siren field into
                            // onError, which handleError turns into sirenDisabled.
                            throw IllegalStateException()
                        }
                    } ?: throw IllegalStateException()
                }
                .map { events ->
                    events.let(mapper::mapList).map { e ->
                        e.copy(
                            isRead = true
                        )
                    }
                }
                .subscribeOnIoObserveOnMain()
                .subscribe(
                    { events ->
                        currentState?.let { putState(it.copy(events = events)) }
                    }, {
                        // Also receives failures from the device lookup, the history sources and
                        // the mapper.
                        handleError(it)
                    }
                )).addToClearedDisposable()
    }

    /**
     * combineLatest emits only after both sources have emitted once, then again on each new
     * emission from either, always as one list sorted newest first.
     */
    private fun getEvents(fromTime: Long, deviceId: String) =
        Observable.combineLatest(
            historySection.getDeviceSensorsEvents(fromTime, deviceId),
            historySection.getDeviceEvents(fromTime, deviceId),
            BiFunction { sensorsEvents: List<ImpactEvent>, deviceEvents: List<ImpactEvent> ->
                (sensorsEvents + deviceEvents).sortedByDescending { it.timestamp }
            }
        )

    fun stop() {
        // loading is cleared only on a non-IllegalStateException error; on success it stays true
        // and only Stopped is posted.
        currentState?.let { putState(it.copy(loading = true)) }

        (routerSection.disableSiren(currentStateNotNull.endpointId)
                .subscribeOnIoObserveOnMain()
                .subscribe({
                    postEvent(Event.Stopped)
                }, {
                    handleError(it)
                })).addToClearedDisposable()
    }

    private fun handleError(error: Throwable) {
        // Matches any IllegalStateException from the chain, not only the ones thrown in loadData.
        if (error is IllegalStateException) {
            currentState?.let { putState(it.copy(sirenDisabled = true)) }
        } else {
            currentState?.let { putState(it.copy(loading = false)) }

            defaultHandleException(error)
            postEvent(Event.SomethingWentWrong)
        }
    }

    data class State constructor(
        val deviceId: String,
        val endpointId: String,
        val events: List<UIHistoryEvent> = listOf(),
        val loading: Boolean = false,
        val sirenDisabled: Boolean = false
    )

    sealed class Event {
        object SomethingWentWrong : Event()
        object Stopped : Event()
    }
}
