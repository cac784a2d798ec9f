/*
 * Shows the detail screen of a two-channel mini relay. onCreate reads the device's unique id from
 * the intent extras and passes it to the delegate and the view model. renderState then draws each
 * state: every channel row is shown or hidden by its enabled flag and filled from the device's
 * per-channel fields. A switch tap calls switchChannel on the state's interactor, with true for
 * channel 1 and false for channel 2. An info tap opens the no-power sheet, and history and
 * settings taps navigate using the current state.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.minirelay

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.core.devices.MiniRelayInteractor
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.info.channel1
import com.quatetro.smarthome.models.device.info.channel1Available
import com.quatetro.smarthome.models.device.info.channel1Enabled
import com.quatetro.smarthome.models.device.info.channel1Loading
import com.quatetro.smarthome.models.device.info.channel1Name
import com.quatetro.smarthome.models.device.info.channel2
import com.quatetro.smarthome.models.device.info.channel2Available
import com.quatetro.smarthome.models.device.info.channel2Enabled
import com.quatetro.smarthome.models.device.info.channel2Loading
import com.quatetro.smarthome.models.device.info.channel2Name
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.activity_mini_relay_details.*
import java.util.Locale
import javax.inject.Inject

class MiniRelayDetailsActivity : StatefulActivity<DeviceViewModel.State, DeviceInteractor.Event, DeviceViewModel>() {

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    /**
     * Holds the last sheet opened, so that showInfoBottomSheet can refuse to open a second one
     * while it is still showing.
     */
    private var noVoltageBottomSheet: NoVoltageInfoBottomSheet? = null

    override var showBell = true

    override fun provideLayoutResId() = R.layout.activity_mini_relay_details

    override fun provideViewModelClass() = DeviceViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = ""

        dcvHistory.setOnClickListener {
            // currentState is null until the view model has a state, and the tap does nothing in
            // that case.
            viewModel.currentState?.let {
                Launcher.launchDeviceHistory(this, it.item.device.id)
            }
        }

        dcvChannel1.infoCallback = {
            showInfoBottomSheet()
        }

        dcvChannel2.infoCallback = {
            showInfoBottomSheet()
        }

        // true switches the first channel, false the second
        dcvChannel1.switchCallback = {
            viewModel.currentState?.item?.deviceInteractor.let {
                // let runs even when the safe-call chain yields null, so this type check rejects a
                // null interactor as well as any interactor that is not a MiniRelayInteractor.
                if (it is MiniRelayInteractor) {
                    it.switchChannel(true)
                }
            }
        }

        dcvChannel2.switchCallback = {
            viewModel.currentState?.item?.deviceInteractor.let {
                if (it is MiniRelayInteractor) {
                    it.switchChannel(false)
                }
            }
        }

        // This throws if the extra is missing, so the activity must be started with the bundle
        // from createBundleParams; the key must match the one used there.
        val uniqueId = intent.extras?.getString("KEY_UNIQUE_ID")!!
        deviceDelegate.setup(this, uniqueId)
        viewModel.initWithParams(uniqueId)
    }

    private fun showInfoBottomSheet() {
        // Repeated info taps do not stack sheets. Once the sheet has been dismissed, the next tap
        // replaces it with a new instance.
        if (noVoltageBottomSheet?.isShowing == true) {
            return
        }
        noVoltageBottomSheet = NoVoltageInfoBottomSheet(this).apply {
            show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> {
                viewModel.currentState?.let {
                    // After launching settings, the call still falls through to the superclass
                    // result.
                    Launcher.launchDeviceSettings(this, it.item.device.type, it.item.device.uniqueId)
                }
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * For each enabled channel, the subtitle is the channel label, plus ", no power" in lowercase
     * when that channel lacks power. The switch is enabled only when the channel has power and the
     * whole device is available, while the info button appears only when the channel lacks power.
     * The background is perl only when the channel is on, powered and available. For example, a
     * channel that is on while the device is unavailable gets a gray background but still shows
     * the voltage icon.
     */
    override fun DeviceViewModel.State.renderState() = with(item.device) {
        scrollView.visible()
        toolbar.title = name
        toolbar.subtitle = roomName
        dvContent.device = this
        if (channel1Enabled) {
            dcvChannel1.visible()
            var statusText = getString(R.string.mini_relay_channel_1)
            if (!channel1Available) {
                statusText += (", " + getString(R.string.mini_relay_no_power).lowercase(Locale.getDefault()))
            }
            dcvChannel1.progress = channel1Loading
            dcvChannel1.switch = channel1
            // A null custom name falls back to the default channel label.
            dcvChannel1.titleText = channel1Name ?: getString(R.string.mini_relay_channel_1)
            dcvChannel1.switchAvailable = channel1Available && available
            dcvChannel1.infoAvailable = !channel1Available
            dcvChannel1.setIconBg(if (channel1Available && available && channel1) R.color.perl else R.color.gray)
            dcvChannel1.setIcon(if (channel1) R.drawable.ic_voltage else R.drawable.ic_voltage_off)
            dcvChannel1.subtitleText = statusText
            dcvChannel1.render()
        } else {
            dcvChannel1.gone()
        }
        if (channel2Enabled) {
            dcvChannel2.visible()
            var statusText = getString(R.string.mini_relay_channel_2)
            if (!channel2Available) {
                statusText += (", " + getString(R.string.mini_relay_no_power).lowercase(Locale.getDefault()))
            }
            dcvChannel2.progress = channel2Loading
            dcvChannel2.switch = channel2
            dcvChannel2.titleText = channel2Name ?: getString(R.string.mini_relay_channel_2)
            dcvChannel2.switchAvailable = channel2Available && available
            dcvChannel2.infoAvailable = !channel2Available
            dcvChannel2.setIconBg(if (channel2Available && available && channel2) R.color.perl else R.color.gray)
            dcvChannel2.setIcon(if (channel2) R.drawable.ic_voltage else R.drawable.ic_voltage_off)
            dcvChannel2.subtitleText = statusText
            dcvChannel2.render()
        } else {
            dcvChannel2.gone()
        }
        // The divider shows only when both channels are enabled. For flags true and false, !true
        // or !false gives true, so the divider is gone.
        channelsDivider.setGone(!channel1Enabled or !channel2Enabled)
        // Unit is the value of the with block, which makes renderState's expression body return
        // Unit.
        Unit
    }

    override fun handleEvent(event: DeviceInteractor.Event) {
        when (event) {
            is DeviceInteractor.Event.SomethingWentWrong -> {
                snackBar.show(root, R.string.common_error_something_went_wrong)
            }
        }
    }

    companion object {
        /**
         * Builds the extras that onCreate reads back under the same key.
         */
        fun createBundleParams(uniqueId: String) = Bundle().apply {
            putString("KEY_UNIQUE_ID", uniqueId)
        }
    }
}
