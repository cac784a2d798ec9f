/*
 * Turns camera screen commands from the data source into player events for the video playback
 * service, and passes the player's own events back to that source. Commands arrive through a
 * subscription opened at construction and are mapped to subclasses of Event on eventsSubject.
 * Stopping is asynchronous: while serviceStoppingNow is set, play requests wait in
 * pendingStartVideoAction and are replayed once the stop has completed. Only the latest waiting
 * play request is kept.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.service

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.scheduler.SchedulerProvider
import com.quatetro.domain.models.video.CameraScreenEvent
import com.quatetro.domain.models.video.VideoPlayerEvent
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.common.mvvm.BaseStateHolder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class VLCVideoPlayerStateHolder @Inject constructor(
        private val videoPlayerSection: DataSource.VideoPlayerSection,
        private val schedulerProvider: SchedulerProvider
) : BaseStateHolder() {
    data class State(val bound: Boolean = false, val playing: Boolean = false, val soundEnable: Boolean = true)

    /**
     * Holds one slot: a second play request during a stop overwrites the first, so only the latest
     * is replayed.
     */
    private  var pendingStartVideoAction: PendingAction? = null
    /**
     * Set when the stop pipeline is subscribed and cleared on its success or disposal; it can be
     * read and written from different threads.
     */
    @Volatile private var serviceStoppingNow = false
    /**
     * PublishSubject has no replay, so a subscriber attached after an event has been emitted never
     * sees it.
     */
    private val eventsSubject: PublishSubject<Event> = PublishSubject.create()
    val eventsObservable: Observable<Event>
        get() = eventsSubject

    init {
        observeVideoPlayerEvents()
    }

    /**
     * Sends events from the player back into the data source; the camera screen event stream is a
     * separate channel.
     */
    fun onVLCVideoPlayerEvent(event: VideoPlayerEvent) {
        videoPlayerSection.onVideoPlayerEvent(event)
    }

    private fun observeVideoPlayerEvents() {
        videoPlayerSection.getCameraScreenEventsObservable()
                .subscribe(
                        { onCameraVideoEvent(it) },
                        { getSimpleTag() }
                ).addToClearedDisposable()
    }

    private fun onCameraVideoEvent(event: CameraScreenEvent) {
        when (event) {
            is CameraScreenEvent.PlayVideoStream -> onPlayVideoStreamEvent(event)
            is CameraScreenEvent.PlayLocalFileVideo -> onPlayLocalVideoFile(event)
            is CameraScreenEvent.StopVideo -> stopVideo()
            is CameraScreenEvent.TurnOnVolume -> turnOnVolume()
            is CameraScreenEvent.TurnOffVolume -> turnOffVolume()
            is CameraScreenEvent.PauseVideo -> pauseVideo()
            is CameraScreenEvent.ContinuePlayVideo -> playVideo()
        }
    }

    /**
     * If a stream request arrives while a stop is running, it is stored and emitted by
     * startPostponedRequests after the stop completes.
     */
    private fun onPlayVideoStreamEvent(event: CameraScreenEvent.PlayVideoStream) {
        if(!serviceStoppingNow) {
            eventsSubject.onNext(Event.PlayStreamVideoEvent(event.streamLink))
        } else {
            pendingStartVideoAction = PendingAction.PlayStreamAction(event)
        }
    }

    private fun onPlayLocalVideoFile(event: CameraScreenEvent.PlayLocalFileVideo) {
        if(!serviceStoppingNow) {
            eventsSubject.onNext(Event.PlayLocalVideoEvent(event.path))
            // Local playback is also reported back to the data source as OnLocalVideoPlay; stream
            // playback is not.
            videoPlayerSection.onCameraVideoEvent(
                    CameraScreenEvent.OnLocalVideoPlay(event.path)
            )
        } else {
            pendingStartVideoAction = PendingAction.PlayLocalVideoAction(event)
        }
    }

    private fun stopVideo() {
        // Clearing this first means a stop cancels any queued play, even one that arrived during
        // an earlier stop.
        pendingStartVideoAction = null
        // A second stop during a running stop is dropped, so only one stop pipeline runs at a
        // time.
        if(serviceStoppingNow) {
            return
        }
        (Single.just<Event>(Event.StopVideoEvent)
                .doOnSuccess { eventsSubject.onNext(it) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.observe())
                .doOnSubscribe { serviceStoppingNow = true }
                .doOnSuccess { serviceStoppingNow = false }
                .doOnDispose { serviceStoppingNow = false }
                .subscribe(
                        { startPostponedRequests() },
                        { onError(it) }
                )).addToClearedDisposable()
    }

    /**
     * Runs after the stop's success handler has cleared serviceStoppingNow, so the replayed
     * request is emitted at once instead of being queued again.
     */
    private fun startPostponedRequests() {
        // The explicit casts are needed because a mutable property cannot be smart cast.
        when(pendingStartVideoAction){
            is PendingAction.PlayStreamAction -> onPlayVideoStreamEvent((pendingStartVideoAction as PendingAction.PlayStreamAction).event)
            is PendingAction.PlayLocalVideoAction -> onPlayLocalVideoFile((pendingStartVideoAction as PendingAction.PlayLocalVideoAction).event)
        }
        // Reset after replay so a later stop does not start the same request a second time.
        pendingStartVideoAction = null
    }

    private fun turnOnVolume() {
        eventsSubject.onNext(Event.TurnOnSoundEvent)
    }

    private fun turnOffVolume() {
        eventsSubject.onNext(Event.TurnOffSoundEvent)
    }

    private fun pauseVideo() {
        eventsSubject.onNext(Event.PauseVideoEvent)
    }

    private fun playVideo() {
        eventsSubject.onNext(Event.PlayVideoEvent)
    }

    private fun onError(e: Throwable) {
        getSimpleTag()
    }

    sealed class Event {
        data class PlayStreamVideoEvent(val streamLink: String) : Event()
        data class PlayLocalVideoEvent(val videoFilePath: String) : Event()
        object StopVideoEvent : Event()
        object TurnOnSoundEvent : Event()
        object TurnOffSoundEvent : Event()
        object PauseVideoEvent : Event()
        object PlayVideoEvent : Event()
    }

    private sealed class PendingAction {
        data class PlayStreamAction(val event: CameraScreenEvent.PlayVideoStream) : PendingAction()
        data class PlayLocalVideoAction(val event: CameraScreenEvent.PlayLocalFileVideo) : PendingAction()
    }
}
