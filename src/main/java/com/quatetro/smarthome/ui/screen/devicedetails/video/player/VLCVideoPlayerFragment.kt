/*
 * Runs a camera video player screen: it takes CameraArgs and an initial "playing" flag from its
 * arguments, hands them to VLCVideoPlayerViewModel, then redraws the views from the view model's
 * state LiveData and sends every click back to the view model. While resumed it binds to the VLC
 * player service; the binder it receives is what renderState uses to attach or detach the
 * TextureView surface and what layout callbacks use to resize the video. One-off events from the
 * view model trigger screenshots, which are read as bitmaps from the same TextureView.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.player

import android.content.ComponentName
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.View

import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.CameraArgs
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.devicedetails.video.service.VLCVideoPlayerBinder
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.toByteArrayWithRecycle
import com.quatetro.smarthome.utils.ui.LayoutChangeListener
import com.quatetro.smarthome.utils.ui.animateChanges
import com.quatetro.smarthome.utils.video.clearSurface
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.visible

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_vlcvideo_player.*

import org.videolan.libvlc.IVLCVout

class VLCVideoPlayerFragment : AbsMvvmFragment<VLCVideoPlayerViewModel>() {

    companion object {
        private const val CAMERA_ARG_KEY = "CAMERA_ARG_KEY"
        private const val CAMERA_ARG_PLAYING = "CAMERA_ARG_PLAYING"
        /**
         * The arguments must come from here: onViewCreated reads CameraArgs with a non-null
         * assertion under the same key, and the playing flag falls back to false.
         */
        fun create(cameraArgs: CameraArgs, playing: Boolean = false): VLCVideoPlayerFragment {
            val fragment = VLCVideoPlayerFragment()
            val bundle = Bundle().apply {
                putParcelable(CAMERA_ARG_KEY, cameraArgs)
                putBoolean(CAMERA_ARG_PLAYING, playing)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A connection only stores the binder and does not attach the surface, so attaching waits for
     * the next renderState that has attachSurfaceToPlayer set. A binder of any other type is
     * stored as null by the safe cast.
     */
    private val playerServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            log("onServiceDisconnected, $name")
            videoPlayerBinder = null
            viewModel.onVlcPlayerDetached()
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            log("onServiceConnected, name: $name")
            videoPlayerBinder = service as? VLCVideoPlayerBinder
        }
    }
    /**
     * Null while unbound, and every use is a safe call, so surface and size calls made before the
     * connection are skipped.
     */
    private var videoPlayerBinder: VLCVideoPlayerBinder? = null

    /**
     * Tied to the main looper, so posted surface updates run on the UI thread that owns the
     * TextureView.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The seven layout values from VLC are ignored; the size is read again from the TextureView
     * through updateVideoSurfaces.
     */
    private val onNewVideoLayoutListener = IVLCVout.OnNewVideoLayoutListener { _, _, _, _, _, _, _ ->
        updateVideoSurfaces()
    }
    private val surfaceLayoutListener: LayoutChangeListener = object : LayoutChangeListener() {
        private val runnable = Runnable { updateVideoSurfaces() }

        // Removing before posting merges a burst of layout changes in one frame into a single
        // resize.
        override fun onLayoutChange() {
            handler.removeCallbacks(runnable) // Avoid queuing multiple updates
            handler.post(runnable)
        }
    }
    /**
     * Filled in initViews and shown, hidden or enabled as one group by renderVideoControlsState.
     */
    private val controlsViews = ArrayList<View>()

    override fun provideViewModelClass(): Class<VLCVideoPlayerViewModel> = VLCVideoPlayerViewModel::class.java
    override fun provideLayoutResId(): Int = R.layout.fragment_vlcvideo_player
    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Click listeners are set up before the state observer starts, so the first rendered state
     * already has working controls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        val args = arguments!!.getParcelable<CameraArgs>(CAMERA_ARG_KEY)!!
        viewModel.setupState(args, arguments?.getBoolean(CAMERA_ARG_PLAYING) ?: false)
        observeLiveDataForceNonNull(viewModel.getStateLiveData()) { renderState(it) }
        viewModel.eventsObservable.subscribe({ onEvent(it) }, { defaultHandleException(it) }).also { disposeOnDestroyView(it) }
    }

    /**
     * Binding on every resume and unbinding on every pause keeps the service connection only while
     * the screen is in the foreground.
     */
    override fun onResume() {
        Launcher.Services.bindVLCPlayerService(requireActivity(), playerServiceConnection)
        super.onResume()
    }

    override fun onPause() {
        // The view model is told first because Android calls onServiceDisconnected only when the
        // service is lost unexpectedly, not on a normal unbind.
        viewModel.onDisconnectFromVlcService()
        Launcher.Services.unbindVLCPlayerService(requireActivity(), playerServiceConnection)
        super.onPause()
    }

    private fun initViews() {
        dsVideoPlayerStatus.setIconResId(R.drawable.ic_play)
        dsVideoPlayerStatus.setText(R.string.devicedetails_camera_mediaview_live)
        dsVideoPlayerStatus.hideSwitch()
        dsVideoPlayerStatus.setOnClickListener { viewModel.playVideoClick() }
        ivVideoFullScreen.setOnClickListener { viewModel.onScreenModeChangeClick() }
        ibPlayPause.setOnClickListener { viewModel.playPauseButtonClick() }
        ibVideoNext.setOnClickListener { viewModel.onNextVideoClick() }
        ibVideoPrev.setOnClickListener { viewModel.onPreviousVideoClick() }
        ccVideoPlayerControlsRoot.setOnClickListener { viewModel.changeControlsVisibility() }
        controlsViews.add(ibVideoPrev)
        controlsViews.add(ibVideoNext)
        controlsViews.add(ibPlayPause)
        controlsViews.add(tvVideoCurrentTime)
        controlsViews.add(tvVideoTotalTime)
        controlsViews.add(sbVideo)
        controlsViews.add(ivVideoFullScreen)
        // With max 100, videoSeekBarPercent maps directly: for example, 37 fills 37% of the bar.
        sbVideo.max = 100
    }

    /**
     * Later steps can override earlier ones: the offline block at the end hides the controls, the
     * live button and the progress bar even if the state asked to show them.
     */
    private fun renderState(state: VLCVideoPlayerViewModel.State) {
        if (isAnimateChanges(state)) {
            flVideoPlayerContentRoot.animateChanges()
        }
        if (state.showCover) ivVideoPlayerCover.visible() else ivVideoPlayerCover.gone()
        if (state.showProgress) pbVideoPlayer.visible() else pbVideoPlayer.gone()
        if (state.showLiveButton) dsVideoPlayerStatus.visible() else dsVideoPlayerStatus.gone()
        if (state.showVideoControls) {
            flVideoPlayerControlsRoot.visible()
            renderVideoControlsState(state.videoControlsState, state.showCover)
        } else flVideoPlayerControlsRoot.gone()
        // Attaching and detaching always change the layout listener and the binder together. If no
        // binder is bound yet, only the listener change takes effect.
        if (state.attachSurfaceToPlayer) {
            txvVideoPlayerSurface.addOnLayoutChangeListener(surfaceLayoutListener)
            videoPlayerBinder?.attachSurfaceView(txvVideoPlayerSurface!!, onNewVideoLayoutListener)
        } else {
            txvVideoPlayerSurface.removeOnLayoutChangeListener(surfaceLayoutListener)
            txvVideoPlayerSurface.clearSurface()
            videoPlayerBinder?.detachSurfaceView()
        }

        // The offline label shows only when all three flags are false. For example, online=false
        // with updating=true keeps the label hidden while the update is shown.
        if (state.online.not() && state.showVideoControls.not() && state.updating.not()) {
            tvOffline.visible()
            flVideoPlayerControlsRoot.gone()
            dsVideoPlayerStatus.gone()
            pbVideoPlayer.gone()
        } else {
            // invisible rather than gone, so the label keeps its layout space.
            tvOffline.invisible()
        }
    }

    /**
     * The cover gradient depends on showCover even when the controls are hidden.
     */
    private fun renderVideoControlsState(state: VLCVideoPlayerViewModel.State.VideoControlsState, showCover: Boolean) {
        if (showCover) flCoverBlueGradient.visible() else flCoverBlueGradient.gone()
        // When hidden, the full-screen button's enabled flag is still updated, so it is already
        // correct when the controls show again.
        if (state.hideControls) {
            ivVideoFullScreen.isEnabled = state.fullScreenEnable
            controlsViews.forEach { it.gone() }
            return
        }
        controlsViews.forEach { it.visible() }
        ibVideoPrev.isEnabled = state.prevVideoEnable
        ibVideoNext.isEnabled = state.nextVideoEnable
        ibPlayPause.isEnabled = state.playPauseButtonEnable
        // The play icon is chosen when the state asks for it, and the pause icon otherwise.
        if (state.playIconForPlayPauseButton) {
            ibPlayPause.setImageResource(R.drawable.selector_video_control_play_button)
        } else {
            ibPlayPause.setImageResource(R.drawable.selector_video_control_pause_button)
        }
        ivVideoFullScreen.isEnabled = state.fullScreenEnable
        tvVideoCurrentTime.text = state.currentVideoTime
        tvVideoTotalTime.text = state.totalVideoTime
        sbVideo.progress = state.videoSeekBarPercent
    }

    /**
     * Changes are animated only while the cover is shown.
     */
    private fun isAnimateChanges(state: VLCVideoPlayerViewModel.State): Boolean {
        return state.showCover
    }

    /**
     * Layout updates that arrive while the player service is not bound are skipped.
     */
    private fun updateVideoSurfaces() {
        // The synthetic view is null once the fragment's view is gone, and in that case there is
        // nothing to resize.
        val bindingTextureView = txvVideoPlayerSurface ?: return
        videoPlayerBinder?.updateSize(bindingTextureView)
    }

    private fun onEvent(event: VLCVideoPlayerViewModel.Event) {
        // Each event kind maps to one handler.
        when (event) {
            is VLCVideoPlayerViewModel.Event.OnScreenModeChanged -> updateVideoSurfacesForScreenModeChanged()
            is VLCVideoPlayerViewModel.Event.TakeScreenshot -> takeScreenshot()
            is VLCVideoPlayerViewModel.Event.GetScreenshot -> getScreenshot()
        }
    }

    private fun updateVideoSurfacesForScreenModeChanged() {

    }

    private fun takeScreenshot() {
        // The current frame is taken from the TextureView as a Bitmap and handed to the view model
        // to save.
        viewModel.saveScreenshot(getBitmap())
    }

    private fun getBitmap(): Bitmap = txvVideoPlayerSurface.bitmap!!

    private fun getScreenshot() {
        // Unlike takeScreenshot, this passes the frame to the view model as a byte array instead
        // of a Bitmap.
        viewModel.onGetScreenshotResult(getBitmap().toByteArrayWithRecycle())
    }

    private fun log(msg: String) {
        getSimpleTag()
    }
}
