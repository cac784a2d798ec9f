/*
 * A closed set of events for a camera video screen: starting, pausing, stopping and stepping
 * through playback, toggling volume, full screen and play mode, taking screenshots, moving the
 * camera, and asking for storage write permission. Because the class is sealed, a `when`
 * expression over it can be exhaustive, so any new subclass must be handled wherever such a `when`
 * exists.
 */
package com.quatetro.domain.models.video

import com.quatetro.domain.models.camera.Coordinate

sealed class CameraScreenEvent {

    object PlayVideoClick : CameraScreenEvent()

    /**
     * Nested sealed groups let a `when` branch match a whole group, such as any ScreenMode, in one
     * case.
     */
    sealed class ScreenMode : CameraScreenEvent() {
        object FullScreenEnable : ScreenMode()
        object FullScreenDisable : ScreenMode()
    }

    sealed class PlayMode : CameraScreenEvent() {
        object StreamPlayMode : PlayMode()
        object LocalFilePlayMode : PlayMode()
    }

    data class PlayVideoStream(val streamLink: String) : CameraScreenEvent()
    /**
     * With the defaults, a local file plays with no next or previous video flagged as available.
     */
    data class PlayLocalFileVideo(
        val path: String,
        val nextVideoExists: Boolean = false,
        val previousVideoExists: Boolean = false,
    ) : CameraScreenEvent()
    object StartVideoStreamFailed : CameraScreenEvent()
    object StopVideo : CameraScreenEvent()
    object PauseVideo : CameraScreenEvent()
    object ContinuePlayVideo : CameraScreenEvent()
    object TurnOffVolume : CameraScreenEvent()
    object TurnOnVolume : CameraScreenEvent()
    object PlayNextVideo : CameraScreenEvent()
    object PlayPreviousVideo : CameraScreenEvent()
    object MakeScreenShot : CameraScreenEvent()
    object ScreenShotSaved : CameraScreenEvent()
    object GetScreenShot : CameraScreenEvent()
    /**
     * This is a plain class, not a data class, so two results are equal only if they are the same
     * instance, never by comparing bytes.
     */
    class ScreenShotResult(val bytes: ByteArray) : CameraScreenEvent()
    class CameraChangePosition(val coordinate: Coordinate) :
        CameraScreenEvent()

    sealed class Permissions : CameraScreenEvent() {
        object WriteToExternalPermissionRequest : Permissions()
        data class WriteToExternalPermissionResult(val allowed: Boolean) : Permissions()
        object ActionDismissByWriteExternalStoragePermissionNotGranted : Permissions()
    }
    data class OnLocalVideoPlay(val localVideoPath: String):
        CameraScreenEvent()
}
