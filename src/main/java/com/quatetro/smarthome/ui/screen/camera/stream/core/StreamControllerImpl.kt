/*
 * Drives one WebRTC camera stream. connect creates a PeerConnector lazily and feeds its
 * connection-state and remote-stream callbacks back into this controller, which keeps a
 * StreamState and republishes every change through a BehaviorSubject. The remote MediaStream is
 * linked to a weakly held TextureViewRenderer once both exist, whichever arrives first. Recording
 * wraps the first video track and the audio device module in a MediaRecorder. stopRecord then
 * reports encoding progress until 1F, when the file is scanned into the media store and VideoSaved
 * is emitted.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.core

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.os.Environment
import com.quatetro.domain.models.camera.IceCandidateModel
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.ui.screen.camera.stream.TextureViewRenderer
import com.quatetro.smarthome.ui.screen.camera.stream.core.record.AudioSamplesInterceptor
import com.quatetro.smarthome.ui.screen.camera.stream.core.record.MediaRecorder
import com.quatetro.smarthome.ui.screen.camera.stream.core.record.OutputAudioSamplesInterceptor
import com.quatetro.smarthome.usecase.video.LocalDataVideoInteractor
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.video.EglUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.RendererCommon
import org.webrtc.SessionDescription
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * Degrees added per rotate call; the view angle is taken modulo 360, so four calls bring it back
 * to 0.
 */
private const val ROTATION_STEP = 90

@Singleton
internal class StreamControllerImpl @Inject constructor(
    private val context: Context,
    private val iceServers: List<String>,
    private val localeDataInteractor: LocalDataVideoInteractor,
) : StreamController {

    /**
     * Starts with a default state, so a new subscriber to getState gets the latest state at once.
     */
    private val statePublisher = BehaviorSubject.createDefault(StreamState())
    private val eventsPublisher = PublishSubject.create<StreamController.Event>()
    /**
     * Each assignment, copy-based updates included, is pushed to statePublisher, so state changes
     * must go through this setter to reach observers.
     */
    private var state: StreamState = StreamState()
        set(value) {
            field = value
            statePublisher.onNext(field)
        }

    private var peerConnector: PeerConnector? = null
    private var mediaStream: MediaStream? = null
    /**
     * Held weakly so this singleton does not keep the view alive; isAttached checks whether the
     * referent still exists.
     */
    private var remoteSurfaceView: WeakReference<TextureViewRenderer>? = null
    private var volumeObserver: VolumeObserver? = null
    /**
     * Accumulated angle that grows by ROTATION_STEP; it is only wrapped to 0 to 359 when applied
     * to the view.
     */
    private var rotation: Int = 0

    private var mediaRecorder: MediaRecorder? = null
    /**
     * The same instance is passed to every PeerConnector that connect builds, so it survives a
     * release and reconnect.
     */
    private val inputSamplesInterceptor = AudioSamplesInterceptor()
    private var encodingDisposable: Disposable? = null

    override fun getState(): Observable<StreamState> = statePublisher

    override fun getEvents(): Observable<StreamController.Event> = eventsPublisher

    override fun connect(onIceCandidate: (IceCandidate) -> Unit) {
        // Published before any connector callback arrives, so observers see the connecting phase
        // first.
        connectionState(connecting = true, connected = false, disconnected = false)

        // Reuses an existing connector; a new one, with this onIceCandidate, is built only after
        // release has cleared the old one.
        peerConnector = peerConnector ?: PeerConnector(
            context = context,
            onIceCandidate = onIceCandidate,
            connectionStateListener = ::connectionState,
            gotRemoteStream = ::attachMediaStream,
            inputSamplesInterceptor = inputSamplesInterceptor,
            iceServers = iceServers
        )
        peerConnector?.connect()
    }

    override fun addIceCandidates(candidates: List<IceCandidateModel>) {
        peerConnector?.addIceCandidates(candidates)
    }

    override fun setAnswer(answer: String) {
        peerConnector?.setAnswer(answer)
    }

    /**
     * The offer bitrate comes from the resolution stored for this endpoint; without a connector
     * onCreated is never called.
     */
    override fun createOffer(endpointId: String, onCreated: (SessionDescription) -> Unit) {
        peerConnector?.createOffer(
            bitrate = localeDataInteractor.getResolution(endpointId).maxBitRate,
            onCreated = onCreated
        )
    }

    override val isInitialized: Boolean get() = peerConnector != null && mediaStream != null

    override fun attachVideoView(view: TextureViewRenderer) {
        // A new view is ignored until detachVideo clears the reference.
        if (remoteSurfaceView != null) return
        remoteSurfaceView = WeakReference(view)
        remoteSurfaceView?.get()?.apply {
            init(EglUtils.baseContext, null)
            setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        }
        // If the stream arrived before the view, link it now; this also reapplies the volume and
        // speaker settings.
        mediaStream?.let(::attachMediaStream)
    }

    override val isAttached: Boolean get() = remoteSurfaceView?.get() != null

    override fun detachVideo() {
        remoteSurfaceView?.get()?.let { view ->
            mediaStream?.videoTracks?.get(0)?.removeSink(view)
            view.release()
        }
        remoteSurfaceView = null
    }

    override fun takeSnapShot(quality: Int): Single<ByteArray> = Single.create { emitter ->
        if (statePublisher.value?.connected != true) {
            emitter.onError(IllegalStateException("Stream is not connected"))
            return@create
        }

        val bitmap = remoteSurfaceView?.get()?.bitmap
        val stream = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        emitter.onSuccess(stream.toByteArray())
    }

    /**
     * After stopRecord the recorder stays set until encoding ends, so while progress is reported
     * isRecording is false and isSavingRecord is true.
     */
    override fun isRecording(): Boolean = mediaRecorder != null && state.encodingProgress == null

    override fun isSavingRecord(): Boolean = state.encodingProgress != null

    override fun startRecord() {
        // Refuses to start while an earlier record is still encoding or a recorder already exists.
        if (encodingDisposable?.isDisposed == false || mediaRecorder != null) return
        try {
            // Throws into the catch below when there is no stream or video track, which emits
            // SomethingWentWrong.
            val videoTrack = mediaStream?.videoTracks?.firstOrNull()!!
            mediaRecorder = MediaRecorder(
                videoTrack = videoTrack,
                audioInterceptor = OutputAudioSamplesInterceptor(
                    peerConnector!!.connectionFactory.audioDeviceModule as JavaAudioDeviceModule,
                ),
            )
            // The name is record- plus a 14-digit local timestamp and .mp4, placed in the public
            // Pictures directory.
            val file = File(
                videoFilePath(),
                "record-" + SimpleDateFormat(
                    "yyyyMMddHHmmss",
                    Locale.ENGLISH,
                ).format(Date()) + ".mp4",
            )
            mediaRecorder?.startRecording(file)
            eventsPublisher.onNext(StreamController.Event.StartVideoRecord)
            state = state.copy(recording = true)
        } catch (ex: Exception) {
            // Rolls back a partly started recorder so the mediaRecorder check does not block the
            // next startRecord.
            mediaRecorder?.stopRecording()
            mediaRecorder = null
            state = state.copy(recording = false)
            getSimpleTag()
            ex.printStackTrace()
            eventsPublisher.onNext(StreamController.Event.SomethingWentWrong)
        }
    }

    override fun stopRecord() {
        // Does nothing when not recording or while an earlier stop is still encoding, so repeated
        // calls, including the one from release, do nothing.
        if (mediaRecorder == null || encodingDisposable?.isDisposed == false) return
        state = state.copy(recording = false)

        // The path is captured here because the recorder is cleared before the media scan runs.
        val path = mediaRecorder?.file?.path ?: videoFilePath()
        // Emits the encoding progress of the record, 1F when it is saved
        encodingDisposable = Observable
            .create<Float> { emitter ->
                mediaRecorder?.stopRecording { percent ->
                    if (!emitter.isDisposed) {
                        emitter.onNext(percent)
                    }
                }
            }
            .throttleLatest(
                1_000,
                TimeUnit.MILLISECONDS,
                Schedulers.io(),
                true
            )
            .subscribeOnIoObserveOnMain()
            .subscribe({ percent ->
                if (percent == 1F) {
                    // 1F marks completion: progress and recorder are cleared so a new recording
                    // can start, the file is indexed for gallery apps, then VideoSaved is emitted.
                    state = state.copy(recording = false, encodingProgress = null)
                    encodingDisposable?.dispose()
                    encodingDisposable = null
                    mediaRecorder = null
                    MediaScannerConnection.scanFile(context, arrayOf(path), null) { _, _ -> }
                    eventsPublisher.onNext(StreamController.Event.VideoSaved)
                } else {
                    state = state.copy(encodingProgress = percent)
                }
            }, { ex ->
                state = state.copy(encodingProgress = null)
                // The error path runs the same cleanup without scanning, so startRecord is not
                // blocked afterwards.
                encodingDisposable?.dispose()
                encodingDisposable = null
                mediaRecorder = null
                getSimpleTag()
                ex.printStackTrace()
                eventsPublisher.onNext(StreamController.Event.SomethingWentWrong)
            })
    }

    private fun videoFilePath(): String {
        return Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES,
        ).toString()
    }

    override fun pauseVideo() {
        // Pausing releases the whole connection; showing video again needs a new connect.
        release()
    }

    override fun mute() {
        // Toggles the flag, then enables each audio track exactly when the new state is not muted.
        state = state.copy(mute = !state.mute)
        mediaStream?.audioTracks?.forEach { track -> track.setEnabled(!state.mute) }
    }

    override fun rotate() {
        // Example: after three calls rotation is 270, so the view turns 270 degrees and is scaled
        // by height/width to fit the swapped axes; at 360 it is back to 0 and the scale resets to
        // 1.
        rotation += ROTATION_STEP
        remoteSurfaceView?.get()?.apply {
            this.rotation = this@StreamControllerImpl.rotation.toFloat() % 360
            if (this.rotation == 90F || this.rotation == 270F) {
                scaleX = height.toFloat() / width
                scaleY = height.toFloat() / width
            } else {
                scaleX = 1F
                scaleY = 1F
            }
        }
    }

    override fun hideControls() {
        state = state.copy(hideControls = !state.hideControls)
    }

    override fun release() {
        // Recording is stopped before the connector and its factory are released.
        stopRecord()
        peerConnector?.release()
        peerConnector?.connectionFactory?.release()
        peerConnector = null
        mediaStream = null
        // Resets the state but keeps encoding progress, so an encoding started by stopRecord keeps
        // reporting.
        state = StreamState(encodingProgress = state.encodingProgress)
    }

    /**
     * Called by PeerConnector on each connection change; any state that is not connected drops the
     * volume observer. Controls are forced hidden unless connected, which overrides the
     * hideControls toggle.
     */
    private fun connectionState(connecting: Boolean, connected: Boolean, disconnected: Boolean) {
        if (!connected) {
            volumeObserver?.detach()
            volumeObserver = null
        }
        state = state.copy(
            connecting = connecting,
            connected = connected,
            disconnected = disconnected,
            hideControls = disconnected || !connected,
        )
    }

    private fun attachMediaStream(mediaStream: MediaStream) {
        this.mediaStream = mediaStream

        // Keeps track volume in step with the observer's changes; the initial volume is applied
        // below, 0 when the observer has no value.
        volumeObserver = VolumeObserver(context) { value ->
            mediaStream.audioTracks?.forEach { track -> track.setVolume(value.toDouble()) }
        }
        mediaStream.audioTracks?.forEach { track ->
            track.setVolume(volumeObserver?.volume()?.toDouble() ?: 0.toDouble())
        }

        (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.apply {
            // Routes remote audio to the loudspeaker in normal mode.
            mode = AudioManager.MODE_NORMAL
            isSpeakerphoneOn = true
        }

        // Adds sinks only when a view is attached already; otherwise attachVideoView adds them
        // later.
        remoteSurfaceView?.get()?.let { remote ->
            mediaStream.videoTracks.forEach { track -> track.addSink(remote) }
        }
    }
}
