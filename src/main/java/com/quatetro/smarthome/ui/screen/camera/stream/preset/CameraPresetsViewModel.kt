/*
 * Keeps the preset list for one camera endpoint and turns list taps and dialog results into preset
 * operations. init must run first, because every later call reads the stored endpoint id and fails
 * through check or !! without it. Each create, rename, set-default, delete or load sets loading
 * and runs a use case that returns the full preset list. processResult runs that request on IO and
 * observes it on main. Success replaces the list, and failure clears loading and either posts an
 * event or goes to the default handler.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.preset

import com.quatetro.domain.models.camera.CameraPreset
import com.quatetro.domain.usecase.camera.GetCameraPresetsUseCase
import com.quatetro.domain.usecase.camera.SetCameraCoordinatesUseCase
import com.quatetro.domain.usecase.presets.CreatePresetUseCase
import com.quatetro.domain.usecase.presets.DeletePresetUseCase
import com.quatetro.domain.usecase.presets.PresetAlreadyExistsException
import com.quatetro.domain.usecase.presets.SetPresetAsDefaultUseCase
import com.quatetro.domain.usecase.presets.UpdatePresetUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.Single

import javax.inject.Inject

class CameraPresetsViewModel @Inject constructor(
    private val createPresetUseCase: CreatePresetUseCase,
    private val renamePresetUseCase: UpdatePresetUseCase,
    private val setDefaultPresetUseCase: SetPresetAsDefaultUseCase,
    private val deletePresetUseCase: DeletePresetUseCase,
    private val getPresetsUseCase: GetCameraPresetsUseCase,
    private val setCoordinatesUseCase: SetCameraCoordinatesUseCase
) : StatefulViewModel<CameraPresetsViewModel.State, CameraPresetsViewModel.Event>() {

    override val defaultState get() = State()

    /**
     * endpointId stays null until init. presets is replaced wholesale by each successful response
     * and never merged.
     */
    data class State(
        val endpointId: String? = null,
        val presets: List<CameraPreset> = emptyList(),
        val loading: Boolean = false
    )

    /**
     * NameAlreadyExits comes from the local duplicate check in createPreset. AlreadyExits comes
     * from a PresetAlreadyExistsException raised by a use case.
     */
    sealed class Event {
        object Create : Event()
        object NameAlreadyExits : Event()
        data class AlreadyExits(val name: String) : Event()
        data class Change(val preset: CameraPreset) : Event()
    }

    /**
     * The endpoint id is stored before loadPresets because loadPresets checks it.
     */
    fun init(uniqueId: String) {
        currentState?.let {
            putState(it.copy(endpointId = uniqueId))
        }
        loadPresets()
    }

    /**
     * A null preset stands for the create entry. Otherwise the camera moves to the preset's x and
     * y, the success callback does nothing, and errors go through handleError.
     */
    fun onItemClick(preset: CameraPreset?) {
        if (preset == null) {
            postEvent(Event.Create)
        } else {
            val endpointId = currentStateNotNull.endpointId
            check(endpointId != null)
            setCoordinatesUseCase.execute(endpointId, preset.x, preset.y)
                .subscribeOnIoObserveOnMain()
                .subscribe({

                }, ::handleError).addToClearedDisposable()
        }
    }

    fun onMoreClick(preset: CameraPreset?) {
        postEvent(if (preset == null) Event.Create else Event.Change(preset))
    }

    fun createPreset(name: String, image: ByteArray) {
        // The name match is exact and case-sensitive, so "Door" and "door" both pass. A duplicate
        // posts NameAlreadyExits without calling the use case.
        if (currentState?.presets?.find { it.name == name } == null) {
            currentState?.let {
                putState(it.copy(loading = true))
            }
            val endpointId = currentStateNotNull.endpointId!!
            processResult(
                createPresetUseCase.execute(endpointId, name, image)
            )
        } else {
            postEvent(Event.NameAlreadyExits)
        }
    }

    /**
     * Rename, set-default and delete address a preset by its x and y rather than its name. A null
     * preset makes check throw IllegalStateException.
     */
    fun renamePreset(name: String, preset: CameraPreset?) {
        check(preset != null)
        currentState?.let {
            putState(it.copy(loading = true))
        }
        val endpointId = currentStateNotNull.endpointId!!
        processResult(
            renamePresetUseCase.execute(endpointId, preset.x, preset.y, name)
        )
    }

    fun setDefault(preset: CameraPreset) {
        currentState?.let {
            putState(it.copy(loading = true))
        }
        val endpointId = currentStateNotNull.endpointId!!
        processResult(
            setDefaultPresetUseCase.execute(endpointId, preset.x, preset.y)
        )
    }

    fun delete(preset: CameraPreset) {
        currentState?.let {
            putState(it.copy(loading = true))
        }
        val endpointId = currentStateNotNull.endpointId!!
        processResult(
            deletePresetUseCase.execute(endpointId, preset.x, preset.y)
        )
    }

    private fun loadPresets() {
        val endpointId = currentStateNotNull.endpointId
        check(endpointId != null)
        currentState?.let {
            putState(it.copy(loading = true))
        }
        processResult(
            getPresetsUseCase.execute(endpointId)
        )
    }

    private fun processPresetsResponse(items: List<CameraPreset>) {
        currentState?.let {
            putState(it.copy(presets = items, loading = false))
        }
    }

    /**
     * loading is cleared first, so every failure ends it, including a failed coordinate move. Only
     * PresetAlreadyExistsException becomes an event, carrying its name.
     */
    private fun handleError(error: Throwable) {
        currentState?.let {
            putState(it.copy(loading = false))
        }
        if (error is PresetAlreadyExistsException) {
            postEvent(Event.AlreadyExits(error.name))
        } else {
            defaultHandleException(error)
        }
    }

    /**
     * Load and all edits share this path because each use case answers with the whole preset list.
     */
    private fun processResult(request: Single<List<CameraPreset>>) {
        request
            .subscribeOnIoObserveOnMain()
            .subscribe(::processPresetsResponse, ::handleError).addToClearedDisposable()
    }
}
