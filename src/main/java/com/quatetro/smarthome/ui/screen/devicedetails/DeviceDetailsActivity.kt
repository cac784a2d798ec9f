/*
 * Shows one device's details, keyed by a unique id passed in the launch extras. onCreate reads
 * that id, hands it to the view model and the device delegate, and wires click handlers that read
 * the current state only when clicked. Creating the options menu stores it and asks the view model
 * to refresh, so renderState runs again once the menu exists. renderState fills the toolbar and
 * content views, then shows either the menu's add-device action or the inline add-device group,
 * depending on device type and availability.
 */
package com.quatetro.smarthome.ui.screen.devicedetails

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.quatetro.domain.models.location.DeviceConfig
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.SirenOverlayView
import com.quatetro.smarthome.ui.screen.redatom.RedAtomArgs
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_device_details.*

class DeviceDetailsActivity : StatefulActivity<DeviceViewModel.State, DeviceInteractor.Event, DeviceViewModel>() {

    companion object {
        const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"

        /**
         * Returns false when the intent has no extras or lacks the key. Check this before
         * launching, because onCreate forces the id to be non-null.
         */
        fun canLaunch(intent: Intent): Boolean {
            return intent.extras?.containsKey(KEY_UNIQUE_ID) ?: false
        }

        /**
         * The key written here must match the one onCreate reads.
         */
        fun createBundleParams(uniqueId: String): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_UNIQUE_ID, uniqueId)
            return bundle
        }
    }

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    // Null until onCreateOptionsMenu runs, so any render before that skips the menu updates.
    private var menu: Menu? = null

    // Built lazily, first used in onCreate, and given each rendered device.
    private val sirenOverlayView by lazy { SirenOverlayView(this) }
    override var showBell: Boolean = true

    override fun provideViewModelClass(): Class<DeviceViewModel> {
        return DeviceViewModel::class.java
    }

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Throws if the screen is launched without the id.
        val uniqueId = intent.extras?.getString(KEY_UNIQUE_ID)!!
        viewModel.initWithParams(uniqueId)
        deviceDelegate.setup(this@DeviceDetailsActivity, uniqueId)

        // If no state has arrived yet, the click does nothing.
        btnGatewayView.setOnClickListener {
            viewModel.currentState?.item?.device?.let {
                Launcher.launchDeviceSensorsActivity(this@DeviceDetailsActivity, it.id)
            }
        }

        bcvHistory.setOnClickListener {
            viewModel.currentState?.item?.device?.id?.let {
                Launcher.launchDeviceHistory(this@DeviceDetailsActivity, it)
            }
        }

        dvContent.addAdditionalViews(sirenOverlayView)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.settings, menu)
        menuInflater.inflate(R.menu.add_device, menu)
        this.menu = menu
        // Re-renders the current state so the add-device item's visibility and enabled flag are
        // applied now that the menu exists.
        viewModel.refreshState()

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        viewModel.currentState?.item?.let {
            // Both checks run independently, and every selection still reaches super. Nothing
            // happens while there is no state.
            if (item.itemId == R.id.action_settings) {
                Launcher.launchDeviceSettings(
                    this@DeviceDetailsActivity,
                    it.device.type,
                    it.device.uniqueId
                )
            }

            // Repeats the availability check, matching the enabled flag set in renderState.
            if (item.itemId == R.id.action_add_device && it.device.available) {
                Launcher.launchSelectCategoryActivity(
                    this@DeviceDetailsActivity, RedAtomArgs(
                        deviceId = it.device.id
                    )
                )
            }
        }


        return super.onOptionsItemSelected(item)
    }

    override fun DeviceViewModel.State.renderState() {
        val device = item.device

        scrollView.visible()
        toolbar.title = device.name
        toolbar.subtitle = device.roomName
        dvContent.device = device
        sirenOverlayView.device = device

        // RedAtom devices get the add-device menu action instead of the inline group. Other
        // devices hide the action and show the group.
        if (item.device.type == UIDevice.Type.RedAtom) {
            menu?.findItem(R.id.action_add_device)?.apply {
                isVisible = true
                isEnabled = device.available
            }

            addDeviceGroup.gone()
        } else {
            menu?.findItem(R.id.action_add_device)?.isVisible = false
            addDeviceGroup.visible()
        }

        // Formats device.count into the gateway devices label.
        tvDeviceSensorsCount.text = getString(R.string.devicedetails_gateway_devices, device.count)

        // An available device gets full opacity and a pairing launch. Otherwise both views dim to
        // 0.38 and the listener is removed.
        btnAddDevice.isClickable = device.available
        if (device.available) {
            btnAddDevice.alpha = 1f
            addImageView.alpha = 1f
            btnAddDevice.setOnClickListener {
                Launcher.launchPairing(
                    this@DeviceDetailsActivity,
                    device.endpointId,
                    device.id,
                    model = null,
                    zwave = (device.configuration as? DeviceConfig.Router)?.zWave ?: false
                )
            }
        } else {
            btnAddDevice.alpha = 0.38f
            addImageView.alpha = 0.38f
            btnAddDevice.setOnClickListener(null)
        }
    }

    override fun provideLayoutResId(): Int {
        return R.layout.activity_device_details
    }
}
