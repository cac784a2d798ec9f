/*
 * Lets the user choose how to supply device data during provisioning: scan a QR code or type the
 * data by hand. Button taps either go straight to manual entry or pass through the view model. The
 * view model emits events that this fragment turns into opening the scanner, a camera permission
 * request or manual entry. A successful scan returns through onActivityResult. It then forwards
 * the scanned id and password to the next flow step, or falls back to manual entry when the
 * scanner asks for a redirect.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.selectdevicedatasource

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.DescriptionPointView
import com.quatetro.smarthome.ui.screen.provision.flowActionListener
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.updateBundleForManualEnter
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.updateBundleMoveNext
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible
import com.tbruyelle.rxpermissions2.RxPermissions

import org.jetbrains.anko.setTextResource

class SelectDeviceDataObtainWayFragment : AbsMvvmFragment<SelectDeviceDataSourceViewModel>() {

    /**
     * Null when there are no arguments or no "device_type" key, in which case the router-specific
     * texts below are skipped.
     */
    private fun getDeviceType() = arguments?.getString("device_type")

    override fun provideViewModelClass() = SelectDeviceDataSourceViewModel::class.java

    override fun provideLayoutResId() = R.layout.activity_select_device_data

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Manual entry bypasses the view model, while scanning goes through it so the camera
        // permission can be checked first.
        requireView().findViewById<Button>(R.id.btnEneterManual).setOnClickListener { openManualEnterScreen() }
        requireView().findViewById<Button>(R.id.btnScanQRCode).setOnClickListener { viewModel.scanQrCode() }

        // Only DeviceType.Router changes the screen; any other type keeps the title, description
        // points and visibility defined in the layout.
        getDeviceType()?.let { typeName ->
            when (typeName.parseType()) {
                DeviceType.Router -> {
                    requireView().findViewById<TextView>(R.id.tvTitle)
                        .setTextResource(R.string.provisioning_select_data_obtain_router_title)
                    requireView().findViewById<DescriptionPointView>(R.id.dpvFirst)
                        .setText(getString(R.string.provisioning_select_data_obtain_router_descr_1))
                    requireView().findViewById<DescriptionPointView>(R.id.dpvSecond)
                        .setText(getString(R.string.provisioning_select_data_obtain_router_descr_2))
                    requireView().findViewById<DescriptionPointView>(R.id.dpvThird)
                        .setText(getString(R.string.provisioning_select_data_obtain_router_descr_3))
                    requireView().findViewById<DescriptionPointView>(R.id.dpvFourth)
                        .setText(getString(R.string.provisioning_select_data_obtain_router_descr_4))
                    requireView().findViewById<DescriptionPointView>(R.id.dpvFifth)
                        .setText(getString(R.string.provisioning_select_data_obtain_router_descr_5))

                    // The fourth and fifth points are shown explicitly for routers; for other
                    // types their visibility is whatever the layout sets.
                    requireView().findViewById<DescriptionPointView>(R.id.dpvFourth).visible()
                    requireView().findViewById<DescriptionPointView>(R.id.dpvFifth).visible()
                }
            }
        }

        // Events go through a PublishSubject, which does not replay, so this must run before the
        // view model can emit anything the fragment needs to see.
        viewModel.subscribeForEvents(::onEvent)

        requireView().findViewById<Toolbar>(R.id.toolbar).gone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed scan returns here, leaving the user on this screen to try again.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_SCAN_QR -> {
                if (data != null) processQrCodeResult(data)
            }
        }
    }

    private fun processQrCodeResult(data: Intent) {
        // A true "redirect" extra takes precedence over any scanned id and password and sends the
        // user to manual entry.
        if (data.getBooleanExtra("redirect", false)) {
            openManualEnterScreen()
        } else {
            val (id, password) = data.getStringExtra("device_id") to data.getStringExtra("device_password")
            // Both values are required; if either extra is missing, nothing happens and the user
            // stays on this screen.
            if (id != null && password != null) {
                flowActionListener.moveNext(this, updateBundleMoveNext(arguments, id, password))
            }
        }
    }

    private fun onEvent(event: SelectDeviceDataSourceViewModel.Event) {
        when (event) {
            is SelectDeviceDataSourceViewModel.Event.OpenScanQrCodeScreen -> {
                Launcher.Provision.startScanQrForResult(this, REQUEST_CODE_SCAN_QR)
            }

            is SelectDeviceDataSourceViewModel.Event.OpenEnterCodeScreen -> {
                openManualEnterScreen()
            }

            is SelectDeviceDataSourceViewModel.Event.AskCameraPermission -> {
                requestCameraPermission()
            }
        }
    }

    /**
     * If the permission stream fails, doOnError first reports a denial, so the view model emits
     * OpenEnterCodeScreen, and the error is then passed to defaultHandleException. For example, a
     * refused dialog yields false, which leads to manual entry.
     */
    private fun requestCameraPermission() {
        RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .doOnError { onCameraPermissionResult(false) }
            .subscribe(
                {
                    onCameraPermissionResult(it)
                },
                {
                    defaultHandleException(it)
                }
            )
            .disposeOnDestroy()
    }

    private fun onCameraPermissionResult(allow: Boolean) {
        viewModel.onCameraPermissionResult(allow)
    }

    private fun openManualEnterScreen() {

        // Shared by the manual button, the scanner's redirect and a denied camera permission.
        flowActionListener.moveInternal(this, updateBundleForManualEnter(arguments))
    }

    companion object {

        /**
         * Matched in onActivityResult to recognise the scanner's result.
         */
        private const val REQUEST_CODE_SCAN_QR = 4
    }
}
