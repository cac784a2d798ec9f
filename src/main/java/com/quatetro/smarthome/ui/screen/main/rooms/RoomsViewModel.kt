/*
 * Drives the rooms screen. A throttled, sorted stream of rooms for the current location and a
 * compact-view setting stream both update an immutable State through putState, and user actions
 * post one-shot Events. Arming a room toggles its armed flag through the room data source and
 * marks that room as loading. It then waits until the data source reports a different armed value
 * before the request completes. Refresh keeps the refresh flag on while locations reload. Every
 * subscription is added to the cleared disposable.
 */
package com.quatetro.smarthome.ui.screen.main.rooms

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase
import com.quatetro.domain.usecase.settings.GetCompactViewUseCase
import com.quatetro.domain.usecase.settings.SetCompactViewUseCase
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.UIRoom
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.usecase.room.ui.GetUIRoomsForCurrentLocationUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.ui.isArmingDevice
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RoomsViewModel @Inject constructor(
    getRoomsUseCase: GetUIRoomsForCurrentLocationUseCase,
    private val refreshLocationUseCase: RefreshLocationsUseCase,
    private val setCompactViewUseCase: SetCompactViewUseCase,
    private val getCompactViewUseCase: GetCompactViewUseCase,
    private val roomsSection: DataSource.RoomSection
) : StatefulViewModel<RoomsViewModel.State, RoomsViewModel.Event>() {

    init {
        // throttleLatest with emitLast true passes at most one list per second and still delivers
        // the final one. Sorting by the lowercase name in the US locale makes the order
        // case-insensitive and independent of the device locale, so "bedroom" comes before
        // "Kitchen".
        val rooms = getRoomsUseCase.execute()
            .throttleLatest(1000L, TimeUnit.MILLISECONDS,
                Schedulers.io(), true)
            .distinctUntilChanged()
            .map { list -> list.sortedBy { it.roomName.toLowerCase(Locale.US) } }
            .subscribeOnIoObserveOnMain()
            .subscribe(this::handleRefreshComplete, this::handleError)

        rooms.addToClearedDisposable()

        subCompactView()
    }

    override val defaultState get() = State()

    private fun subCompactView() {
        val subscription = getCompactViewUseCase.execute()
            .subscribeOnIoObserveOnMain()
            .subscribe { compactView ->
                currentState?.let {
                    // A value is dropped when currentState is null.
                    putState(it.copy(compactView = compactView))
                }
            }
        subscription.addToClearedDisposable()
    }

    fun switchCompactView() {
        // State is not changed here. compactView in State is set only by the subscription in
        // subCompactView.
        setCompactViewUseCase.execute(!currentStateNotNull.compactView)
    }

    fun roomDetailsClick(room: UIRoom) {
        postEvent(Event.Details(room.id))
    }

    fun roomArmClick(room: UIRoom) {

        // Ignores taps while an arm request for this room is still running.
        if (room.loading)
            return

        val hasAvailableArmingDevice = room.devices.any {
            it.isArmingDevice() && it.available
        }

        // A room with armableCount 2 whose arming devices are all unavailable still gets
        // NothingToArm.
        if (room.armableCount == 0 || !hasAvailableArmingDevice) {
            postEvent(Event.NothingToArm)
            return
        }

        setLoading(room.id, true)
        // The armed flag is negated, so the same click arms or disarms. Completion also waits for
        // awaitRoomArmEvent. On any error, including its timeout, loading is cleared and
        // SomethingWentWrong is posted.
        val disposable = roomsSection.armRoom(room.locationId, room.id, !room.armed)
            .andThen(awaitRoomArmEvent(room))
            .subscribeOnIoObserveOnMain()
            .subscribe(Action { getSimpleTag() },
                Consumer {
                    setLoading(room.id, false)
                    defaultHandleException(it)
                    postEvent(Event.SomethingWentWrong)
                })

        disposable.addToClearedDisposable()
    }

    fun refresh() {
        currentState?.let {
            putState(it.copy(refresh = true))
        }

        // doFinally clears refresh on completion, on error and on disposal.
        val flow = refreshLocationUseCase.execute()
            .subscribeOnIoObserveOnMain()
            .doFinally {
                currentState?.let { putState(it.copy(refresh = false)) }
            }
            .subscribe(Action {}, Consumer { defaultHandleException(it) })

        flow.addToClearedDisposable()
    }

    // Completes once the room's armed state differs from prevState (or its data is gone), failing after 12 seconds.
    private fun awaitRoomArmEvent(prevState: UIRoom): Completable {
        // The filter sits before the timeout, so skipped emissions do not restart the 12-second
        // window.
        return roomsSection.getRoomById(prevState.id)
            .filter { it.data == null || it.data!!.armed != prevState.armed }
            .timeout(12, TimeUnit.SECONDS, Schedulers.io())
            .firstOrError()
            .ignoreElement()
    }

    private fun setLoading(roomId: String, loading: Boolean) {
        currentState?.let {
            // Only the room with the matching id is copied. The other rooms keep their instances.
            val rooms = it.rooms.map { r ->
                if (r.id == roomId) {
                    r.copy(loading = loading)
                } else {
                    r
                }
            }
            putState(it.copy(rooms = rooms))
        }
    }

    private fun handleRefreshComplete(rooms: List<UIRoom>) {
        currentState?.let {
            // The placeholder flag comes from the same list, so an empty location shows it.
            putState(
                it.copy(
                    rooms = rooms,
                    loading = false,
                    showNoRoomsPlaceholder = rooms.isEmpty()
                )
            )
        }
    }

    /**
     * An error ends the rooms stream, so the last list stays on screen with no further updates.
     */
    private fun handleError(e: Throwable) {
        currentState?.let {
            putState(it.copy(loading = false))
        }
        defaultHandleException(e)
    }

    /**
     * loading and refresh are screen-wide flags. The loading flag on each room comes from
     * setLoading.
     */
    data class State(
        val rooms: List<UIRoom> = listOf(),
        val refresh: Boolean = false,
        val loading: Boolean = false,
        val showNoRoomsPlaceholder: Boolean = false,
        val compactView: Boolean = false,
    )

    /**
     * Events are posted once through postEvent. They are separate from State.
     */
    sealed class Event {
        object NothingToArm : Event()
        object SomethingWentWrong : Event()
        data class Details(val roomId: String) : Event()
    }
}
