/*
 * Drives a location settings screen in one of two modes: creating a new location, where input
 * stays in local state until submitted, or editing an existing one, where each change is sent to
 * the server at once. initState picks the mode a single time, and every setter then branches on
 * whether the State is Create or Edit. Server calls go through the use cases on an IO thread,
 * their results are observed on the main thread, and each subscription is registered for disposal
 * when the view model is cleared. Outcomes reach the screen as one-off Events, and failed write
 * calls clear the loading flag through handelError.
 */
package com.quatetro.smarthome.ui.screen.main.location

import com.quatetro.domain.usecase.location.CreateLocationUseCase
import com.quatetro.domain.usecase.location.DeleteLocationUseCase
import com.quatetro.domain.usecase.location.GetLocationsUseCase
import com.quatetro.domain.usecase.location.UpdateLocationFieldsUseCase
import com.quatetro.domain.usecase.location.UpdateLocationImageUseCase
import com.quatetro.domain.util.DataServerException
import com.quatetro.domain.util.currentTimeZoneId
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.UITimeZone
import com.quatetro.smarthome.models.mapper.toTimeZoneDto
import com.quatetro.smarthome.utils.checkIsServerError
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import javax.inject.Inject

class LocationSettingsViewModel @Inject constructor(
    private val getLocationsUseCase: GetLocationsUseCase,
    private val createLocationUseCase: CreateLocationUseCase,
    private val updateLocationFieldsUseCase: UpdateLocationFieldsUseCase,
    private val updateLocationImageUseCase: UpdateLocationImageUseCase,
    private val deleteLocationsUseCase: DeleteLocationUseCase
) : StatefulViewModel<LocationSettingsViewModel.State, LocationSettingsViewModel.Event>() {

    /**
     * loading marks a server call in flight. Create holds unsaved input, where uriString is a
     * chosen local image. Edit mirrors a stored location by id, with the image path returned by
     * the server.
     */
    sealed class State {
        abstract val loading: Boolean
        data class Create(
            val name: String = "",
            val uriString: String? = null,
            val timeZone: UITimeZone? = null,
            override val loading: Boolean = false
        ) : State()
        data class Edit(
            val id: Long,
            val name: String,
            val imagePath: String?,
            val isLast: Boolean,
            val timeZone: UITimeZone? = null,
            override val loading: Boolean = false
        ) : State()
    }

    /**
     * Events are posted separately from State, as one-off notifications rather than screen data.
     */
    sealed class Event {
        object Created : Event()
        object Deleted : Event()
        object NameEmpty : Event()
        object AlreadyExist : Event()
        object SomethingWentWrong : Event()
    }

    fun initState(
        id: Long = 0,
        name: String? = null,
        path: String? = null,
        isLast: Boolean = false,
        timeZone: UITimeZone? = null
    ) {
        // Only the first call builds state. Repeated calls leave the existing state untouched,
        // including any unsaved Create input.
        if (currentState == null) {
            val timeZoneId = currentTimeZoneId()
            putState(
                when (name) {
                    // A null name selects Create mode; any non-null name, even an empty one,
                    // selects Edit. In both modes a missing time zone falls back to the device's
                    // current zone id.
                    null -> State.Create(timeZone = timeZone ?: UITimeZone(timeZoneId, null))
                    else -> State.Edit(
                        id = id,
                        name = name,
                        imagePath = path,
                        isLast = isLast,
                        timeZone = timeZone ?: UITimeZone(timeZoneId, null)
                    )
                }
            )
            // With a nonzero id, the stored location is observed so the Edit state follows later
            // emissions. Lists without that id are filtered out, so the find in the map always has
            // a match.
            if (id != 0L) {
                val flowable = getLocationsUseCase.execute()
                    .filter { locations -> locations.any { it.id == id } }
                    .map { locations -> locations.find { it.id == id }!! }
                val disposable = flowable.subscribeOnIoObserveOnMain()
                    .subscribe({ location ->
                        val currentState = currentState ?: return@subscribe
                        putState(
                            (currentState as State.Edit).copy(
                                name = location.name,
                                imagePath = location.pictureUrl,
                                timeZone = UITimeZone(location.timeZoneDto?.id ?: timeZoneId, null)
                            )
                        )
                    }, { defaultHandleException(it) })
                disposable.addToClearedDisposable()
            }
        }
    }

    /**
     * In Create the name is only kept locally. In Edit it is sent together with the current time
     * zone, because the update call takes both fields.
     */
    fun setName(newName: String) {
        var currentState = currentStateNotNull
        when (currentState) {
            is State.Create -> {
                currentState = currentState.copy(name = newName)
                putState(currentState)
            }
            is State.Edit -> {
                currentState = currentState.copy(loading = true)
                putState(currentState)
                val disposable = updateLocationFieldsUseCase
                    .execute(
                        locationId = currentState.id,
                        name = newName,
                        timeZoneDto = currentState.timeZone?.toTimeZoneDto()
                    )
                    .subscribeOnIoObserveOnMain()
                    .subscribe({
                        // The new state is built from the snapshot taken before the request, with
                        // loading cleared and the new name applied.
                        val newState = currentState.copy(loading = false, name = newName)
                        putState(newState)
                    }, ::handelError)
                disposable.addToClearedDisposable()
            }
        }
    }

    fun setImageUri(uriString: String?) {
        var currentState = currentStateNotNull
        when (currentState) {
            is State.Create -> {
                currentState = currentState.copy(uriString = uriString)
                putState(currentState)
            }
            is State.Edit -> {
                // In Edit mode a null URI is ignored, while in Create mode a null URI clears the
                // chosen image.
                if (uriString != null) {
                    currentState = currentState.copy(loading = true)
                    putState(currentState)
                    val disposable = updateLocationImageUseCase.execute(currentState.id, uriString)
                        .subscribeOnIoObserveOnMain()
                        .subscribe({ imagePath ->
                            val newState = currentState.copy(loading = false, imagePath = imagePath)
                            putState(newState)
                        }, ::handelError)
                    disposable.addToClearedDisposable()
                }
            }
        }
    }

    /**
     * This only acts in Create mode. A blank name such as "  " posts NameEmpty and sends no
     * request.
     */
    fun createLocation() {
        val currentState = currentState as? State.Create ?: return
        if (currentState.name.isBlank()) {
            postEvent(Event.NameEmpty)
        } else {
            val newState = currentState.copy(loading = true)
            putState(newState)
            // The name, image URI and time zone all come from the Create state at the moment of
            // the call. On success, control passes to handelCreating.
            val disposable = createLocationUseCase.execute(
                name = currentState.name,
                imageUri = currentState.uriString,
                timeZoneDto = currentState.timeZone?.toTimeZoneDto()
            )
                .subscribeOnIoObserveOnMain()
                .subscribe(::handelCreating, ::handelError)
            disposable.addToClearedDisposable()
        }
    }

    fun setTimeZone(timeZone: UITimeZone?) {
        // A null time zone is ignored in both modes.
        timeZone?.let {
            var currentState = currentStateNotNull
            when (currentState) {
                is State.Create -> {
                    currentState = currentState.copy(timeZone = it)
                    putState(currentState)
                }
                is State.Edit -> {
                    currentState = currentState.copy(loading = true)
                    putState(currentState)
                    // The current name is resent unchanged, since the update call needs both the
                    // name and the time zone.
                    val disposable = updateLocationFieldsUseCase
                        .execute(
                            locationId = currentState.id,
                            name = currentState.name,
                            timeZoneDto = it.toTimeZoneDto()
                        )
                        .subscribeOnIoObserveOnMain()
                        .subscribe({
                            val newState = currentState.copy(loading = false, timeZone = it)
                            putState(newState)
                        }, ::handelError)
                    disposable.addToClearedDisposable()
                }
            }
        }
    }

    /**
     * This posts Created after clearing loading. The Edit branch keeps the when exhaustive over
     * the sealed State and leaves an Edit state as it is.
     */
    private fun handelCreating() {
        val currentState = currentStateNotNull
        val newState = when (currentState) {
            is State.Create -> currentState.copy(loading = false)
            is State.Edit -> currentState
        }
        putState(newState)
        postEvent(Event.Created)
    }

    fun deleteLocation() {
        // Deletion only applies in Edit mode. On success, handelDeleting clears loading and posts
        // Deleted.
        val currentState = currentState as? State.Edit ?: return
        val newState = currentState.copy(loading = true)
        putState(newState)
        val disposable = deleteLocationsUseCase.execute(currentState.id)
            .subscribeOnIoObserveOnMain()
            .subscribe(::handelDeleting, ::handelError)
        disposable.addToClearedDisposable()
    }

    private fun handelDeleting() {
        val currentState = currentStateNotNull
        val newState = when (currentState) {
            is State.Create -> currentState
            is State.Edit -> currentState.copy(loading = false)
        }
        putState(newState)
        postEvent(Event.Deleted)
    }

    /**
     * The error is passed to defaultHandleException first. A same-name server error then maps to
     * AlreadyExist and any other error to SomethingWentWrong. Loading is cleared in either mode so
     * the screen becomes usable again.
     */
    private fun handelError(error: Throwable) {
        defaultHandleException(error)
        if (error.checkIsServerError(DataServerException.Error.SAME_NAME_LOCATION_ALREADY_EXIST)) {
            postEvent(Event.AlreadyExist)
        } else {
            postEvent(Event.SomethingWentWrong)
        }
        val currentState = currentStateNotNull
        val newState = when (currentState) {
            is State.Edit -> currentState.copy(loading = false)
            is State.Create -> currentState.copy(loading = false)
        }
        putState(newState)
    }
}
