/*
 * Shows newly provisioned devices so the user can rename them, choose a room and an image for
 * each, then confirm adding them. Device ids come from the fragment arguments and go to the view
 * model, and the screen is redrawn from the view model's state LiveData. One-off errors come on a
 * separate event stream and appear as a snackbar. Image picking leaves through an
 * activity-for-result launch and returns through onActivityResult. Once the state reports
 * finishAdd, the fragment moves on to the main screen or to the hazard devices screen.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AppCompatDialog

import com.google.android.material.snackbar.Snackbar
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesActivity
import com.quatetro.smarthome.ui.screen.provision.flowActionListener
import com.quatetro.smarthome.ui.screen.sheets.LocationsBottomSheet
import com.quatetro.smarthome.ui.screen.sheets.RoomsBottomSheet
import com.quatetro.smarthome.utils.observeLiveDataNullSafety

import kotlinx.android.synthetic.main.dialog_loading.pvLoginProgress
import kotlinx.android.synthetic.main.fragment_devices_added.*

import javax.inject.Inject

class ConfigureNewDevicesFragment : AbsMvvmFragment<ConfigureNewDeviceViewModel>() {

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Non-null only while a loading dialog is up; it is reset to null on dismissal so the next
     * showLoadingDialog builds a fresh dialog.
     */
    private var loadingDialog: AppCompatDialog? = null

    /**
     * Kept so that a second error does not stack another snackbar while one is still visible.
     */
    private var snackbar: Snackbar? = null

    private var roomsBottomSheet: RoomsBottomSheet? = null

    /**
     * Lazy, so the adapter is built on first use instead of at construction, when the lateinit
     * imageLoader may not yet be injected.
     */
    private val adapter by lazy { AddDeviceAdapter(imageLoader) }

    /**
     * On a missing argument it reports the failure through flowActionListener and returns null, so
     * onViewCreated skips initState.
     */
    private fun getDevices(): List<String>? {
        val devices = arguments?.getStringArrayList("new_devices_ids")
        if (devices == null) {
            flowActionListener.failedToInit(IllegalArgumentException("new_devices_ids is required"))
            return null
        }
        return devices
    }

    override fun provideLayoutResId(): Int {
        return R.layout.fragment_devices_added
    }

    override fun provideViewModelClass(): Class<ConfigureNewDeviceViewModel> {
        return ConfigureNewDeviceViewModel::class.java
    }

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
        // The subscription is tied to the fragment's destroy, so events stop reaching a destroyed
        // fragment.
        disposeOnDestroy(viewModel.eventsObservable.subscribe(::handleEvents))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btAddedDeviceDone.clickCallback = { viewModel.addDevice() }

        rvAddDevice.apply {
            this.adapter = this@ConfigureNewDevicesFragment.adapter
            this@ConfigureNewDevicesFragment.adapter.apply {
                // Request code 3 must match the branch in onActivityResult; the device id is
                // passed as the launcher key and read back from the result extras, so the chosen
                // image is routed to the right device.
                deviceImageListener = { uiDevice ->
                    val deviceId = uiDevice.device.id
                    Launcher.launchSelectImageActivityForResult(
                        this@ConfigureNewDevicesFragment,
                        3,
                        uiDevice.imageUri?.let { Uri.parse(it) },
                        key = deviceId
                    )
                }
                deviceRoomListener = { openRoomsBottomSheet(it) }
                deviceNameChangeListener = { deviceId, newName -> viewModel.onDeviceNameInput(newName, deviceId) }

                locationChangeListener = { openLocationsBottomSheet() }
            }
        }

        getDevices()?.let {
            viewModel.initState(it)
        }
    }

    private fun handleEvents(event: ConfigureNewDeviceViewModel.Event) {
        when (event) {
            is ConfigureNewDeviceViewModel.Event.UnknownError -> handleUnknownError()
            is ConfigureNewDeviceViewModel.Event.ErrorEvent -> handleError(event.message)
        }
    }

    private fun handleUnknownError() {
        if (snackbar?.isShown == true) return
        // If a snackbar is already shown this returns early, so only the first of several rapid
        // errors is displayed.
        snackbar = Snackbar.make(root, R.string.common_error_something_went_wrong, Snackbar.LENGTH_SHORT)
            .also { it.show() }
    }

    private fun handleError(error: String) {
        if (snackbar?.isShown == true) return
        snackbar = Snackbar.make(root, error, Snackbar.LENGTH_SHORT).also { it.show() }
    }

    private fun renderState(state: ConfigureNewDeviceViewModel.State) {
        adapter.updateItems(state.devices)
        renderProgress(state)
        btAddedDeviceDone.clickCallback = { viewModel.addDevice() }
        // With no hazard devices, finishing ends the flow, so the button reads Done; otherwise it
        // reads Next because the hazard devices screen follows.
        if (state.hazardDevices.isEmpty()) {
            btAddedDeviceDone.title = getString(R.string.common_button_done)
        } else {
            btAddedDeviceDone.title = getString(R.string.common_button_next)
        }
        btAddedDeviceDone.setState(state.buttonProgress)
        // The loading dialog is dismissed before navigating so it does not stay attached to the
        // screen being left.
        if (state.finishAdd) {
            loadingDialog?.dismiss()
            loadingDialog = null
            if (state.hazardDevices.isEmpty()) {
                Launcher.openMainScreen(requireActivity())
            } else {
                // The hazard screen gets the endpointId of the first device only; with an empty
                // list or a null endpointId nothing is launched.
                state.devices.firstOrNull()?.device?.endpointId?.apply {
                    Launcher.launchHazardDevicesActivity(
                        requireContext(),
                        HazardDevicesActivity.Source.PROVISION,
                        this
                    )
                }
            }
        }
    }

    private fun renderProgress(state: ConfigureNewDeviceViewModel.State) {
        if (state.progress) {
            showLoadingDialog()
        } else {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    private fun openRoomsBottomSheet(uiDevice: UIDevice) {
        // Stored in a field so the select listener can close it through dismissRoomsBottomSheet
        // before passing the room change to the view model.
        roomsBottomSheet = RoomsBottomSheet(requireContext(), uiDevice.roomId)
            .apply {
                onSelectListener = { roomId, _ ->
                    dismissRoomsBottomSheet()
                    this@ConfigureNewDevicesFragment.viewModel.onDeviceRoomChange(roomId, uiDevice.id)
                }
            }
        roomsBottomSheet?.show()
    }

    @Deprecated("Deprecated due to change requirements")
    private fun openLocationsBottomSheet() {
        LocationsBottomSheet(requireContext(), false).apply {
            onSelectListener = { locationId, _ ->
                dismiss()
                this@ConfigureNewDevicesFragment.viewModel.changeLocation(locationId)
            }
            show()
        }
    }

    private fun dismissRoomsBottomSheet() {
        roomsBottomSheet?.dismiss()
        roomsBottomSheet = null
    }

    private fun showLoadingDialog() {
        // Repeated progress states would otherwise stack a new dialog on every render.
        if (loadingDialog?.isShowing == true) return

        val dialog = AppCompatDialog(requireContext(), R.style.FullScreenDialogStyleDim).apply {
            setContentView(R.layout.dialog_loading)
            pvLoginProgress.runLoadingAnimation()
            // Swallow the back key so the loading dialog can't be cancelled
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
        loadingDialog = dialog
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks and results without data are ignored, so the stored image stays as it
        // was.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        when (requestCode) {
            3 -> {
                val imageUri = data.data
                // The non-null assertion throws if a result for code 3 comes back without the key.
                val deviceId = data.extras?.getString("LAUNCHER_KEY")!!
                viewModel.setImageUri(imageUri?.toString(), deviceId)
            }
        }
    }
}
