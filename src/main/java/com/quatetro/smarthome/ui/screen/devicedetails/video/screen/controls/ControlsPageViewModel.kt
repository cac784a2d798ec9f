/*
 * Runs the camera controls page. setupState builds a State from the camera arguments and
 * subscribes to the shared video player section's camera-screen and player event streams, which
 * keep State up to date. Button taps are passed to that section as CameraScreenEvent values.
 * Direction events become fixed offsets that are added to the camera's fetched position and sent
 * to the move use case, and a flag blocks new moves until one finishes. setupState must run before
 * anything that reads the state, and every subscription is added to the cleared disposables.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.screen.controls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.camera.Coordinate
import com.quatetro.domain.models.camera.MoveCameraAction
import com.quatetro.domain.models.video.CameraScreenEvent
import com.quatetro.domain.models.video.VideoPlayerEvent
import com.quatetro.domain.usecase.camera.GetCameraCurrentPositionUseCase
import com.quatetro.domain.usecase.camera.MoveCameraUseCase
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.common.mvvm.BaseViewModel
import com.quatetro.smarthome.models.device.CameraArgs
import com.quatetro.smarthome.ui.customview.WidgetCameraMoveControl
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.Observable

import javax.inject.Inject

class ControlsPageViewModel @Inject constructor(
    private val videoPlayerSection: DataSource.VideoPlayerSection,
    private val moveCameraUseCase: MoveCameraUseCase,
    private val cameraPositionUseCase: GetCameraCurrentPositionUseCase
) : BaseViewModel() {

    /**
     * Set to true in the map step when a move starts and cleared only in onMoveCameraSuccess;
     * while it is true, the filter drops incoming move events.
     */
    private var moveCameraActionInProgress: Boolean = false

    data class State(
        val endpointId: String,
        val isVolumeOn: Boolean = true,
        val isMicAvailable: Boolean = false,
        val isMicActivated: Boolean = false,
        val isUIEnabled: Boolean = false,
        val isCameraMotion: Boolean = true
    )

    private val mutableLiveState = MutableLiveData<State>()
    val liveState: LiveData<State> = mutableLiveState

    /**
     * Casts the live value, so reading it before setupState has stored a State throws.
     */
    private val currentState: State get() = mutableLiveState.value as State

    fun setupState(cameraArgs: CameraArgs) {
        // Runs only once: later calls keep the existing state and do not subscribe to the event
        // streams a second time.
        if (mutableLiveState.value == null) {
            val isMotionCamera = cameraArgs.deviceModel.parseType() == DeviceType.MotionCamera
            // The controls start enabled only if the player is already playing in stream mode.
            val isStreamMode = isStreamPlayingNow()

            mutableLiveState.value = State(
                endpointId = cameraArgs.endpointId,
                isUIEnabled = isStreamMode,
                isCameraMotion = isMotionCamera
            )

            observeVideoEvents()
        }
    }

    fun sendPauseRequest() {
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.StopVideo)
    }

    fun sendVolumeRequest() {
        // Picks the opposite of the current volume setting; isVolumeOn itself changes only in
        // onCameraNewEvent.
        videoPlayerSection.onCameraVideoEvent(
            if (mutableLiveState.value!!.isVolumeOn) CameraScreenEvent.TurnOffVolume
            else CameraScreenEvent.TurnOnVolume
        )
    }

    fun sendMicRequest() {
    }

    fun sendOrientationAction() {
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.ScreenMode.FullScreenEnable)
    }

    fun sendScreenShotRequest() {
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.MakeScreenShot)
    }

    fun sendRecRequest() {
    }

    fun observeMoveEvents(moveEventsObservable: Observable<WidgetCameraMoveControl.MoveEvent>) {
        val disposable = moveEventsObservable
            .filter { !moveCameraActionInProgress }
            .map {
                moveCameraActionInProgress = true

                // Each direction maps to a step of 30 on one axis. For example, LEFT gives (30,
                // 0), so a camera at (100, 50) is sent to (130, 50).
                when (it) {
                    WidgetCameraMoveControl.MoveEvent.LEFT -> MoveCameraAction(30, 0)
                    WidgetCameraMoveControl.MoveEvent.RIGHT -> MoveCameraAction(-30, 0)
                    WidgetCameraMoveControl.MoveEvent.TOP -> MoveCameraAction(0, -30)
                    WidgetCameraMoveControl.MoveEvent.BOTTOM -> MoveCameraAction(0, 30)
                }
            }
            .flatMapSingle {
                // Reads the camera's position first, adds the offset, then moves. flatMapSingle
                // could run several of these at once, but the flag lets only one through at a
                // time.
                cameraPositionUseCase.execute(currentState.endpointId)
                    .map { coordinate ->
                        MoveCameraAction(coordinate.x + it.x, coordinate.y + it.y)
                    }
                    .flatMap { target ->
                        moveCameraUseCase.execute(currentState.endpointId, target.x, target.y)
                    }
                    // on failure, fall back to reporting the camera's current position
                    .onErrorResumeNext(
                        cameraPositionUseCase.execute(currentState.endpointId)
                    )
            }
            .subscribeOnIoObserveOnMain()
            .subscribe(::onMoveCameraSuccess, ::defaultHandleException)
        disposable.addToClearedDisposable()
    }

    private fun isStreamPlayingNow(): Boolean {
        // Both conditions must hold: the video is playing and the play mode is StreamPlayMode.
        return videoPlayerSection.isVideoPlayingNow() &&
                videoPlayerSection.getCurrentPlayMode() == CameraScreenEvent.PlayMode.StreamPlayMode
    }

    private fun observeVideoEvents() {
        val cameraEventsDisposable = videoPlayerSection.getCameraScreenEventsObservable()
            .subscribeOnIoObserveOnMain()
            .subscribe(::onCameraNewEvent, ::defaultHandleException)
        cameraEventsDisposable.addToClearedDisposable()

        val videoEventsDisposable = videoPlayerSection.getVideoPlayerEventsObservable()
            .subscribeOnIoObserveOnMain()
            .subscribe(::onNewVideoEvent, ::defaultHandleException)
        videoEventsDisposable.addToClearedDisposable()
    }

    private fun onCameraNewEvent(event: CameraScreenEvent) {
        if (event == CameraScreenEvent.TurnOffVolume) {
            // postValue applies later on the main thread, so a read right after this still sees
            // the old state, and only the last of several quick posts is delivered.
            mutableLiveState.postValue(mutableLiveState.value!!.copy(isVolumeOn = false))
        } else if (event == CameraScreenEvent.TurnOnVolume) {
            mutableLiveState.postValue(mutableLiveState.value!!.copy(isVolumeOn = true))
        } else if (event == CameraScreenEvent.StopVideo) {
            // A StopVideo screen event disables the controls in the same way as a VideoStopped
            // player event.
            onVideoStopped()
        }
    }

    private fun onNewVideoEvent(event: VideoPlayerEvent) {
        if (event == VideoPlayerEvent.VideoPlaying) {
            onVideoStarted()
        } else if (event == VideoPlayerEvent.VideoStopped) {
            onVideoStopped()
        }
    }

    private fun onVideoStarted() {
        mutableLiveState.postValue(mutableLiveState.value!!.copy(isUIEnabled = true))
    }

    private fun onVideoStopped() {
        // Assigning value directly updates the state at once, unlike the postValue calls above.
        mutableLiveState.value = mutableLiveState.value!!.copy(isUIEnabled = false)
    }

    private fun onMoveCameraSuccess(coordinate: Coordinate) {
        // Clearing the flag lets the next move event through. The coordinate, which is either the
        // new position or the current one after a failure, is then broadcast as
        // CameraChangePosition.
        moveCameraActionInProgress = false
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.CameraChangePosition(coordinate))
    }
}
