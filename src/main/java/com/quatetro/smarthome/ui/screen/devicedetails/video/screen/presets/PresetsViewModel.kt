/*
 * Holds the presets screen state for one camera endpoint and runs preset operations through domain
 * use cases. setupState stores the first State, subscribes to camera screen events and starts
 * refreshPresets, which combines the preset list with the current and default camera positions.
 * Each operation sets isLoading and returns early while it is already set, so only one request
 * runs at a time; its success or error handler clears the flag. Creating a preset takes two steps:
 * createPreset asks the video player section for a screenshot, and onNewCameraEvent finishes the
 * creation when the ScreenShotResult arrives. setupState must run before anything reads
 * currentState.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.Coordinate
import com.quatetro.domain.models.video.CameraScreenEvent
import com.quatetro.domain.usecase.camera.GetCameraCurrentDefaultPositionUseCase
import com.quatetro.domain.usecase.camera.GetCameraCurrentPositionUseCase
import com.quatetro.domain.usecase.camera.MoveCameraUseCase
import com.quatetro.domain.usecase.presets.CreatePresetUseCase
import com.quatetro.domain.usecase.presets.DeletePresetUseCase
import com.quatetro.domain.usecase.presets.GetPresetsListUseCase
import com.quatetro.domain.usecase.presets.SetPresetAsDefaultUseCase
import com.quatetro.domain.usecase.presets.UpdatePresetUseCase
import com.quatetro.smarthome.common.mvvm.BaseViewModel
import com.quatetro.smarthome.models.UIPreset
import com.quatetro.smarthome.models.device.CameraArgs
import com.quatetro.smarthome.models.mapper.PresetToUIPresetMapper
import com.quatetro.smarthome.models.mapper.toUIPreset
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PresetsViewModel @Inject constructor(
    private val getPresetsUseCase: GetPresetsListUseCase,
    private val getCurrentDefaultCameraPositionUseCase: GetCameraCurrentDefaultPositionUseCase,
    private val createPresetUseCase: CreatePresetUseCase,
    private val setPresetAsDefaultUseCase: SetPresetAsDefaultUseCase,
    private val deletePresetUseCase: DeletePresetUseCase,
    private val getCameraPositionUseCase: GetCameraCurrentPositionUseCase,
    private val moveCameraUseCase: MoveCameraUseCase,
    private val videoPlayerSection: DataSource.VideoPlayerSection,
    private val updatePresetUseCase: UpdatePresetUseCase
) : BaseViewModel() {

    /**
     * Used only for the refresh list; the other operations map results with the toUIPreset
     * extension.
     */
    private val presetToUIPresetMapper = PresetToUIPresetMapper()

    private val mutableLiveState = MutableLiveData<State>()
    /**
     * One-off actions for the view; a PublishSubject delivers only the actions emitted after the
     * observer subscribed.
     */
    private val actionSubject: PublishSubject<Action> = PublishSubject.create()

    /**
     * Set only by createPreset and cleared when its screenshot result is consumed.
     */
    private var pendingAction: Action? = null

    /**
     * Kept between createPreset and the arrival of the screenshot, then read by
     * createPresetWithImage.
     */
    private var newPresetName = ""

    val liveState: LiveData<State>
        get() = mutableLiveState

    val actionObservable: Observable<Action>
        get() = actionSubject

    val isVideoStreamEnabled: Boolean
        get() = videoPlayerSection.isVideoPlayingNow()

    /**
     * Throws NullPointerException if read before setupState has stored a State.
     */
    private val currentState: State
        get() = mutableLiveState.value!!

    /**
     * The getter builds a new Single on each access, using the endpointId at that moment. A
     * failure is reported and replaced with Coordinate(0, 0), so the zip in refreshPresets still
     * succeeds; for example, a failed position call leaves currentCoordinate at (0, 0).
     */
    private val getCameraPositionWithDefaultValue: Single<Coordinate>
        get() = getCameraPositionUseCase.execute(currentState.endpointId)
            .onErrorReturn {
                defaultHandleException(it)
                Coordinate(0, 0)
            }

    /**
     * Same fallback as above for the default position: errors are reported and become
     * Coordinate(0, 0).
     */
    private val getDefaultCameraPositionWithDefaultValue: Single<Coordinate>
        get() = getCurrentDefaultCameraPositionUseCase.execute(currentState.endpointId)
            .onErrorReturn {
                defaultHandleException(it)
                Coordinate(0, 0)
            }

    fun setupState(cameraArgs: CameraArgs) {
        // Makes setup run once, so repeated calls neither subscribe twice nor refresh again.
        if (mutableLiveState.value == null) {
            mutableLiveState.value = State(endpointId = cameraArgs.endpointId)
            // This subscription lasts until the view model's disposables are cleared; an error
            // clears the loading flag.
            videoPlayerSection.getCameraScreenEventsObservable()
                .subscribeOnIoObserveOnMain()
                .subscribe(this::onNewCameraEvent, this::defaultHandleExceptionFinishLoadingState)
                .addToClearedDisposable()
            refreshPresets()
        }
    }

    fun refreshPresets() {
        // Skipped while any request is in flight.
        if (currentState.isLoading) return
        mutableLiveState.value = currentState.copy(isLoading = true)

        // zip emits only after all three sources succeed. Only a failure of the preset list
        // reaches the error handler, because both position sources turn their errors into (0, 0).
        Single.zip(
            getPresetsUseCase.execute(currentState.endpointId),
            getCameraPositionWithDefaultValue,
            getDefaultCameraPositionWithDefaultValue,
            { presets, currentCameraPosition, currentDefaultCameraPosition ->
                TempRefreshPresetsDataResult(
                    presets = presetToUIPresetMapper.mapList(presets),
                    currentPosition = currentCameraPosition,
                    currentDefaultPosition = currentDefaultCameraPosition
                )
            })
            .subscribeOnIoObserveOnMain()
            .subscribe(this::onRefreshPresetDataSuccess, this::defaultHandleExceptionFinishLoadingState)
            .addToClearedDisposable()
    }

    fun applyPreset(preset: UIPreset) {
        // Moving to the coordinate the camera already reports is skipped, using == on Coordinate.
        // This check runs before the loading check.
        if (preset.coordinate == currentState.currentCoordinate) return
        if (currentState.isLoading) return

        mutableLiveState.value = currentState.copy(isLoading = true)
        // currentCoordinate is updated only after the move succeeds.
        moveCameraUseCase.execute(currentState.endpointId, preset.coordinate.x, preset.coordinate.y)
            .subscribeOnIoObserveOnMain()
            .subscribe({ onApplyPresetSuccess(preset.coordinate) }, this::defaultHandleExceptionFinishLoadingState)
            .addToClearedDisposable()
    }

    fun createPreset(name: String) {
        if (currentState.isLoading) return
        // Blank or whitespace-only names emit ShowNewPresetNameInvalidError instead.
        if (name.isNotBlank()) {
            mutableLiveState.value = currentState.copy(isLoading = true)
            // The preset is created once the requested screenshot arrives as a camera event
            newPresetName = name
            pendingAction = Action.UploadPresetImage
            // isLoading stays true until the creation request started from onNewCameraEvent
            // finishes.
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.GetScreenShot)
            return
        }
        actionSubject.onNext(Action.ShowNewPresetNameInvalidError)
    }

    fun setPresetAsDefault(preset: UIPreset) {
        if (currentState.isLoading) return
        mutableLiveState.value = currentState.copy(isLoading = true)
        setPresetAsDefaultUseCase
            .execute(currentState.endpointId, preset.coordinate.x, preset.coordinate.y)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                {
                    // Only the default position is updated locally; the preset list is not
                    // reloaded.
                    mutableLiveState.value = currentState.copy(
                        isLoading = false,
                        currentDefaultPosition = preset.coordinate
                    )
                },
                this::defaultHandleExceptionFinishLoadingState
            )
            .addToClearedDisposable()
    }

    fun renamePreset(newName: String, preset: UIPreset) {
        if (currentState.isLoading) return
        if (newName.isNotBlank()) {
            mutableLiveState.value = currentState.copy(isLoading = true)
            // The preset is identified by its coordinates, and the list that comes back replaces
            // the presets in state.
            updatePresetUseCase
                .execute(currentState.endpointId, preset.coordinate.x, preset.coordinate.y, newName)
                .map { it.map { it.toUIPreset() } }
                .subscribeOnIoObserveOnMain()
                .subscribe(this::onChangePresetSuccess, this::defaultHandleExceptionFinishLoadingState)
                .addToClearedDisposable()
            return
        }
        actionSubject.onNext(Action.ShowNewPresetNameInvalidError)
    }

    fun deletePreset(preset: UIPreset) {
        if (currentState.isLoading) return
        mutableLiveState.value = currentState.copy(isLoading = true)
        // Deletion also identifies the preset by coordinates and replaces the whole list with the
        // one returned.
        deletePresetUseCase
            .execute(currentState.endpointId, preset.coordinate.x, preset.coordinate.y)
            .map { it.map { it.toUIPreset() } }
            .subscribeOnIoObserveOnMain()
            .subscribe(this::onChangePresetSuccess, this::defaultHandleExceptionFinishLoadingState)
            .addToClearedDisposable()
    }

    /**
     * True when any stored preset's coordinate equals the current coordinate.
     */
    val hasAppliedPreset: Boolean
        get() = currentState.presets.firstOrNull { it.coordinate == currentState.currentCoordinate } != null

    /**
     * x and y are compared separately against the default position, so a null default gives false.
     * For example, preset (3, 4) with default (3, 4) gives true, and with default (3, 5) gives
     * false.
     */
    fun isPresetHasDefaultCoordinates(preset: UIPreset): Boolean =
        preset.coordinate.x == currentState.currentDefaultPosition?.x &&
                preset.coordinate.y == currentState.currentDefaultPosition?.y

    private fun onApplyPresetSuccess(coordinate: Coordinate) {
        mutableLiveState.value = currentState.copy(isLoading = false, currentCoordinate = coordinate)
    }

    private fun onRefreshPresetDataSuccess(refreshData: TempRefreshPresetsDataResult) {
        mutableLiveState.value = currentState.copy(
            presets = refreshData.presets,
            isLoading = false,
            currentCoordinate = refreshData.currentPosition,
            currentDefaultPosition = refreshData.currentDefaultPosition
        )
    }

    /**
     * Position events update the coordinate without touching isLoading, so it can change while a
     * request is pending.
     */
    private fun onNewCameraEvent(event: CameraScreenEvent) {
        when (event) {
            is CameraScreenEvent.CameraChangePosition ->
                mutableLiveState.value = currentState.copy(currentCoordinate = event.coordinate)
            is CameraScreenEvent.ScreenShotResult -> {
                // A screenshot result only counts when createPreset requested it; otherwise
                // it is ignored.
                if (pendingAction !is Action.UploadPresetImage) return
                // Cleared before the request so that a second screenshot result cannot start
                // another creation.
                pendingAction = null
                createPresetWithImage(event.bytes)

            }
            else -> {}
        }
    }

    /**
     * Uses the name stored by createPreset; success replaces the list and clears loading.
     */
    private fun createPresetWithImage(imageBytes: ByteArray) {
        createPresetUseCase
            .execute(currentState.endpointId, newPresetName, imageBytes)
            .map { it.map { it.toUIPreset() } }
            .subscribeOnIoObserveOnMain()
            .subscribe(this::onChangePresetSuccess, this::defaultHandleExceptionFinishLoadingState)
            .addToClearedDisposable()
    }

    /**
     * Shared error handler: it clears loading before reporting, so the screen accepts new
     * operations afterwards.
     */
    private fun defaultHandleExceptionFinishLoadingState(e: Throwable) {
        mutableLiveState.value = currentState.copy(isLoading = false)
        defaultHandleException(e)
    }

    /**
     * The list passed in is taken as the complete preset list for the endpoint.
     */
    private fun onChangePresetSuccess(presets: List<UIPreset>) {
        mutableLiveState.value = currentState.copy(presets = presets, isLoading = false)
    }

    /**
     * UploadPresetImage serves as the pendingAction marker, while ShowNewPresetNameInvalidError is
     * sent through actionSubject.
     */
    sealed class Action {
        object UploadPresetImage : Action()
        object ShowNewPresetNameInvalidError : Action()
        object ShowCreatePresetFailedError : Action()
    }

    /**
     * endpointId is fixed at setup, and both positions stay null until the first refresh
     * completes.
     */
    data class State(
        val endpointId: String,
        val presets: List<UIPreset> = listOf(),
        val isLoading: Boolean = false,
        val currentCoordinate: Coordinate? = null,
        val currentDefaultPosition: Coordinate? = null,
    )

    /**
     * Carries the combined zip result into onRefreshPresetDataSuccess.
     */
    private data class TempRefreshPresetsDataResult(
        val presets: List<UIPreset>,
        val currentPosition: Coordinate,
        val currentDefaultPosition: Coordinate
    )
}
