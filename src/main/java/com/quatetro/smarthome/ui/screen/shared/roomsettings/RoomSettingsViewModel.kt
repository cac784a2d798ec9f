/*
 * Drives a room settings screen that either creates a new room or edits an existing one, keeping
 * its mode in the sealed State and sending one-off outcomes as Events. initState chooses the mode:
 * a non-null id loads the room and switches to Edit, and a null id starts Create. In Create, name
 * and image changes stay in the state until createRoom sends them together; in Edit, each change
 * is saved at once. Requests run via subscribeOnIoObserveOnMain, are disposed on clear, and
 * failures go through handelError.
 */
package com.quatetro.smarthome.ui.screen.shared.roomsettings

import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Room
import com.quatetro.domain.usecase.room.CreateRoomUseCase
import com.quatetro.domain.usecase.room.DeleteRoomUseCase
import com.quatetro.domain.usecase.room.GetRoomByIdUseCase
import com.quatetro.domain.usecase.room.UpdateRoomImageUseCase
import com.quatetro.domain.usecase.room.UpdateRoomNameUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject

class RoomSettingsViewModel @Inject constructor(
    private val createRoomUseCase: CreateRoomUseCase,
    private val deleteRoom: DeleteRoomUseCase,
    private val updateRoomImage: UpdateRoomImageUseCase,
    private val updateRoomName: UpdateRoomNameUseCase,
    private val getRoomByIdUseCase: GetRoomByIdUseCase
) : StatefulViewModel<RoomSettingsViewModel.State, RoomSettingsViewModel.Event>() {


    /**
     * loading marks a pending request; Edit and Create override it so their copy can toggle it,
     * while Close keeps false.
     */
    sealed class State(open val loading: Boolean = false) {
        data class Edit(
            val id: String,
            val name: String,
            val imagePath: String?,
            val deviceCount: Int = 0,
            override val loading: Boolean = false
        ) : State()

        object Close : State()

        data class Create(
            val name: String = "",
            val uriString: String? = null,
            override val loading: Boolean = false
        ) : State()
    }

    sealed class Event {
        data class ShowDeleteDialog(val roomName: String) : Event()
        object NameEmpty : Event()
        object SomethingWentWrong : Event()
    }

    /**
     * Before initState runs, the screen is treated as creating a new room.
     */
    override val defaultState: State get() = State.Create()

    /**
     * Loading takes Edit on success or Close when the room is absent; no loading flag is set while
     * it runs.
     */
    fun initState(id: String?) {
        if (id != null)
            getRoomByIdUseCase.execute(id)
                .subscribeOnIoObserveOnMain()
                .subscribe(::handleRoomDetailsResponse, ::handelError)
                .addToClearedDisposable()
        else
            putState(State.Create())
    }

    /**
     * Close has no branch, so names set after closing are ignored.
     */
    fun setName(name: String) {
        val state = currentState
        when (state) {
            is State.Create -> {
                putState(state.copy(name = name))
            }
            is State.Edit -> {
                // Sets loading first, and stores the new name only after the save succeeds.
                putState(state.copy(loading = true))
                updateRoomName.execute(state.id, name)
                    .subscribeOnIoObserveOnMain()
                    .subscribe(
                        { handleUpdateNameResult(name) },
                        ::handelError
                    ).addToClearedDisposable()
            }
        }
    }

    private fun handleUpdateNameResult(name: String) {
        // Relies on the state still being Edit when the save completes.
        val state = currentState as State.Edit
        putState(state.copy(name = name, loading = false))
    }

    fun setImageUri(uriString: String?) {
        when (val state = currentState) {
            is State.Create -> {
                putState(state.copy(uriString = uriString))
            }
            is State.Edit -> {
                // A null uri in Edit mode is ignored without a request, whereas Create stores null
                // and clears its image.
                uriString ?: return
                putState(state.copy(loading = true))
                // The use case returns the stored path, which replaces imagePath on the state
                // captured before the request.
                updateRoomImage.execute(state.id, uriString)
                    .subscribeOnIoObserveOnMain()
                    .subscribe(
                        { putState(state.copy(imagePath = it, loading = false)) },
                        ::handelError
                    ).addToClearedDisposable()

            }
        }
    }

    fun createRoom() {
        // Only a room in Create mode can be created.
        val state = currentState as? State.Create ?: return

        // A name of only spaces, such as "   ", posts NameEmpty and sends nothing.
        if (state.name.isBlank()) {
            postEvent(Event.NameEmpty)
            return
        }

        putState(state.copy(loading = true))

        createRoomUseCase.execute(state.name, state.uriString)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                ::handelCreating,
                ::handelError
            ).addToClearedDisposable()
    }

    fun deleteRoom() {
        val state = currentState as? State.Edit ?: return
        putState(state.copy(loading = true))
        deleteRoom.execute(state.id)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                ::handelDeleting,
                ::handelError
            ).addToClearedDisposable()
    }

    fun onDeleteClick() {
        val state = currentState as? State.Edit ?: return
        // For example, deviceCount 3 asks for confirmation with the room name, while 0 deletes
        // straight away.
        if (state.deviceCount > 0) {
            postEvent(Event.ShowDeleteDialog(state.name))
        } else {
            deleteRoom()
        }
    }

    /**
     * A response without data means there is nothing to edit, so the screen closes.
     */
    private fun handleRoomDetailsResponse(response: DataWrapper<Room>) {
        val data = response.data

        if (data != null) {
            putState(State.Edit(data.id, data.name, data.imageUrl, data.devicesCount))
        } else {
            if (currentState !is State.Close)
                putState(State.Close)
        }
    }

    /**
     * Guarding against Close avoids putting the same terminal state twice.
     */
    private fun handelCreating() {
        if (currentState !is State.Close)
            putState(State.Close)
    }

    private fun handelDeleting() {
        if (currentState !is State.Close)
            putState(State.Close)
    }

    /**
     * Posts SomethingWentWrong, then clears loading so the user can retry.
     */
    private fun handelError(e: Throwable) {
        defaultHandleException(e)
        postEvent(RoomSettingsViewModel.Event.SomethingWentWrong)
        // Leave the loading state after a failed request
        currentState?.run {
            // Close has no loading flag and is put back unchanged.
            when (this) {
                is State.Create -> copy(loading = false)
                is State.Edit -> copy(loading = false)
                else -> this
            }
        }?.let {
            putState(it)
        }
    }
}
