/*
 * Runs a camera detail screen. It keeps a State with the tabs, title, firmware-update flag,
 * full-screen flags and SD record count, and posts one-off Events for permission prompts, alerts
 * and a switch to a newer camera screen. Playback goes through the shared video player section:
 * the view model sends CameraScreenEvents to it and also handles the events from its stream in
 * onCameraScreenEvent. Starting a stream first stops all videos on the endpoint, then requests a
 * new stream and sends the built RTSP URL back as PlayVideoStream. setupState must run before the
 * other methods, because most of them read currentStateNotNull and would fail without a state.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.host

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.permission.PermissionProvider
import com.quatetro.domain.models.camera.RecordsCount
import com.quatetro.domain.models.camera.StartVideoParam
import com.quatetro.domain.models.extra.DeviceFirmwareVersion
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.video.CameraScreenEvent
import com.quatetro.domain.models.video.StartVideoResult
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase
import com.quatetro.domain.usecase.records.GetRecordsCountUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.CameraArgs
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.mapper.toUiDevice
import com.quatetro.smarthome.ui.screen.devicedetails.video.host.CameraVideoViewModel.Event.*
import com.quatetro.smarthome.usecase.video.LocalDataVideoInteractor
import com.quatetro.smarthome.usecase.video.StartVideoUseCase
import com.quatetro.smarthome.usecase.video.StopAllVideosUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.video.convertResolutionToStr
import com.quatetro.smarthome.utils.video.provideVideoStreamUrl

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class CameraVideoViewModel @Inject constructor(
    private val startVideoUseCase: StartVideoUseCase,
    private val getDeviceByDeviceId: GetDeviceByDeviceIdUseCase,
    private val stopAllVideosUseCase: StopAllVideosUseCase,
    private val getRecordsCountUseCase: GetRecordsCountUseCase,
    private val videoPlayerSection: DataSource.VideoPlayerSection,
    private val permissionProvider: PermissionProvider,
    private val localeDataInteractor: LocalDataVideoInteractor
) : StatefulViewModel<CameraVideoViewModel.State, CameraVideoViewModel.Event>() {

    /**
     * Holds the RTSP address and port from the latest start result. It is replaced on each
     * successful start and is never reset.
     */
    private var cameraData = CameraVideoData()

    /**
     * Handle of the pending stop-then-start chain, kept so stopVideoStream can cancel it.
     * doOnDispose sets it back to null when the chain is disposed.
     */
    private var startVideoDisposable: Disposable? = null

    /**
     * Read from the section on each access, so it reflects the mode at that moment.
     */
    private val currentPlayMode: CameraScreenEvent.PlayMode
        get() = videoPlayerSection.getCurrentPlayMode()

    fun setupState(cameraArgs: CameraArgs) {
        // Only the first call initialises. Later calls do nothing, so the subscriptions and the
        // initial StreamPlayMode event are set up only once.
        if (currentState == null) {
            putState(
                State(
                    deviceId = cameraArgs.deviceId,
                    endpointId = cameraArgs.endpointId,
                    model = cameraArgs.deviceModel,
                    screens = createScreens(),
                    currentScreen = State.Screen.Controls
                )
            )
            // Must follow putState, because loadTotalRecordsCount reads the endpoint id through
            // currentStateNotNull.
            loadTotalRecordsCount()
            // The first screen is Controls, which plays the live stream, so stream mode is set
            // before events are observed.
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.PlayMode.StreamPlayMode)
            observeCameraVideoEvents()
            observeDevice(cameraArgs.deviceId)
        }
    }

    private fun observeDevice(deviceId: String) {
        // Each device emission rechecks the firmware and refreshes the title and update flag. The
        // update is skipped while there is no state.
        getDeviceByDeviceId.execute(deviceId)
            .subscribeOnIoObserveOnMain()
            .subscribe({ device ->
                checkFwVersion(device)
                val currentState = currentState
                if (currentState != null) {
                    putState(currentState.copy(title = device.name, fwUpdating = device.update))
                }
            }, this::defaultHandleException)
            .addToClearedDisposable()
    }

    fun onStartObserve() {
        // The request is posted only when the permission is missing. Nothing happens when it is
        // already granted.
        if (!permissionProvider.isExternalStoragePermissionGranted()) {
            postEvent(RequestWriteToExternalStoragePermissionSilent)
        }
    }

    fun onScreenSelected(screen: State.Screen) {
        // Passing NoScreen throws IllegalArgumentException. Selecting the screen already shown
        // returns without sending any events.
        require(screen !is State.Screen.NoScreen)
        if (currentStateNotNull.currentScreen == screen) return

        // Both flags are computed before putState, which replaces currentScreen with the new
        // screen. Switching from Controls to Presets changes only the state; switching to or from
        // Records also changes playback.
        val oldScreenIsRecords = currentStateNotNull.currentScreen == State.Screen.Records
        val newScreenIsRecords = screen == State.Screen.Records

        currentState?.apply {
            putState(copy(currentScreen = screen))
        }

        // Entering or leaving the records screen switches between local file and stream playback
        if (newScreenIsRecords) {
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.StopVideo)
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.PlayMode.LocalFilePlayMode)
        } else if (oldScreenIsRecords) {
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.StopVideo)
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.PlayMode.StreamPlayMode)
        }
    }

    fun onFullScreenDisableClick() {
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.ScreenMode.FullScreenDisable)
    }

    fun onWriteToExternalStorageResult(allow: Boolean) {
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.Permissions.WriteToExternalPermissionResult(allow))
    }

    fun playVideoClick() {
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.PlayVideoClick)
    }

    /**
     * Reports the permission as denied to the section, then shows the same alert as a dismissed
     * permission action.
     */
    fun onWriteToExternalStoragePermissionIsLockedByDoNotAskAgain() {
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.Permissions.WriteToExternalPermissionResult(false))
        onActionDismissByPermissionNotGranted()
    }

    private fun checkFwVersion(device: Device) {
        val currentVer = DeviceFirmwareVersion.fromString(device.fwVersion)
        // Firmware newer than 1.0.42, such as 1.0.43, posts the event; 1.0.42 itself does not. If
        // toUiDevice returns null, nothing is posted.
        if (currentVer.isNewerThan(DeviceFirmwareVersion(1, 0, 42))) {
            device.toUiDevice()?.let {
                postEvent(OpenNewCameraImplementation(it))
            }
        }
    }

    //CameraScreenEvents
    private fun observeCameraVideoEvents() {
        // Events are observed on the main thread, so the handlers below may update state directly.
        videoPlayerSection.getCameraScreenEventsObservable()
            .subscribeOnIoObserveOnMain()
            .subscribe(
                this::onCameraScreenEvent,
                this::defaultHandleException
            )
            .addToClearedDisposable()
    }

    private fun onCameraScreenEvent(event: CameraScreenEvent) {
        when (event) {
            is CameraScreenEvent.PlayVideoClick -> startVideoStream()
            is CameraScreenEvent.StopVideo -> stopVideoStream()
            is CameraScreenEvent.ScreenMode.FullScreenEnable -> onFullScreenEnabled()
            is CameraScreenEvent.ScreenMode.FullScreenDisable -> onFullScreenDisabled()
            is CameraScreenEvent.Permissions.WriteToExternalPermissionRequest -> onRequestWriteToLocalStorage()
            is CameraScreenEvent.Permissions.ActionDismissByWriteExternalStoragePermissionNotGranted -> onActionDismissByPermissionNotGranted()
            is CameraScreenEvent.ScreenShotSaved -> onScreenshotSaved()
        }
    }

    private fun onFullScreenDisabled() {
        currentState?.apply {
            putState(copy(fullScreen = false, fullScreenDisableVisible = false))
        }
    }

    private fun onFullScreenEnabled() {
        currentState?.apply {
            putState(
                copy(
                    fullScreen = true,
                    fullScreenDisableVisible = currentPlayMode is CameraScreenEvent.PlayMode.StreamPlayMode
                )
            )
        }
    }

    private fun startVideoStream() {
        // The requested resolution is the one stored locally for this endpoint.
        val startVideoParam = createStartVideoParam(localeDataInteractor, currentStateNotNull.endpointId)

        // The stop must complete before the start request is subscribed, because andThen
        // subscribes to the start only afterwards. The result is mapped to a URL; a mapping
        // failure goes to onStartVideoStreamFailed.
        startVideoDisposable = stopAllVideosUseCase.execute(currentStateNotNull.endpointId)
            .andThen(startVideoUseCase.execute(startVideoParam))
            .map(this::onStartVideoResult)
            .doOnDispose { startVideoDisposable = null }
            .subscribeOnIoObserveOnMain()
            .subscribe(
                this::onStartVideoStreamSuccess,
                this::onStartVideoStreamFailed
            )
            .addToClearedDisposable()
    }

    private fun stopVideoStream() {
        // Cancels a start still in progress, so its result cannot play after the stop.
        startVideoDisposable?.dispose()
        stopAllVideosUseCase.execute(currentStateNotNull.endpointId)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                {},
                this::defaultHandleException
            )
            .addToClearedDisposable()
    }

    private fun onStartVideoStreamSuccess(streamLink: String) {
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.PlayVideoStream(streamLink))
    }

    private fun onStartVideoStreamFailed(error: Throwable) {
        // The section is told first, then the error goes to the shared handler.
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.StartVideoStreamFailed)
        defaultHandleException(error)
    }

    private fun onStartVideoResult(startVideoResult: StartVideoResult): String {
        // The port is stored as text so it can be passed to provideVideoStreamUrl together with
        // the address.
        updateRtspData(startVideoResult.address, startVideoResult.port.toString())

        val streamLink = provideVideoStreamUrl(cameraData.rtspAddress, cameraData.rtspPort)

        // Rejects a blank URL or one containing the text "null". The IllegalStateException thrown
        // inside map reaches onStartVideoStreamFailed.
        check(streamLink.isNotBlank() and !streamLink.contains("null")) { "Invalid stream link!" }
        return streamLink
    }

    private fun updateRtspData(address: String, port: String) {
        cameraData = cameraData.copy(rtspAddress = address, rtspPort = port)
    }

    private fun onRequestWriteToLocalStorage() {
        postEvent(RequestWriteToExternalStoragePermission)
    }

    private fun onActionDismissByPermissionNotGranted() {
        postEvent(ShowNoPermissionGrantedAlert)
    }

    private fun onScreenshotSaved() {
        postEvent(ShowScreenshotSavedAlert)
    }

    private fun loadTotalRecordsCount() {
        getRecordsCountUseCase
            .execute(currentStateNotNull.endpointId)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                this::onTotalRecordsCountLoaded,
                this::onTotalRecordsCountFailed
            )
            .addToClearedDisposable()
    }

    private fun onTotalRecordsCountLoaded(recordsCount: RecordsCount) {
        // Only the sd count from RecordsCount is kept.
        putState(currentStateNotNull.copy(recordsCount = recordsCount.sd))
    }

    private fun onTotalRecordsCountFailed(error: Throwable) {
        defaultHandleException(error)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the endpoint's videos after the base cleanup. This subscription is not passed to
        // addToClearedDisposable.
        stopAllVideosUseCase.execute(currentStateNotNull.endpointId)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                {},
                this::defaultHandleException
            )
    }

    /**
     * Screen state. title stays null until the device loads, and recordsCount stays 0 until the
     * count request succeeds.
     */
    data class State(
        val deviceId: String,
        val endpointId: String,
        val model: String,
        val title: String? = null,
        val fwUpdating: Boolean = false,
        val currentScreen: Screen = Screen.NoScreen,
        val screens: List<Screen> = emptyList(),
        val progress: Boolean = false,
        val fullScreen: Boolean = false,
        val fullScreenDisableVisible: Boolean = false,
        val recordsCount: Int = 0
    ) {
        /**
         * NoScreen is only the default before setup. onScreenSelected refuses it.
         */
        sealed class Screen {
            object Controls : Screen()
            object Presets : Screen()
            object Records : Screen()
            object NoScreen : Screen()
        }
    }

    sealed class Event {
        object OpenSettingsScreen : Event()
        object ShowNoPermissionGrantedAlert : Event()
        object ShowScreenshotSavedAlert : Event()
        data class OpenNewCameraImplementation(val device: UIDevice) : Event()

        object RequestWriteToExternalStoragePermission : Event()
        /**
         * The silent variant is posted from onStartObserve. The plain request is posted when the
         * section asks for the permission.
         */
        object RequestWriteToExternalStoragePermissionSilent : Event()
    }

    /**
     * Both values are empty strings until the first start result arrives.
     */
    data class CameraVideoData(
        val rtspAddress: String = "",
        val rtspPort: String = "",
    )

    /**
     * Tab order: Controls first, then Records.
     */
    private fun createScreens(): List<State.Screen> {
        return listOf(
            State.Screen.Controls,
            State.Screen.Records
        )
    }

    /**
     * Reads the stored resolution for the endpoint and converts it to the string form
     * StartVideoParam takes.
     */
    private fun createStartVideoParam(
        localDataVideoInteractor: LocalDataVideoInteractor,
        endpointId: String
    ): StartVideoParam {
        val resolution = localDataVideoInteractor.getResolution(endpointId)
        val resolutionStr = resolution.convertResolutionToStr()
        return StartVideoParam(
            resolutionStr,
            endpointId
        )
    }
}
