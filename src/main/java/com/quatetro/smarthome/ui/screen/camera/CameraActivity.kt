/*
 * Hosts the camera screen: a toolbar, a bottom navigation bar with controls, presets and records
 * tabs, and a container whose fragments CameraRootRouter swaps by CameraNavigationState. Tab
 * clicks and back presses call RecordsViewModel.goTo, and the activity acts on GoTo and
 * GoToWithDialog events from the view model's events observable. goTo then either syncs the tab
 * and asks the router for the new state, or finishes on CLOSE. Leaving the live view for settings,
 * notifications, records or close first checks whether the stream or the device is recording, and
 * if so asks through StopCameraRecordDialog to stop it. The launch intent must carry the unique
 * id, and it also stores the current state so recreation resumes on the last tab.
 */
package com.quatetro.smarthome.ui.screen.camera

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.recording
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.setBadgeCount
import com.quatetro.smarthome.ui.screen.camera.playback.RecordsViewModel
import com.quatetro.smarthome.ui.screen.camera.stream.controls.dialog.StopCameraRecordDialog
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamController
import com.quatetro.smarthome.core.devices.CameraInteractor
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.createInterruptDownloadingDialog
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.notification.BaseBellMvvmActivity
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.ui.addBadgeToBottomNavigationView
import javax.inject.Inject

/**
 * Intent extra key for the camera's unique id; getLaunchIntent and the companion readers use the
 * same value as a literal, so both must change together.
 */
const val EXTRA_CAMERA_UNIQUE_ID = "unique_id"

const val EXTRA_CAMERA_MODEL = "camera_model"

/**
 * CameraRootRouter writes the state through this constant, while this activity reads and writes
 * the literal "camera_state", so the two must stay equal.
 */
const val EXTRA_CAMERA_STATE = "camera_state"

const val EXTRA_CAMERA_AUTO_PLAY = "camera_auto_play"

class CameraActivity : BaseBellMvvmActivity<RecordsViewModel>() {

    @Inject
    lateinit var streamController: StreamController

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    /**
     * Assigned in onCreate; goTo or restoreState before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var router: CameraRouter

    /**
     * Created on first use from initViewModelState or getDeviceItem, through the same
     * viewModelFactory as the activity's main view model.
     */
    private val deviceViewModel: DeviceViewModel by lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(DeviceViewModel::class.java)
    }

    companion object {

        /**
         * openRecords picks RECORDS as the starting tab instead of CONTROL, and play is stored as
         * the auto-play flag that isPlay reads.
         */
        fun getLaunchIntent(
            context: Context,
            uniqueId: String,
            model: String,
            openRecords: Boolean = false,
            play: Boolean = false
        ): Intent {
            return Intent(context, CameraActivity::class.java)
                .apply {
                    val bundle = Bundle()
                    bundle.putString("unique_id", uniqueId)
                    bundle.putString("camera_model", model)

                    val navigationState =
                        if (openRecords) CameraNavigationState.RECORDS else CameraNavigationState.CONTROL

                    bundle.putSerializable("camera_state", navigationState)
                    bundle.putBoolean("camera_auto_play", play)

                    putExtras(bundle)
                }
        }

        /**
         * Throws NullPointerException when the bundle is null or has no unique id, so onCreate and
         * onOptionsItemSelected both require the intent to carry it.
         */
        fun getUniqueId(data: Bundle?): String {
            return data?.getString("unique_id")!!
        }

        fun getModel(data: Bundle?): String? {
            return data?.getString("camera_model")
        }

        fun isPlay(data: Bundle?): Boolean {
            // Bundle.getBoolean already yields false for a missing key; the elvis only covers a
            // null bundle.
            return data?.getBoolean("camera_auto_play") ?: false
        }
    }

    /**
     * Created on the first rendered state, because the badge position depends on state.isFixed.
     */
    private lateinit var badgeView: TextView

    override fun provideViewModelClass(): Class<RecordsViewModel> {
        return RecordsViewModel::class.java
    }

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun provideLayoutResId(): Int {
        return R.layout.activity_camera
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The unique id is read before anything else, so an intent without it fails here.
        deviceDelegate.setup(this, getUniqueId(intent?.extras))

        // Landscape runs full screen; portrait clears the flag explicitly.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        initToolbar()

        // Assigned before initViewModelState subscribes to events, because handling an event in
        // goTo calls router.changeState.
        router = CameraRootRouter(this)

        initViewModelState()

        // goTo writes each new state into the intent, so after recreation this picks up the last
        // shown tab; a missing or wrongly typed value falls back to CONTROL.
        val cameraState = intent?.getSerializableExtra("camera_state") as? CameraNavigationState ?: CameraNavigationState.CONTROL

        restoreBottomNavigation(cameraState)

        // restoreState adds a fragment only when the container is empty, so after a configuration
        // change the fragment brought back by the FragmentManager is kept; savedInstanceState is
        // preferred as the argument source.
        router.restoreState(
            cameraState,
            savedInstanceState ?: intent.extras
        )

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun initViewModelState() {
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)

        viewModel.eventsObservable.subscribe(::onEvent).disposeOnDestroy()

        intent?.extras?.let { param ->
            val uniqueId = getUniqueId(param)
            // Without a model neither view model is initialized, although getUniqueId has already
            // required the id.
            val model = getModel(param) ?: return@let

            deviceViewModel.initWithParams(uniqueId)
            viewModel.setupState(uniqueId, model)
        }
    }

    /**
     * While the stream or the device reports recording, the user must confirm stopping before the
     * base notification launch runs; the second callback only dismisses, so the launch is skipped.
     */
    override fun launchNotification() {
        val item = getDeviceItem()

        val shouldShowCloseDialog = streamController.isRecording()
                || item?.device?.recording == true

        if (!shouldShowCloseDialog) {
            super.launchNotification()
        } else {
            val dialog = StopCameraRecordDialog(this)
            dialog.initValue(
                {

                    // A recording flagged on the device is stopped through its CameraInteractor,
                    // and otherwise the stream controller's recording is stopped; if the
                    // interactor is not a CameraInteractor, nothing is stopped but the launch
                    // still proceeds.
                    if (item != null && item.device?.recording == true) {
                        (item.deviceInteractor as? CameraInteractor)?.stopRecord()
                    } else {
                        streamController.stopRecord()
                    }

                    dialog.dismiss()
                    super.launchNotification()

                },
                { dialog.dismiss() }
            )
            dialog.show()
        }
    }

    private fun onEvent(event: RecordsViewModel.Event) {
        when (event) {
            is RecordsViewModel.Event.GoTo -> goTo(event.navigationState)
            is RecordsViewModel.Event.GoToWithDialog -> goToWithDialog(event.navigationState)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.settings, menu)
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Only the settings item is handled, and the result of super is returned for every item;
     * getUniqueId runs for every item and throws if the extras lack the id.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val param = intent?.extras
        val uniqueId = getUniqueId(param)

        if (item.itemId == R.id.action_settings) {
            val deviceItem = getDeviceItem()

            val shouldShowCloseDialog = streamController.isRecording()
                    || deviceItem?.device?.recording == true

            if (!shouldShowCloseDialog) {
                Launcher.launchDeviceSettings(
                    this,
                    UIDevice.Type.CameraMotion,
                    uniqueId)
            } else {
                val dialog = StopCameraRecordDialog(this)
                dialog.initValue(
                    {

                        if (deviceItem != null && deviceItem.device?.recording == true) {
                            (deviceItem.deviceInteractor as? CameraInteractor)?.stopRecord()
                        } else {
                            streamController.stopRecord()
                        }

                        dialog.dismiss()

                        Launcher.launchDeviceSettings(
                            this,
                            UIDevice.Type.CameraMotion,
                            uniqueId)
                    },
                    { dialog.dismiss() }
                )
                dialog.show()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs for each non-null state from stateLiveData; the presets item is removed and the badge
     * created only on the first call, so a later change of isFixed leaves the menu as it is.
     */
    private fun renderState(state: RecordsViewModel.State) {

        if (!::badgeView.isInitialized) {
            // Removing the presets item shifts the later items down, so the badge goes at index 1
            // for fixed cameras and at index 2 otherwise.
            val index = if (state.isFixed) {
                findViewById<BottomNavigationView>(R.id.bnvCamera).menu.removeItem(R.id.action_camera_presets)

                1
            } else {
                2
            }
            badgeView = findViewById<BottomNavigationView>(R.id.bnvCamera).addBadgeToBottomNavigationView(index)
        }

        badgeView.setBadgeCount(state.count)

        supportActionBar?.title = state.deviceName
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaches onNavigationClick so the view no longer calls into this activity after destroy.
        findViewById<BottomNavigationView>(R.id.bnvCamera).setOnNavigationItemSelectedListener(null)

    }

    /**
     * Selects the tab without feeding it back as a click: setting selectedItemId calls the
     * selection listener, so the listener is removed first and restored at the end. RECORDS and
     * CLOSE both map to the records tab.
     */
    private fun restoreBottomNavigation(state: CameraNavigationState) {
        findViewById<BottomNavigationView>(R.id.bnvCamera).setOnNavigationItemSelectedListener(null)

        val actionId = when (state) {
            CameraNavigationState.CONTROL -> R.id.action_camera_controls
            CameraNavigationState.PRESET -> R.id.action_camera_presets
            else -> R.id.action_camera_records
        }

        findViewById<BottomNavigationView>(R.id.bnvCamera).let {
            // Skips the assignment when the tab is already selected.
            if (it.selectedItemId != actionId) {
                it.selectedItemId = actionId
            }
        }

        findViewById<BottomNavigationView>(R.id.bnvCamera).setOnNavigationItemSelectedListener(::onNavigationClick)
    }

    /**
     * Returns false so a tap does not move the selection by itself; the tab changes when the
     * resulting state is applied in goTo through restoreBottomNavigation.
     */
    private fun onNavigationClick(menu: MenuItem): Boolean {
        when (menu.itemId) {
            R.id.action_camera_controls -> viewModel.goTo(CameraNavigationState.CONTROL)
            R.id.action_camera_presets -> viewModel.goTo(CameraNavigationState.PRESET)
            // Only the records tab leaves the live view, so only it needs the stop-recording
            // confirmation; controls and presets switch directly.
            R.id.action_camera_records -> {
                val deviceItem = getDeviceItem()

                val shouldShowCloseDialog =
                    streamController.isRecording() || deviceItem?.device?.recording == true

                if (!shouldShowCloseDialog) {
                    viewModel.goTo(CameraNavigationState.RECORDS)
                } else {
                    val dialog = StopCameraRecordDialog(this)
                    dialog.initValue(
                        {

                            if (deviceItem != null && deviceItem.device?.recording == true) {
                                (deviceItem.deviceInteractor as? CameraInteractor)?.stopRecord()
                            } else {
                                streamController.stopRecord()
                            }

                            dialog.dismiss()
                            viewModel.goTo(CameraNavigationState.RECORDS)
                        },
                        { dialog.dismiss() }
                    )
                    dialog.show()
                }
            }
        }

        return false
    }

    /**
     * On confirmation, the view model's downloads are cleared before navigating to the requested
     * state.
     */
    private fun goToWithDialog(state: CameraNavigationState) {
        createInterruptDownloadingDialog(this) {
            viewModel.clearDownloads()
            goTo(state)
        }.show()
    }

    /**
     * CLOSE finishes the activity, after the stop-recording confirmation when recording. Any other
     * state is written into the intent so onCreate restores it after recreation, and then the tabs
     * and the router are updated.
     */
    private fun goTo(state: CameraNavigationState) {
        if (state == CameraNavigationState.CLOSE) {
            val deviceItem = getDeviceItem()

            val shouldShowCloseDialog = streamController.isRecording()
                    || deviceItem?.device?.recording == true

            if (!shouldShowCloseDialog) {
                finish()
            } else {
                val dialog = StopCameraRecordDialog(this)
                dialog.initValue(
                    {

                        if (deviceItem != null && deviceItem.device?.recording == true) {
                            (deviceItem.deviceInteractor as? CameraInteractor)?.stopRecord()
                        } else {
                            streamController.stopRecord()
                        }

                        dialog.dismiss()
                        finish()
                    },
                    { dialog.dismiss() }
                )
                dialog.show()
            }

        } else {
            intent?.putExtra("camera_state", state)
            restoreBottomNavigation(state)
            // The intent extras, now holding the new state, become the fragment arguments.
            router.changeState(state, intent.extras)
        }
    }

    /**
     * In landscape, Back only forces portrait; only in portrait does it request CLOSE from the
     * view model.
     */
    override fun onBackPressed() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            viewModel.goTo(CameraNavigationState.CLOSE)
        }
    }

    /**
     * Null until DeviceViewModel has a state; in that case only streamController decides whether
     * recording is active.
     */
    private fun getDeviceItem(): DeviceItem? {
        return deviceViewModel.currentState?.item
    }
}
