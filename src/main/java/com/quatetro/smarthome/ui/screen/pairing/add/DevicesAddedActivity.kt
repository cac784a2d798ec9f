/*
 * Shows the devices just added during pairing so the user can rename them, pick rooms and images,
 * or reset them, then confirm with Done. start packs device ids, known sensor ids, an endpoint id
 * and a title resource into the intent. onCreate reads them back, passes them to the view model
 * through initState and connects adapter callbacks to view-model calls. Each emitted State goes
 * through renderState, which refreshes the list, shows or hides a blocking loading dialog, enables
 * Done only when every name is valid and opens the main screen once adding finishes. One-off
 * events from eventsObservable become snackbars.
 */
package com.quatetro.smarthome.ui.screen.pairing.add

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Button
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.QuatetroProgressView
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedViewModel.Event
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedViewModel.State
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.sheets.RoomsBottomSheet
import com.quatetro.smarthome.utils.extraInt
import com.quatetro.smarthome.utils.extraStringNotNull
import com.quatetro.smarthome.utils.extraStringsNotNull
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import javax.inject.Inject

class DevicesAddedActivity : AbsMvvmActivity<DevicesAddedViewModel>() {

    companion object {

        private const val KEY_DEVICES = "KEY_DEVICES"
        private const val KEY_ENDPOINT = "KEY_ENDPOINT"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_KNOWN_SENSOR_IDS = "KEY_KNOWN_SENSOR_IDS"

        /**
         * title defaults to the same string resource that titleRes falls back to when the extra is
         * absent.
         */
        fun start(
            activity : Activity,
            deviceIds: List<String>,
            knownSensorIds: List<String>,
            endpointId: String,
            title: Int = R.string.detectedsensorslist_device_added_successfully
        ) {
            val intent = Intent(activity, DevicesAddedActivity::class.java)
                .apply {
                    // If this screen is already on the back stack, the screens above it are
                    // cleared and that instance is replaced by a fresh one instead of a second copy being stacked.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // Both id lists travel as String arrays under keys that the devices and
                    // knownSensorIds properties read back.
                    putExtra(KEY_DEVICES, deviceIds.toTypedArray())
                    putExtra(KEY_ENDPOINT, endpointId)
                    putExtra(KEY_TITLE, title)
                    putExtra(KEY_KNOWN_SENSOR_IDS, knownSensorIds.toTypedArray())
                }
            activity.startActivity(intent)
        }
    }

    /**
     * These delegates read the launching intent's extras, so they are only valid once the activity
     * has its intent.
     */
    private val devices by extraStringsNotNull(KEY_DEVICES)
    private val endpointId by extraStringNotNull(KEY_ENDPOINT)
    private val titleRes by extraInt(KEY_TITLE, R.string.detectedsensorslist_device_added_successfully)
    private val knownSensorIds by extraStringsNotNull(KEY_KNOWN_SENSOR_IDS)

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    /**
     * Lazy because imageLoader is injected only after initializeInjection runs.
     */
    private val adapter by lazy { AddDeviceAdapter(imageLoader) }

    private var loadingDialog: AppCompatDialog? = null
    private var snackbar: Snackbar? = null

    private var roomsBottomSheet: RoomsBottomSheet? = null

    override fun provideViewModelClass(): Class<DevicesAddedViewModel> = DevicesAddedViewModel::class.java

    override fun provideLayoutResId(): Int = R.layout.activity_devices_added

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        deviceDelegate.setup(this, uniqueId = endpointId)

        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setTitle(titleRes)

        findViewById<Button>(R.id.btAddedDeviceDone).setOnClickListener {
            viewModel.addDevice()
        }

        // State observation is registered after initState, so the first render uses the
        // initialised device list.
        viewModel.initState(devices, knownSensorIds, endpointId)

        observeLiveDataNullSafety(viewModel.stateLiveData) {
            renderState(it)
        }

        viewModel.eventsObservable
            .subscribe(this::handleEvents)
            .disposeOnDestroy()

        findViewById<RecyclerView>(R.id.rvAddDevice).apply {
            layoutManager = LinearLayoutManager(this@DevicesAddedActivity)
            adapter = this@DevicesAddedActivity.adapter

            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

        // Request code 3 is the one onActivityResult matches, and the device id is passed as the
        // launcher key.
        adapter.deviceImageListener = { uiDevice ->
            Launcher.launchSelectImageActivityForResult(
                this,
                3,
                uiDevice.imageUri?.let { Uri.parse(it) },
                key = uiDevice.device.id
            )
        }
        adapter.deviceRoomListener = {
            openRoomsBottomSheet(it)
        }
        adapter.deviceNameChangeListener = { id, name ->
            viewModel.onDeviceNameInput(name, id)
        }
        adapter.deviceResetClickListener = {
            viewModel.resetDevice(it)
        }
    }

    private fun handleEvents(event: Event) {
        when (event) {
            is Event.UnknownError -> handleUnknownError()
            is Event.ResetSensorSuccess -> handleResetSensorSuccess()
            is Event.ErrorEvent -> handleError(event.message)
        }
    }

    private fun handleUnknownError() {
        // A snackbar that is already visible is left alone, so a burst of errors shows only the
        // first.
        if (snackbar?.isShown == true) return

        snackbar = Snackbar.make(findViewById(R.id.root), R.string.common_error_something_went_wrong, Snackbar.LENGTH_SHORT)
        snackbar?.show()
    }

    private fun handleResetSensorSuccess() {
        // Unlike the error handlers, a success message replaces any snackbar that is currently
        // visible.
        if (snackbar?.isShown == true) {
            snackbar?.dismiss()
        }

        snackbar = Snackbar.make(findViewById(R.id.root), R.string.detectedsensorslist_sensor_reset_success, Snackbar.LENGTH_SHORT)
        snackbar?.show()
    }

    private fun handleError(error: String) {
        if (snackbar?.isShown == true) return

        snackbar = Snackbar.make(findViewById(R.id.root), error, Snackbar.LENGTH_SHORT)
        snackbar?.show()
    }

    /**
     * Runs on every state emission, so renderProgress may show the dialog just before finishAdd
     * dismisses it and leaves.
     */
    private fun renderState(state: State) {
        adapter.updateItems(state.devices)

        renderProgress(state)

        if (state.finishAdd) {
            loadingDialog?.dismiss()
            loadingDialog = null

            // open the main screen
            Launcher.openMainScreen(this)
        } else {
            renderDone(state)
        }
    }

    private fun renderProgress(state: State) {
        if (state.progress) {
            showLoadingDialog()
        } else {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    private fun openRoomsBottomSheet(device: UIDevice) {
        // Stored so dismissRoomsBottomSheet can close it; choosing a room closes the sheet first
        // and then reports the room for this device.
        roomsBottomSheet = RoomsBottomSheet(this, device.roomId).also {
            it.onSelectListener = { selectedRoomId, _ ->
                dismissRoomsBottomSheet()

                viewModel.onDeviceRoomChange(selectedRoomId, device.id)
            }
        }

        roomsBottomSheet?.show()
    }

    private fun dismissRoomsBottomSheet() {
        roomsBottomSheet?.dismiss()
        roomsBottomSheet = null
    }

    private fun renderDone(state: State) {
        // allOk is true when no device has nameValid false; for example, names [valid, invalid]
        // give false and an empty list gives true.
        val allOk = state.devices.firstOrNull { !it.nameValid } == null

        findViewById<Button>(R.id.btAddedDeviceDone)
            .apply {
                // Both flags are set, so a disabled button neither looks active nor accepts
                // clicks.
                isClickable = allOk
                isEnabled = allOk
            }
    }

    private fun showLoadingDialog() {
        // Repeated progress states would otherwise stack several dialogs on top of each other.
        if (loadingDialog?.isShowing == true) return

        loadingDialog = AppCompatDialog(this, R.style.FullScreenDialogStyleDim).apply {
            setContentView(R.layout.dialog_loading)

            findViewById<QuatetroProgressView>(R.id.pvLoginProgress)?.runLoadingAnimation()
            // The back key is consumed, so the dialog cannot be cancelled by the user while work
            // is in progress.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    true
                } else {
                    false
                }
            }
        }

        loadingDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                3 -> {
                    val returnedImageUri = data.data
                    val launcherKey = data.extras?.getString("LAUNCHER_KEY")!!

                    // The image URI is passed as a string, or as null when the result carries no
                    // data URI, together with the key from the result extras.
                    viewModel.setImageUri(returnedImageUri?.toString(), launcherKey)
                }
            }
        }
    }

    override fun onBackPressed() {
        // no back button allowed here
    }
}
