/*
 * Drives the control panel over a camera stream: snapshot, record, history, arming and pan/tilt
 * moves for one device. Two sources feed it: the injected StreamController emits stream state and
 * events, and the DeviceViewModel emits the current device item. Both renderStreamState and
 * renderState call renderRecording, and the camera's cameraInfo.saveForcedTo decides which one
 * applies. When saving is forced to the gallery, the local stream controller records; otherwise
 * the device's CameraInteractor does. onViewCreated gives the view model the device id before
 * setting up any observer, and every Rx subscription is disposed with the view.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.controls

import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.models.camera.SourceTypeForced
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.BaseActivity
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.core.devices.CameraInteractor
import com.quatetro.smarthome.core.devices.OffsetDirection
import com.quatetro.smarthome.core.devices.handle
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.armed
import com.quatetro.smarthome.models.device.recordSaving
import com.quatetro.smarthome.models.device.recording
import com.quatetro.smarthome.models.device.info.cameraInfo
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.WidgetCameraMoveControl
import com.quatetro.smarthome.ui.screen.camera.CameraActivity
import com.quatetro.smarthome.ui.screen.camera.stream.controls.dialog.StopCameraRecordDialog
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamController
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamState
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.PermissionUtil
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.isPortrait
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.saveScreenshot
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.gallery.notifyAboutNewImage
import com.quatetro.smarthome.utils.view.clearTintColor
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.isVisible
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setTint
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.fragment_camera_controls.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ControlsFragment : AbsMvvmFragment<DeviceViewModel>() {

    @Inject
    lateinit var streamController: StreamController

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    private val snackBar: SnackBarHolder by snackBar()

    override fun provideViewModelClass(): Class<DeviceViewModel> {
        return DeviceViewModel::class.java
    }

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun provideLayoutResId(): Int = R.layout.fragment_camera_controls

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The device id comes from the fragment arguments, so the currentState read by every later
        // handler refers to this camera.
        viewModel.initWithParams(CameraActivity.getUniqueId(arguments))
        observeViewModelState()
        observeCameraMotionActions()
        initListeners()
    }

    private fun observeViewModelState() {
        // The state stream is observed on the main thread because renderStreamState changes button
        // clickability, tint and images.
        streamController.getState()
            .subscribeOnIoObserveOnMain()
            .subscribe { renderStreamState(it) }
            .disposeOnDestroyView()
        // Events show snackbars on the view, so they are disposed with the view.
        streamController.getEvents()
            .subscribe { onStreamEvent(it) }
            .disposeOnDestroyView()
        observeLiveDataForceNonNull(viewModel.stateLiveData) {
            renderState(it.item)
        }
        // View-model events handle themselves; they get the container and snackbar holder so any
        // message they show is anchored to this panel.
        viewModel.eventsObservable.subscribe { viewModelEvent ->
            viewModelEvent.handle(
                clControlsContainer,
                snackBar
            )
        }.disposeOnDestroyView()
    }

    private fun renderState(item: DeviceItem) {
        // Fixed cameras cannot pan, so the move widget is hidden for them and shown for every
        // other device type.
        wcmcFragmentPageControlsMove?.setGone(
            item.device.type == UIDevice.Type.CameraFixed
        )
        // Without the move widget in portrait, the snapshot and record buttons are packed together
        // in the middle; in every other case they spread across the chain.
        if (item.device.type == UIDevice.Type.CameraFixed && requireActivity().isPortrait()) {
            (btnSnapShot.layoutParams as ConstraintLayout.LayoutParams).horizontalChainStyle =
                ConstraintLayout.LayoutParams.CHAIN_PACKED
            (btnRec.layoutParams as ConstraintLayout.LayoutParams).horizontalChainStyle =
                ConstraintLayout.LayoutParams.CHAIN_PACKED
        } else {
            (btnSnapShot.layoutParams as ConstraintLayout.LayoutParams).horizontalChainStyle =
                ConstraintLayout.LayoutParams.CHAIN_SPREAD
            (btnRec.layoutParams as ConstraintLayout.LayoutParams).horizontalChainStyle =
                ConstraintLayout.LayoutParams.CHAIN_SPREAD
        }

        // The chain style is changed by mutating the existing layout params, which does not
        // remeasure anything by itself, so a layout pass is requested explicitly.
        clControlsContainer.requestLayout()

        cvArming?.device = item.device
        // Outside gallery-forced mode the device's own flags drive the record button: recordSaving
        // gives progress -1 (indeterminate indicator), otherwise null hides the indicator. In
        // gallery mode renderStreamState draws the button instead.
        if (item.device.cameraInfo?.saveForcedTo != SourceTypeForced.GALLERY) {
            renderRecording(
                isRecordEnabled = item.device.recording,
                progress = if (item.device.recordSaving) -1F else null
            )
        }

        // The interactor is taken from the view model's current state, which may be null; then a
        // tap on the arming control does nothing.
        val recordAction = viewModel.currentState?.item?.deviceInteractor as? CameraInteractor

        // The listener is replaced on every render, so the toggle flips the armed value of the
        // item rendered most recently.
        cvArming?.setOnClickListener {
            recordAction?.setArmed(!item.device.armed)
        }
    }

    private fun onStreamEvent(streamEvent: StreamController.Event) {
        // Each stream event maps to exactly one snackbar message on the controls container.
        when (streamEvent) {
            StreamController.Event.VideoSaved ->
                snackBar.show(
                    clControlsContainer,
                    R.string.records_forced_video_to_gallery_done
                )
            StreamController.Event.StartVideoRecord ->
                snackBar.show(
                    clControlsContainer,
                    R.string.records_forced_video_record_started
                )
            StreamController.Event.SomethingWentWrong ->
                snackBar.show(
                    clControlsContainer,
                    R.string.common_error_something_went_wrong
                )
        }
    }

    private fun initListeners() {
        btnSnapShot.setOnClickListener {
            // Both buttons go through the storage permission check with request code 101; the
            // action lambda runs only when the check lets it through.
            PermissionUtil.WriteExternalStorage.processPermission(
                requireActivity() as BaseActivity,
                R.string.common_allow_storage_permission_warning,
                101
            ) {
                makeScreenShot()
            }
        }

        btnRec.setOnClickListener {
            PermissionUtil.WriteExternalStorage.processPermission(
                requireActivity() as BaseActivity,
                R.string.common_allow_storage_permission_warning,
                101
            ) {
                viewModel.currentState?.item?.let { item ->
                    val interactor = item.deviceInteractor as? CameraInteractor
                    // Gallery-forced mode records through the local stream. A running local
                    // recording asks for confirmation before stopping. A new one starts only while
                    // no earlier recording is still being saved, so a tap during saving is
                    // ignored.
                    if (item.device.cameraInfo?.saveForcedTo == SourceTypeForced.GALLERY) {
                        if (streamController.isRecording()) {
                            StopCameraRecordDialog(requireActivity()).apply {
                                initValue(
                                    {
                                        // Inside the confirm callback, a recording on the device
                                        // side takes precedence over the local one, so only one of
                                        // the two is stopped per confirmation.
                                        if (item.device.recording) {
                                            (item.deviceInteractor as? CameraInteractor)?.stopRecord()
                                        } else {
                                            streamController.stopRecord()
                                        }
                                        dismiss()
                                    },
                                    { dismiss() }
                                )
                                show()
                            }
                        } else if (!streamController.isSavingRecord()) {
                            streamController.startRecord()
                        }
                    } else {
                        // Device-side mode: the device's recording flag decides between the stop
                        // dialog and starting. Starting is skipped while recordSaving is set or
                        // when the interactor is not a CameraInteractor.
                        if (item.device.recording) {
                            StopCameraRecordDialog(requireActivity()).apply {
                                initValue(
                                    {
                                        if (item.device.recording) {
                                            (item.deviceInteractor as? CameraInteractor)?.stopRecord()
                                        } else {
                                            streamController.stopRecord()
                                        }
                                        dismiss()
                                    },
                                    { dismiss() }
                                )
                                show()
                            }
                        } else if (!item.device.recordSaving) {
                            interactor?.startRecord()
                        }
                    }
                }
            }
        }

        dcvHistory?.setOnClickListener {
            viewModel.currentState?.item?.let { item ->
                if (streamController.isRecording() || item.device.recording) {
                    StopCameraRecordDialog(requireActivity()).apply {
                        initValue(
                            {
                                if (item.device.recording) {
                                    (item.deviceInteractor as? CameraInteractor)?.stopRecord()
                                } else {
                                    streamController.stopRecord()
                                }
                                dismiss()
                                // The id is read again after the dialog closes; if the state has
                                // no device by then, history is not opened.
                                val deviceId = viewModel.currentState?.item?.device?.id ?: return@initValue
                                Launcher.launchDeviceHistory(requireActivity(), deviceId)
                            },
                            { dismiss() }
                        )
                        show()
                    }
                } else {
                    // With nothing recording, history opens straight away, unless the current
                    // state has no device id.
                    val deviceId = viewModel.currentState?.item?.device?.id ?: return@setOnClickListener
                    Launcher.launchDeviceHistory(requireActivity(), deviceId)
                }
            }
        }
    }

    private fun observeCameraMotionActions() {
        // throttleLatest sends at most one move per 400 ms. The first press goes out at once and
        // the newest press in the window goes out when it closes. For example, TOP at 0 ms, LEFT
        // at 100 ms and RIGHT at 300 ms send TOP, then RIGHT at 400 ms.
        wcmcFragmentPageControlsMove?.getEventsObservable()
            ?.throttleLatest(400, TimeUnit.MILLISECONDS)
            ?.subscribe(
                {
                    val offsetDirection = when (it) {
                        WidgetCameraMoveControl.MoveEvent.TOP -> OffsetDirection.TOP
                        WidgetCameraMoveControl.MoveEvent.RIGHT -> OffsetDirection.RIGHT
                        WidgetCameraMoveControl.MoveEvent.BOTTOM -> OffsetDirection.BOTTOM
                        WidgetCameraMoveControl.MoveEvent.LEFT -> OffsetDirection.LEFT
                    }
                    // A move is sent only when the current item has a CameraInteractor; otherwise
                    // the event is dropped.
                    viewModel.currentState
                        ?.item
                        ?.apply {
                            (deviceInteractor as? CameraInteractor)?.move(offsetDirection)
                        }
                },
                { getSimpleTag() }
            )?.disposeOnDestroyView()
    }

    private fun makeScreenShot() {
        // The snapshot bytes are decoded into a bitmap, saved, and the saved uri is announced to
        // the gallery, all on the IO scheduler. A failure at any step reaches the error callback
        // and shows the error snackbar.
        streamController
            .takeSnapShot(100)
            .map { byteArray -> BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size) }
            .map { bitmap -> saveScreenshot(bitmap) }
            .flatMapCompletable { uri -> notifyAboutNewImage(requireContext(), uri) }
            .subscribeOnIoObserveOnMain()
            .subscribe(
                {
                    snackBar.show(
                        clControlsContainer,
                        R.string.devicedetails_camera_controls_screenshot_saved
                    )
                },
                {
                    snackBar.show(
                        clControlsContainer,
                        R.string.devicedetails_camera_controls_screenshot_error
                    )
                }
            ).disposeOnDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, and an empty result array counts as denied. Any grant
        // leads to a screenshot, whichever button asked for the permission.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            makeScreenShot()
        } else {
            snackBar.show(
                clControlsContainer,
                R.string.devicedetails_camera_controls_screenshot_error
            )
        }
    }

    private fun renderStreamState(streamState: StreamState) {
        val item = viewModel.currentState?.item
        val device = item?.device
        // The rest of this method derives everything from the connected flag of the latest stream
        // state.
        val isConnected = streamState.connected
        // When the stream drops while the device reports recording, the device recording is
        // stopped through its interactor.
        if (device?.recording == true && !isConnected) {
            (item?.deviceInteractor as? CameraInteractor)
                ?.stopRecord()
        }
        // While disconnected, the snapshot and record buttons ignore taps and are tinted gray;
        // reconnecting clears the tint.
        btnSnapShot.isClickable = isConnected
        btnRec.isClickable = isConnected
        if (isConnected) {
            btnSnapShot.clearTintColor()
            btnRec.clearTintColor()
        } else {
            btnSnapShot.setTint(R.color.gray)
            btnRec.setTint(R.color.gray)
        }
        // A recording shows as on only while connected, so after a disconnect the button shows the
        // off icon even if the stream state still says recording.
        val isRecordEnabled =
            isConnected && streamState.recording
        // Only gallery-forced cameras take the record button look from the stream; the others take
        // it from the device in renderState.
        if (device?.cameraInfo?.saveForcedTo == SourceTypeForced.GALLERY) {
            renderRecording(isRecordEnabled, streamState.encodingProgress)
        }

        // Pan/tilt moves are disabled while the stream is disconnected.
        wcmcFragmentPageControlsMove?.isEnabled = isConnected
    }

    /**
     * A null progress hides the indicator. A non-null one shows it over the record button, and a
     * negative value makes it indeterminate.
     */
    private fun renderRecording(isRecordEnabled: Boolean, progress: Float? = null) {
        if (requireActivity().isPortrait()) {
            btnRec.setImageResource(
                if (isRecordEnabled) {
                    R.drawable.ic_rec_on
                } else {
                    R.drawable.ic_rec
                }
            )
            // In portrait the button is never hidden. While progress is shown its image is cleared
            // instead, and the next call with null progress sets the icon again above.
            if (progress == null) {
                pvEncoding.gone()
            } else {
                btnRec.setImageResource(0)
                // The indicator is set up only when it first appears, so its indeterminate mode
                // stays fixed until it is hidden. If it first appears with -1, a later 0.4 still
                // shows as indeterminate.
                if (!pvEncoding.isVisible()) {
                    pvEncoding.intermediate = progress < 0
                    pvEncoding.defaultSize = false
                    pvEncoding.strokeWidth = 5f.dpToPx()
                    pvEncoding.firstColor = requireActivity().getColorCompat(R.color.perl)
                    pvEncoding.oneLine = true
                    pvEncoding.visible()
                    pvEncoding.runLoadingAnimation()
                }
            }
        } else {
            btnRec.setImageResource(
                if (isRecordEnabled) {
                    R.drawable.ic_rec_land_on
                } else {
                    R.drawable.ic_rec_land
                }
            )
            // In landscape the button is made invisible, which keeps its space, so the indicator
            // takes its place; null progress brings the button back.
            if (progress == null) {
                btnRec.visible()
                pvEncoding.gone()
            } else {
                btnRec.invisible()
                if (!pvEncoding.isVisible()) {
                    pvEncoding.intermediate = progress < 0
                    pvEncoding.defaultSize = false
                    pvEncoding.strokeWidth = 2f.dpToPx()
                    pvEncoding.firstColor = requireActivity().getColorCompat(R.color.white)
                    pvEncoding.oneLine = true
                    pvEncoding.visible()
                    pvEncoding.runLoadingAnimation()
                }
            }
        }
        // The progress is applied on every call, with null becoming 0 for a hidden indicator.
        pvEncoding.setProgress(progress ?: 0f)
    }
}
