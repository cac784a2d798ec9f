/*
 * Loads one room by id through GetRoomByIdUseCase and copies its name and image url into State.
 * When the result has no data, it sets closeRoom so the screen can leave. initRoomData must be
 * called first because it stores the id that onSettingsClick checks. Load errors go to
 * defaultHandleException and are also posted as SomethingWentWrong.
 */
package com.quatetro.smarthome.ui.screen.main.roomdetails

import android.annotation.SuppressLint
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Room
import com.quatetro.domain.usecase.room.GetRoomByIdUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject

class RoomDetailsViewModel @Inject constructor(private val getRoomByIdUseCase: GetRoomByIdUseCase) :
        StatefulViewModel<RoomDetailsViewModel.State, RoomDetailsViewModel.Event>() {

    /**
     * A new State with all defaults is built on every access.
     */
    override val defaultState: State get() = State()

    /**
     * The id stays blank until initRoomData runs, and onSettingsClick posts nothing while it is
     * blank.
     */
    private var id: String = ""

    fun initRoomData(roomId: String?) {
        roomId ?: throw IllegalStateException("No id for room")
        id = roomId
        getRoomDetails(roomId)
    }

    @SuppressLint("CheckResult")
    private fun getRoomDetails(id: String) {
        getRoomByIdUseCase.execute(id)
                .subscribeOnIoObserveOnMain()
                .subscribe(::handleRoomResult, ::handleError)
                .addToClearedDisposable()
    }

    private fun handleRoomResult(wrapper: DataWrapper<Room>) {

        // Both branches need a non-null currentState, otherwise nothing is put. For example, data
        // named "Kitchen" changes only name and imageUrl and keeps deviceCount.
        wrapper.data?.let {
            currentState?.let { currentRoom ->
                putState(currentRoom.copy(name = it.name, imageUrl = it.imageUrl))
            }
        } ?: currentState?.let { putState(it.copy(closeRoom = true)) }


    }

    private fun handleError(error: Throwable) {
        defaultHandleException(error)
        postEvent(Event.SomethingWentWrong)
    }

    fun onSettingsClick() {
        if (id.isNotBlank()) {
            val roomName = currentState?.name.orEmpty()
            val imageUrl = currentState?.imageUrl
            // handleRoomResult copies only name and imageUrl, so the count is 0 unless some state
            // carrying another count was put.
            val devicesCount = currentState?.deviceCount ?: 0
            postEvent(Event.ShowRoomSetting(id, roomName, imageUrl, devicesCount))
        }
    }

    sealed class Event {
        object SomethingWentWrong : Event()
        data class ShowRoomSetting(val id: String, val name: String, val imageUrl: String?, val deviceCount: Int = 0) : RoomDetailsViewModel.Event()
    }

    data class State(val name: String? = null,
                     val imageUrl: String? = null,
                     val deviceCount: Int = 0,
                     val closeRoom: Boolean = false)
}
