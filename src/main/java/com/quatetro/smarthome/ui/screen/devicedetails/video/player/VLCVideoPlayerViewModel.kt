/*
 * Holds the screen state for a camera video player that plays either a live stream or local
 * recorded files. Most public methods only send a CameraScreenEvent to videoPlayerSection; the
 * state changes when events arrive back through its camera-screen and player-event observables.
 * Those events are routed to pure companion functions that each return a modified copy of State,
 * which is published through mutableState. One-off commands for the view, such as taking a
 * screenshot, go out through eventsSubject instead of State. setupState must run before anything
 * reads currentState, because that getter force-unwraps the LiveData value.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.player

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.permission.PermissionProvider
import com.quatetro.domain.models.video.CameraScreenEvent
import com.quatetro.domain.models.video.VideoPlayerEvent
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase
import com.quatetro.smarthome.common.mvvm.BaseViewModel
import com.quatetro.smarthome.models.device.CameraArgs
import com.quatetro.smarthome.usecase.video.SaveScreenshotUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.video.calculateVideoSeekBarPercent
import com.quatetro.smarthome.utils.video.prepareVideoTimeInSecondsToUI
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * videoPlayerSection plays two roles: it receives the CameraScreenEvents this class sends and
 * supplies the events this class reacts to.
 */
class VLCVideoPlayerViewModel @Inject constructor(
    private val saveScreenshotUseCase: SaveScreenshotUseCase,
    private val videoPlayerSection: DataSource.VideoPlayerSection,
    private val permissionProvider: PermissionProvider,
    private val getDeviceByDeviceId: GetDeviceByDeviceIdUseCase
) : BaseViewModel() {

    /**
     * A PublishSubject does not replay, so an Event emitted while nobody is subscribed is lost.
     */
    private val eventsSubject = PublishSubject.create<Event>()
    private val mutableState = MutableLiveData<State>()
    /**
     * Holds a bitmap while the storage permission request is pending; denial recycles it and
     * clears the field.
     */
    private var postponedScreenshot: Bitmap? = null
    /**
     * Only one auto-hide timer runs at a time, because scheduling a new one disposes the previous
     * one first.
     */
    private var hideVideoControlsDisposable: Disposable? = null
    /**
     * Last playback time applied to the state. Starting at -1 lets the first VideoTimeChanged
     * through unless that event itself carries -1.
     */
    private var currentTimeForLocalVideoPlaying: Long = -1

    fun getStateLiveData(): LiveData<State> = mutableState

    val eventsObservable: Observable<Event>
        get() = eventsSubject


    /**
     * Throws NullPointerException if read before setupState has assigned a State.
     */
    private val currentState: State
        get() = mutableState.value!!


    /**
     * Runs its body only once per ViewModel: a later call finds a non-null value and returns, so
     * the subscriptions are never duplicated. With playing = true, the first state is already the
     * loading look (cover and progress, no live button).
     */
    fun setupState(cameraArgs: CameraArgs, playing: Boolean = false) {
        if (mutableState.value == null) {
            mutableState.value = State()
            if (playing) {
                mutableState.value = forPlayVideoClick(currentState)
            }
            // The subscriptions start after the state exists, so handlers that read currentState
            // never see null.
            observeCameraScreenEvents()
            observeVideoPlayerEvents()
            observeDevice(cameraArgs.deviceId)
        }
    }

    private fun observeDevice(deviceId: String) {
        // Each device emission overwrites only online, updating and coverPath. The safe call
        // leaves a null state untouched.
        getDeviceByDeviceId.execute(deviceId)
            .subscribeOnIoObserveOnMain()
            .subscribe({ device ->
                mutableState.value =
                    mutableState.value?.copy(
                        online = device.online,
                        updating = device.update,
                        coverPath = device.imageUrl
                    )
            }, this::defaultHandleException)
            .addToClearedDisposable()
    }

    /**
     * Does not change state here. The change happens in onPlayVideoClick when a PlayVideoClick
     * arrives on the camera-screen events stream.
     */
    fun playVideoClick() {
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.PlayVideoClick)
    }


    /**
     * The branch follows the player's live flag, not State, and the icon flips at once. For
     * example, while playing it sends PauseVideo and sets playIconForPlayPauseButton to true, so
     * the button then offers play.
     */
    fun playPauseButtonClick() {
        if (videoPlayerSection.isVideoPlayingNow()) {
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.PauseVideo)
            mutableState.value = forPauseLocalVideo(currentState)
        } else {
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.ContinuePlayVideo)
            mutableState.value = forContinuePlayLocalVideo(currentState)
        }
    }

    /**
     * StopVideo is sent before the next-file request, so the stop handling, which resets the
     * controls in local mode, comes first.
     */
    fun onNextVideoClick() {
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.StopVideo)
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.PlayNextVideo)
    }

    fun onPreviousVideoClick() {
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.StopVideo)
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.PlayPreviousVideo)
    }

    /**
     * Playback is stopped only when not in full screen and the video has started; in full screen
     * it keeps running.
     */
    fun onDisconnectFromVlcService() {
        if (isNeedToStopVideoPlaying()) {
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.StopVideo)
        }
    }

    /**
     * The fullScreen flag itself flips only when the Enable or Disable event comes back and
     * reaches onFullScreenEnable or onFullScreenDisable.
     */
    fun onScreenModeChangeClick() {
        if (!currentState.fullScreen) {
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.ScreenMode.FullScreenEnable)
        } else {
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.ScreenMode.FullScreenDisable)
        }
    }

    /**
     * Showing the controls starts the 2.5 s auto-hide timer. Hiding them by hand cancels any
     * pending timer, so a later timeout cannot fire.
     */
    fun changeControlsVisibility() {
        if (mutableState.value!!.videoControlsState.hideControls) {
            mutableState.value = forShowControlsWhenVideoPlaying(currentState)
            scheduleHideVideoControlsForLocalVideoPlaying()
        } else {
            cancelScheduledHideControlsAction()
            mutableState.value = forHideControlsWhenVideoPlaying(currentState)
        }
    }

    /**
     * Without the permission, the bitmap is kept and a request event is sent. The answer arrives
     * later as WriteToExternalPermissionResult.
     */
    fun saveScreenshot(screenShot: Bitmap) {
        if (permissionProvider.isExternalStoragePermissionGranted()) {
            saveScreenshotToLocalStorage(screenShot)
        } else {
            postponedScreenshot = screenShot
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.Permissions.WriteToExternalPermissionRequest)
        }
    }

    fun onVlcPlayerDetached() {
        //If surface has been detached while playing the video we stop it
        if (currentState.attachSurfaceToPlayer) {
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.StopVideo)
        }
    }

    /**
     * Passes the raw image bytes on to videoPlayerSection unchanged.
     */
    fun onGetScreenshotResult(imageBytes: ByteArray) {
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.ScreenShotResult(imageBytes))
    }

    /**
     * The timer emits on Schedulers.io(), so map and the callback run off the main thread. The
     * hidden state is built from currentState when the timer fires, 2500 ms later, so changes made
     * in between are kept.
     */
    private fun scheduleHideVideoControlsForLocalVideoPlaying() {
        cancelScheduledHideControlsAction()
        hideVideoControlsDisposable = Single.timer(2500, TimeUnit.MILLISECONDS, Schedulers.io())
            .map { forHideControlsWhenVideoPlaying(currentState) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                onHideControlsEventByTimeout(state)
            }, this::defaultHandleException)
            .addToClearedDisposable()
    }

    private fun cancelScheduledHideControlsAction() {
        hideVideoControlsDisposable?.dispose()
    }

    /**
     * Uses postValue because it is called from an io thread, and LiveData allows setting value
     * directly only on the main thread.
     */
    private fun onHideControlsEventByTimeout(state: State) {
        mutableState.postValue(state)
    }

    /**
     * True only in inline mode, and only once videoPlayerSection reports that playback has
     * started.
     */
    private fun isNeedToStopVideoPlaying(): Boolean =
        !currentState.fullScreen && videoPlayerSection.isVideoStarted()

    private fun observeCameraScreenEvents() {
        videoPlayerSection.getCameraScreenEventsObservable()
            .subscribeOnIoObserveOnMain()
            .subscribe({ event ->
                onCameraScreenEvent(event)
            }, this::defaultHandleException)
            .addToClearedDisposable()
    }

    private fun observeVideoPlayerEvents() {
        videoPlayerSection.getVideoPlayerEventsObservable()
            .subscribeOnIoObserveOnMain()
            .subscribe({ event ->
                onVideoPlayerEvent(event)
            }, this::defaultHandleException)
            .addToClearedDisposable()
    }

    /**
     * Any CameraScreenEvent without a branch, such as PauseVideo, ContinuePlayVideo, PlayNextVideo
     * or ScreenShotSaved, falls through and changes nothing.
     */
    private fun onCameraScreenEvent(event: CameraScreenEvent) {
        when {
            event is CameraScreenEvent.PlayVideoClick -> {
                onPlayVideoClick()
            }

            event is CameraScreenEvent.PlayVideoStream -> {
                playVideoStream()
            }

            event is CameraScreenEvent.PlayLocalFileVideo -> {
                playVideoLocal(event)
            }

            event is CameraScreenEvent.StartVideoStreamFailed -> {
                startVideoStreamFailed()
            }

            event is CameraScreenEvent.StopVideo -> {
                stopVideo()
            }

            event is CameraScreenEvent.ScreenMode.FullScreenEnable -> {
                onFullScreenEnable()
            }

            event is CameraScreenEvent.ScreenMode.FullScreenDisable -> {
                onFullScreenDisable()
            }

            // Any PlayMode subtype lands here. onPlayModeChanged checks only for StreamPlayMode
            // and treats every other mode as local playback.
            event is CameraScreenEvent.PlayMode -> {
                onPlayModeChanged(event)
            }

            event is CameraScreenEvent.MakeScreenShot -> {
                onMakeScreenshotRequest()
            }

            event is CameraScreenEvent.Permissions.WriteToExternalPermissionResult -> {
                onWriteToLocalStoragePermissionResult(event)
            }

            event is CameraScreenEvent.GetScreenShot -> {
                getScreenShot()
            }
        }
    }

    private fun onPlayVideoClick() {
        mutableState.value = forPlayVideoClick(currentState)
    }

    /**
     * Only VideoPlaying and VideoTimeChanged are handled; any other player event is ignored.
     */
    private fun onVideoPlayerEvent(event: VideoPlayerEvent) {
        when (event) {
            is VideoPlayerEvent.VideoPlaying -> {
                onVideoPlaying()
            }

            is VideoPlayerEvent.VideoTimeChanged -> {
                onVideoTimeChanged(event)
            }
        }
    }

    private fun playVideoStream() {
        mutableState.value = forPlayVideoStream(currentState)
    }

    /**
     * Local playback enables the controls and starts the auto-hide timer, so they vanish 2.5 s
     * after start unless the user toggles them.
     */
    private fun playVideoLocal(event: CameraScreenEvent.PlayLocalFileVideo) {
        mutableState.value = forPlayLocalVideo(currentState, event)
        scheduleHideVideoControlsForLocalVideoPlaying()
    }

    private fun startVideoStreamFailed() {
        mutableState.value = forStartVideoStreamFailed(currentState)
    }

    /**
     * Cancelling the timer first keeps a pending hide from being posted onto the stopped state.
     * The mode comes from videoPlayerSection, not from State.
     */
    private fun stopVideo() {
        cancelScheduledHideControlsAction()
        if (videoPlayerSection.getCurrentPlayMode() == CameraScreenEvent.PlayMode.StreamPlayMode) {
            mutableState.value = forStreamModeStopVideo(currentState)
        } else {
            mutableState.value = forLocalVideoPlayModeStopVideo(currentState)
        }
    }

    private fun onVideoPlaying() {
        mutableState.value = forVideoPlaying(currentState)
    }

    private fun onVideoTimeChanged(event: VideoPlayerEvent.VideoTimeChanged) {
        //Ignore repeated events for the same playback time
        if (currentTimeForLocalVideoPlaying == event.currentTime) {
            return
        }
        currentTimeForLocalVideoPlaying = event.currentTime
        // The seek-bar percent and both time labels are recomputed from the raw currentTime and
        // totalTimeLength on every accepted event.
        mutableState.value =
            forVideoTimeChanged(currentState, event.currentTime, event.totalTimeLength)
    }

    private fun onFullScreenEnable() {
        mutableState.value = forFullScreenEnable(currentState)
        // Emitted after the state is assigned, telling the view that the screen mode changed.
        eventsSubject.onNext(Event.OnScreenModeChanged)
    }

    private fun onFullScreenDisable() {
        mutableState.value = forFullScreenDisable(currentState)
        eventsSubject.onNext(Event.OnScreenModeChanged)
    }

    private fun onPlayModeChanged(playMode: CameraScreenEvent.PlayMode) {
        if (playMode == CameraScreenEvent.PlayMode.StreamPlayMode) {
            mutableState.value = forStreamPlayMode(currentState)
        } else {
            mutableState.value = forLocalFilePlayMode(currentState)
        }
    }

    private fun onMakeScreenshotRequest() {
        // Only asks the view to capture a frame. The save happens when the view passes the bitmap
        // to saveScreenshot.
        eventsSubject.onNext(Event.TakeScreenshot)
    }

    /**
     * On grant, a held bitmap is saved. On denial it is recycled and dropped. With no held bitmap,
     * both branches do nothing.
     */
    private fun onWriteToLocalStoragePermissionResult(event: CameraScreenEvent.Permissions.WriteToExternalPermissionResult) {
        if (event.allowed) {
            postponedScreenshot?.also { screenshot ->
                saveScreenshotToLocalStorage(screenshot)
            }
        } else {
            postponedScreenshot?.recycle()
            postponedScreenshot = null
        }
    }

    /**
     * On success, ScreenShotSaved is sent to videoPlayerSection. On failure, the error goes to
     * defaultHandleException and no saved event is sent.
     */
    private fun saveScreenshotToLocalStorage(screenShot: Bitmap) {
        saveScreenshotUseCase.execute(screenShot)
            .subscribeOnIoObserveOnMain()
            .subscribe({
                onScreenshotSaved()
            }, this::defaultHandleException)
            .addToClearedDisposable()
    }

    private fun onScreenshotSaved() {
        videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.ScreenShotSaved)
    }

    private fun getScreenShot() {
        eventsSubject.onNext(Event.GetScreenshot)
    }

    /**
     * One-shot commands for the view. They are sent through eventsSubject and never stored in
     * State.
     */
    sealed class Event {
        object OnScreenModeChanged : Event()
        object TakeScreenshot : Event()
        object GetScreenshot : Event()
    }

    /**
     * An immutable snapshot of the screen. Every change replaces it with a copy, so observers
     * always receive a whole new value.
     */
    data class State(
        val showCover: Boolean = true,

        val online: Boolean = true,
        val updating: Boolean = false,
        val coverPath: String? = null,

        val showLiveButton: Boolean = true,
        val showProgress: Boolean = false,
        val attachSurfaceToPlayer: Boolean = false,
        val fullScreen: Boolean = false,
        val showVideoControls: Boolean = false,
        val videoControlsState: VideoControlsState = VideoControlsState()
    ) {
        /**
         * State of the overlay used for local playback. The defaults disable prev, next and
         * play-pause, show the play icon and set both times to "00:00". Stopping local playback
         * and entering local mode reset it to these defaults.
         */
        data class VideoControlsState(
            val prevVideoEnable: Boolean = false,
            val nextVideoEnable: Boolean = false,
            val playPauseButtonEnable: Boolean = false,
            val playIconForPlayPauseButton: Boolean = true,
            val fullScreenEnable: Boolean = true,
            val videoSeekBarPercent: Int = 0,
            val currentVideoTime: String = "00:00",
            val totalVideoTime: String = "00:00",
            val hideControls: Boolean = false
        )
    }

    /**
     * Each function only copies the State it is given. Side effects such as timers and Events stay
     * in the instance handlers.
     */
    companion object {

        /**
         * Loading look: cover and progress shown, surface not yet attached. forPlayVideoStream,
         * forPlayLocalVideo or forVideoPlaying attach it later.
         */
        private fun forPlayVideoClick(state: State) = state.copy(
            showCover = true,
            showLiveButton = false,
            showProgress = true,
            attachSurfaceToPlayer = false,
            fullScreen = false
        )

        /**
         * The first frame is playing, so the cover and progress go and the surface stays attached.
         */
        private fun forVideoPlaying(state: State) = state.copy(
            showCover = false,
            showLiveButton = false,
            showProgress = false,
            attachSurfaceToPlayer = true,
            fullScreen = false
        )

        private fun forVideoTimeChanged(state: State, currentTime: Long, totalTimeLength: Long) =
            state.copy(
                videoControlsState = state.videoControlsState.copy(
                    videoSeekBarPercent = calculateVideoSeekBarPercent(currentTime, totalTimeLength),
                    currentVideoTime = currentTime.prepareVideoTimeInSecondsToUI(),
                    totalVideoTime = totalTimeLength.prepareVideoTimeInSecondsToUI()
                )
            )

        /**
         * For a stream, the surface is attached but the progress indicator stays until
         * VideoPlaying clears it.
         */
        private fun forPlayVideoStream(state: State) = state.copy(
            showCover = false,
            showLiveButton = false,
            showProgress = true,
            attachSurfaceToPlayer = true,
            fullScreen = false
        )

        /**
         * For example, previousVideoExists = false and nextVideoExists = true give a disabled prev
         * and an enabled next. The button shows pause because the video is playing, and
         * hideControls is false until the timer fires.
         */
        private fun forPlayLocalVideo(state: State, event: CameraScreenEvent.PlayLocalFileVideo) =
            state.copy(
                showCover = false,
                showLiveButton = false,
                showProgress = false,
                attachSurfaceToPlayer = true,
                fullScreen = false,
                videoControlsState = state.videoControlsState.copy(
                    prevVideoEnable = event.previousVideoExists,
                    nextVideoEnable = event.nextVideoExists,
                    playPauseButtonEnable = true,
                    playIconForPlayPauseButton = false,
                    hideControls = false
                )
            )

        private fun forPauseLocalVideo(state: State) = state.copy(
            videoControlsState = state.videoControlsState.copy(
                playIconForPlayPauseButton = true
            )
        )

        private fun forContinuePlayLocalVideo(state: State) = state.copy(
            videoControlsState = state.videoControlsState.copy(
                playIconForPlayPauseButton = false
            )
        )

        private fun forHideControlsWhenVideoPlaying(state: State) = state.copy(
            videoControlsState = state.videoControlsState.copy(
                hideControls = true
            )
        )

        private fun forShowControlsWhenVideoPlaying(state: State) = state.copy(
            videoControlsState = state.videoControlsState.copy(
                hideControls = false
            )
        )

        /**
         * Same as the stream stop, except showVideoControls is left as it was.
         */
        private fun forStartVideoStreamFailed(state: State) = state.copy(
            showCover = true,
            showLiveButton = true,
            showProgress = false,
            attachSurfaceToPlayer = false,
            fullScreen = false
        )

        /**
         * Stream stop: back to the cover with the live button, and the controls overlay is hidden.
         */
        private fun forStreamModeStopVideo(state: State) = state.copy(
            showCover = true,
            showLiveButton = true,
            showProgress = false,
            attachSurfaceToPlayer = false,
            fullScreen = false,
            showVideoControls = false
        )

        /**
         * Local stop: the controls stay visible, reset to their defaults, and no live button is
         * shown.
         */
        private fun forLocalVideoPlayModeStopVideo(state: State) = state.copy(
            showCover = true,
            showLiveButton = false,
            showProgress = false,
            attachSurfaceToPlayer = false,
            fullScreen = false,
            showVideoControls = true,
            videoControlsState = State.VideoControlsState()
        )

        private fun forFullScreenEnable(state: State) = state.copy(fullScreen = true)

        private fun forFullScreenDisable(state: State) = state.copy(fullScreen = false)

        /**
         * Unlike the stop functions, the mode switches leave attachSurfaceToPlayer unchanged.
         */
        private fun forStreamPlayMode(state: State) = state.copy(
            showCover = true,
            showLiveButton = true,
            showProgress = false,
            fullScreen = false,
            showVideoControls = false
        )

        /**
         * Local mode shows the controls, reset to their defaults, and hides the live button.
         */
        private fun forLocalFilePlayMode(state: State) = state.copy(
            showCover = true,
            showLiveButton = false,
            showProgress = false,
            fullScreen = false,
            showVideoControls = true,
            videoControlsState = State.VideoControlsState()
        )
    }
}
