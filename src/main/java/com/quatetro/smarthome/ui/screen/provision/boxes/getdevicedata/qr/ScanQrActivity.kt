/*
 * Shows a camera QR scanner, sends each decoded text to the view model for parsing, and finishes
 * with the parsed device fields or a redirect flag as its result. The capture manager is created
 * in initViews and then follows the activity's pause, destroy and state-saving callbacks, while
 * onResume restarts it instead of only resuming it.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr

import android.content.Intent
import android.os.Bundle
import com.quatetro.domain.models.provision.DeviceData
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import kotlinx.android.synthetic.main.activity_scan_qr_code.*

class ScanQrActivity : AbsMvvmActivity<ScanQrViewModel>() {

    // Extra keys of the result intent that the caller reads.
    companion object {
        const val DATA_DEVICE_ID = "device_id"
        const val DATA_DEVICE_WIFI_SSID = "device_wifi_ssid"
        const val DATA_DEVICE_PASSWORD = "device_password"

        /**
         * True only when the user chose manual entry, in which case no device extras are set.
         */
        const val DATA_REDIRECT = "redirect"
    }

    // Set in initViews, which onCreate calls first, so the lifecycle overrides below can use it.
    private lateinit var capture: QRCaptureManager

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun provideViewModelClass(): Class<ScanQrViewModel> = ScanQrViewModel::class.java

    override fun provideLayoutResId(): Int = R.layout.activity_scan_qr_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews(savedInstanceState)
        observeViewModel()
    }

    fun initViews(savedInstanceStance: Bundle?) {
        toolbar.setPadding(0, toolbar.paddingTop, 10, toolbar.paddingBottom)
        setSupportActionBar(toolbar)
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.scanqrcode_title)
        }

        // The callback restarts the scanner before parsing, so scanning is already rearmed while
        // the parse runs and after it fails.
        capture = QRCaptureManager(this, dbvScannerView) {
            capture.restart()
            viewModel.parseData(it)
        }
        capture.initializeFromIntent(intent, savedInstanceStance)

        btEnterManually.setOnClickListener {
            viewModel.openEnterCodeManually()
        }
    }

    // Restarting instead of plainly resuming also rearms decoding each time the screen returns to
    // the foreground.
    override fun onResume() {
        super.onResume()
        capture.restart()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    private fun observeViewModel() {
        viewModel.eventsObservable
            .subscribe(
                this::onEvent,
                this::defaultHandleException
            )
            .disposeOnDestroy()
    }

    private fun onEvent(event: ScanQrViewModel.Event) {
        when (event) {
            is ScanQrViewModel.Event.Result        -> finishWithSetResult(event.data)
            is ScanQrViewModel.Event.OpenEnterCodeScreen -> finishWithSetResult(redirect = true)
            // A failed parse is ignored; the scanner has already been restarted
            is ScanQrViewModel.Event.DeviceDataParsedFailed -> {}
        }
    }

    // Both paths return RESULT_OK. A Result event carries the three device extras with redirect
    // false, and the manual-entry path carries only redirect true.
    private fun finishWithSetResult(data: DeviceData? = null, redirect: Boolean = false) {
        val intent = Intent()
        if (data != null) {
            intent.putExtra(DATA_DEVICE_ID, data.deviceId)
            intent.putExtra(DATA_DEVICE_WIFI_SSID, data.wifiSSID)
            intent.putExtra(DATA_DEVICE_PASSWORD, data.wifiPassword)
        }
        intent.putExtra(DATA_REDIRECT, redirect)
        setResult(RESULT_OK, intent)
        finish()
    }
}
