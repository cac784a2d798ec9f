/*
 * Shows a camera's live stream and drives its connection through an offer/answer exchange with ICE
 * candidates. connect() has StreamController create an offer and gather local candidates, and
 * StreamViewModel sends both out. The view model's SetAnswer and SetCandidates events come back
 * through handleEvent into the controller. The controller's state stream feeds renderStreamState,
 * which toggles the buttons, progress, overlay, placeholder and video views. The video view is
 * attached on each resume, and the controller is released on stop or destroy unless the activity
 * is only changing configuration.
 */
package com.quatetro.smarthome.ui.screen.camera.stream

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulFragment
import com.quatetro.smarthome.core.devices.CameraInteractor
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.recording
import com.quatetro.smarthome.ui.customview.QuatetroProgressView
import com.quatetro.smarthome.ui.customview.device.DeviceDefaultView
import com.quatetro.smarthome.ui.customview.device.list.StatusFullView
import com.quatetro.smarthome.ui.screen.camera.CameraActivity
import com.quatetro.smarthome.ui.screen.camera.CameraNavigationState
import com.quatetro.smarthome.ui.screen.camera.stream.controls.dialog.StopCameraRecordDialog
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamController
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamState
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.utils.isPortrait
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setInvisible
import javax.inject.Inject

class StreamFragment : StatefulFragment<StreamViewModel.State, StreamViewModel.Event, StreamViewModel>() {

    @Inject
    lateinit var streamController: StreamController

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Built lazily with the fragment's context, so it must not be touched before the fragment is
     * attached; onViewCreated adds it to dvContent.
     */
    val statusView by lazy { StatusFullView(requireContext()) }

    /**
     * Scoped to this fragment through the shared viewModelFactory and keyed by the same unique id
     * as StreamViewModel in initViewModel.
     */
    private val deviceViewModel: DeviceViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[DeviceViewModel::class.java]
    }

    /**
     * Stays null until the device view model has a current state, so callers must handle a missing
     * item.
     */
    internal val deviceItem: DeviceItem?
        get() = deviceViewModel.currentState?.item

    /**
     * Created in onCreate, which runs before onViewCreated calls changeState on it.
     */
    private lateinit var router: CameraStreamRouter

    override fun provideLayoutResId() = R.layout.fragment_camera_stream

    override fun provideViewModelClass() = StreamViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        router = CameraStreamRouter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Landscape always shows the controls; portrait restores the state passed to the activity
        val state = if (requireActivity().isPortrait()) {
            // The safe cast yields null when the extra is absent or of another type, and the elvis
            // below then falls back to CONTROL.
            activity?.intent?.extras?.getSerializable("camera_state")
                as? CameraNavigationState
        } else {
            CameraNavigationState.CONTROL
        } ?: CameraNavigationState.CONTROL

        router.changeState(
            state,
            arguments
        )


        initViewModel()
        initButtons()
        statusView.initCameraSetup()
        // Tapping the status view starts a connection; connect ignores taps once the controller is
        // initialised.
        statusView.setOnClickListener { connect() }

        requireView().findViewById<DeviceDefaultView>(R.id.dvContent).addAdditionalViews(statusView)

        // Auto-connects only when the launch arguments carry the play flag; otherwise the user
        // starts the stream from the status view.
        if (CameraActivity.isPlay(arguments)) {
            connect()
        }
    }

    private fun initViewModel() {
        viewModel.init(CameraActivity.getUniqueId(arguments))
        deviceViewModel.initWithParams(CameraActivity.getUniqueId(arguments))

        // The subscription is tied to the view's lifetime, so renderStreamState never runs after
        // requireView would fail.
        streamController.getState().subscribeOnIoObserveOnMain()
            .subscribe(::renderStreamState, ::defaultHandleException)
            .disposeOnDestroyView()
    }

    private fun initButtons() {
        requireView().findViewById<ImageView>(R.id.btnPause)?.setOnClickListener {
            val item = deviceItem
            val context = requireActivity()
            // Pausing while a recording runs asks whether to stop the recording first
            if (streamController.isRecording() || item?.device?.recording == true) {
                // Confirming stops whichever recording is active, dismisses the dialog and then
                // pauses; cancelling only dismisses, and the video keeps playing.
                val dialog = StopCameraRecordDialog(context)
                dialog.initValue(
                    {
                        // A recording flagged on the device model is stopped through its
                        // CameraInteractor; otherwise the controller's own recording is stopped.
                        if (item != null && item.device?.recording == true) {
                            (item.deviceInteractor as? CameraInteractor)?.stopRecord()
                        } else {
                            streamController.stopRecord()
                        }
                        dialog.dismiss()
                        streamController.pauseVideo()
                    },
                    { dialog.dismiss() }
                )
                dialog.show()
            } else {
                streamController.pauseVideo()
            }
        }
        requireView().findViewById<ImageView>(R.id.btnMute).setOnClickListener { streamController.mute() }
        requireView().findViewById<ImageView>(R.id.btnRotate).setOnClickListener { streamController.rotate() }
        requireView().findViewById<ImageView>(R.id.btnFullScreen)?.setOnClickListener { fullScreen() }
        // Tapping the video itself calls hideControls; the resulting hideControls flag in
        // StreamState feeds the visibility rules in renderStreamState.
        requireView().findViewById<TextureViewRenderer>(R.id.remoteVideoView).setOnClickListener { streamController.hideControls() }
    }

    override fun onResume() {
        super.onResume()
        val videoView: TextureViewRenderer = requireView().findViewById(R.id.remoteVideoView)
        // Re-attached on every resume, so the renderer is bound again after returning from the
        // background.
        streamController.attachVideoView(videoView)
    }

    override fun onStop() {
        super.onStop()
        // During a configuration change such as rotation the controller is kept, so the stream
        // survives the activity being recreated.
        if (activity?.isChangingConfigurations == false) {
            streamController.release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching happens on every destroy, even when release is skipped for a configuration
        // change.
        streamController.detachVideo()
        if (activity?.isChangingConfigurations == false) {
            streamController.release()
        }
    }

    private fun fullScreen() {
        // Toggles orientation: portrait requests landscape, and any other orientation requests
        // portrait.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Lets the hosting activity switch the navigation state after the view exists.
     */
    fun changeState(navigationState: CameraNavigationState, bundle: Bundle?) {
        router.changeState(navigationState, bundle)
    }


    private fun connect() {
        // The guard stops a second offer from being sent while a connection already exists.
        if (!streamController.isInitialized) {
            // The remote-candidate subscription is opened before connecting; local candidates go
            // out through sendIceCandidate, and the offer's description through sendOffer.
            viewModel.subscribeToIceCandidateUpdates()
            streamController.connect { viewModel.sendIceCandidate(it.sdp, it.sdpMLineIndex, it.sdpMid) }
            streamController.createOffer(CameraActivity.getUniqueId(arguments)) { viewModel.sendOffer(it.description) }
        }
    }

    override fun handleEvent(event: StreamViewModel.Event) {
        when (event) {
            is StreamViewModel.Event.SetAnswer -> streamController.setAnswer(event.answerSdp)
            is StreamViewModel.Event.SetCandidates -> streamController.addIceCandidates(event.candidates)
            // Failing to get an answer tears the stream down in the same way as a disconnect.
            StreamViewModel.Event.ErrorGettingAnswer -> releaseStream()
        }
    }

    override fun StreamViewModel.State.renderState() {
        requireView().findViewById<DeviceDefaultView>(R.id.dvContent).device = uiDevice
        // The placeholder image is loaded only when the state carries a path.
        imagePath?.let {
            imageLoader.loadImageInto(
                requireView().findViewById(R.id.ivPlaceholder),
                it
            )
        }
    }

    private fun renderStreamState(state: StreamState) {
        val isPortrait = requireActivity().isPortrait()

        // Example: portrait with connected false and connecting true gives shouldHideButtons true
        // and shouldHideOverlay false, so the overlay stays while progress runs. Landscape always
        // gives shouldHideButtons false.
        val shouldHideButtons = isPortrait && (!state.connected || state.hideControls)
        val shouldHideOverlay = (!state.connected || state.hideControls) && !state.connecting

        requireView().findViewById<ImageView>(R.id.btnPause)?.setGone(shouldHideButtons)
        requireView().findViewById<ImageView>(R.id.btnMute).setGone(shouldHideButtons)
        requireView().findViewById<ImageView>(R.id.btnRotate).setGone(shouldHideButtons)
        requireView().findViewById<ImageView>(R.id.btnFullScreen).setGone(shouldHideButtons)
        requireView().findViewById<QuatetroProgressView>(R.id.pvProgress).setGone(!state.connecting)
        requireView().findViewById<View>(R.id.vStreamOverlay).setGone(shouldHideOverlay)
        requireView().findViewById<QuatetroProgressView>(R.id.pvProgress).isLoading(state.connecting)
        requireView().findViewById<ImageView>(R.id.ivPlaceholder)?.setGone(state.connected)

        if (state.mute) {
            requireView().findViewById<ImageView>(R.id.btnMute).setImageResource(R.drawable.ic_sound_disabled)
        } else {
            requireView().findViewById<ImageView>(R.id.btnMute).setImageResource(R.drawable.ic_sound)
        }

        // dvContent is invisible while connected or connecting. The video and background are
        // invisible only when both flags are false, so exactly one side shows.
        requireView().findViewById<DeviceDefaultView>(R.id.dvContent).setInvisible(state.connected || state.connecting)
        requireView().findViewById<TextureViewRenderer>(R.id.remoteVideoView).setInvisible(state.connected.not() && !state.connecting)
        requireView().findViewById<View>(R.id.vBackground)?.setInvisible(state.connected.not() && !state.connecting)

        if (state.connected) {
            // Posting defers the rebind until the view has been laid out, and the renderer is
            // detached before being attached again, so it is not bound twice.
            requireView().findViewById<TextureViewRenderer>(R.id.remoteVideoView)?.post {
                val videoView = requireView().findViewById<TextureViewRenderer>(R.id.remoteVideoView)
                videoView?.let {
                    streamController.detachVideo()
                    streamController.attachVideoView(it)
                }
            }
        }
        // A disconnected state releases everything, so a later connect finds the controller
        // uninitialised and can start over.
        if (state.disconnected) {
            releaseStream()
        }
    }

    private fun releaseStream() {
        // The order is to stop candidate updates, unbind the view, release the controller and then
        // release the renderer itself.
        viewModel.unsubscribeIceCandidateUpdates()
        streamController.detachVideo()
        streamController.release()
        requireView().findViewById<TextureViewRenderer>(R.id.remoteVideoView)?.release()
    }
}
