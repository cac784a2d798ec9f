/*
 * Shows the details screen of one Z-Wave power plug, identified by an id read from the launch
 * intent. onCreate passes that id to the scenarios cell, the device delegate and the view model.
 * It also wires the toolbar, the history, energy and power cells, and a status switch that asks
 * the device's interactor to toggle the plug. renderState fills the toolbar, the device views, the
 * switch and the power and energy cells from the view model's state, and does nothing while the
 * device has no Z-Wave power plug info. Interactor events are shown against the root layout using
 * the base class's snack bar.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.core.devices.handle
import com.quatetro.smarthome.core.devices.PowerPlugZwaveInteractor
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.progress
import com.quatetro.smarthome.models.device.info.alarm
import com.quatetro.smarthome.models.device.info.powerPlugZwaveInfo
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.DeviceDefaultView
import com.quatetro.smarthome.ui.customview.device.PowerPlugAlarmOverlayView
import com.quatetro.smarthome.ui.customview.device.details.DefaultCellView
import com.quatetro.smarthome.ui.customview.device.details.ScenariosCellView
import com.quatetro.smarthome.ui.customview.device.list.StatusSwitchView
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.utils.ui.getPowerBgColor
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible
import java.util.Date
import javax.inject.Inject

class PowerPlugZwaveDetailsActivity :
    StatefulActivity<DeviceViewModel.State, DeviceInteractor.Event, DeviceViewModel>() {

    companion object {
        /**
         * The same key is written by createBundleParams and read by the uniqueId extension, so the
         * two must stay in step.
         */
        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"

        /**
         * Builds the extras a caller must pass when starting this screen; without them every read
         * of uniqueId throws.
         */
        fun createBundleParams(uniqueId: String) =
            Bundle().apply {
                putString(KEY_UNIQUE_ID, uniqueId)
            }

        // Device id passed in through createBundleParams
        val PowerPlugZwaveDetailsActivity.uniqueId: String
            get() = checkNotNull(intent.extras?.getString(KEY_UNIQUE_ID))
    }

    /**
     * Formats the consumed-energy and current-power timestamps shown in renderState.
     */
    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter
    /**
     * Set up in onCreate with this activity and the device id.
     */
    @Inject
    lateinit var deviceDelegate: DeviceDelegate
    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    /**
     * Built on first access in onCreate, then attached once to dvContent and refreshed on every
     * render.
     */
    private val statusView by lazy { StatusSwitchView(this) }
    /**
     * Gets the current device on every render, after being attached to dvContent in onCreate.
     */
    private val alarmOverlayView by lazy { PowerPlugAlarmOverlayView(this) }

    override var showBell = true

    override fun provideViewModelClass() = DeviceViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun provideLayoutResId() = R.layout.activity_powerplug_zwave_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // checkNotNull makes each uniqueId read throw IllegalStateException if the intent lacks
        // the KEY_UNIQUE_ID extra.
        findViewById<ScenariosCellView>(R.id.dcvScenarios).uniqueId = uniqueId
        deviceDelegate.setup(this, uniqueId)
        viewModel.initWithParams(uniqueId)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The title starts empty; renderState later writes the device name and room directly onto
        // the toolbar.
        supportActionBar?.title = ""

        // Does nothing until the view model has a state; history is keyed by the device's own id,
        // not by uniqueId.
        findViewById<DefaultCellView>(R.id.dcvHistory)
            .setOnClickListener { viewModel.currentState?.let { Launcher.launchDeviceHistory(this, it.item.device.id) } }

        // Energy statistics get uniqueId, the current device name and the Powerplug model, with
        // null as the last argument.
        findViewById<DefaultCellView>(R.id.dcvEnergy)
            .setOnClickListener { viewModel.currentState?.let { Launcher.launchEnergyStatistics(this, uniqueId, it.item.device.name, DeviceType.Powerplug.model, null) } }

        findViewById<DefaultCellView>(R.id.dcvPower)
            .setOnClickListener { Launcher.launchPowerPlugZwaveInfo(this) }

        // A tap is ignored while a previous switch is still in progress, or when the interactor is
        // not a PowerPlugZwaveInteractor, so no second command is sent mid-switch.
        statusView.setOnClickListener { _ ->
            viewModel.currentState?.item?.let { deviceItem ->
                if (!deviceItem.device.progress) {
                    (deviceItem.deviceInteractor as? PowerPlugZwaveInteractor)?.switchPowerPlug()
                }
            }
        }

        // Both views are attached only here; renderState just updates them.
        findViewById<DeviceDefaultView>(R.id.dvContent)
            .addAdditionalViews(statusView, alarmOverlayView)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Does nothing until a state with an item exists; settings open with the device type
            // and uniqueId.
            R.id.action_settings -> {
                viewModel.currentState?.item?.let { Launcher.launchDeviceSettings(this, it.device.type, uniqueId) }
            }
        }
        // The result of super is returned for every item, including action_settings.
        return super.onOptionsItemSelected(item)
    }

    override fun DeviceViewModel.State.renderState() {
        // The scroll view is only made visible past this check, so it stays as laid out until
        // Z-Wave info arrives.
        val powerplugInfo = item.device.powerPlugZwaveInfo ?: return

        findViewById<ScrollView>(R.id.scrollView).visible()

        with(item.device) {
            findViewById<Toolbar>(R.id.toolbar).title = name
            findViewById<Toolbar>(R.id.toolbar).subtitle = roomName

            findViewById<DeviceDefaultView>(R.id.dvContent)
                .device = this

            alarmOverlayView.device = this

            statusView.isProgress(progress)
            statusView.isChecked(active)
            // The switch's visibility is driven by the alarm flag through setGone.
            statusView.setGone(alarm)

            // Power counts only when the plug is both available and active. For example, an
            // unavailable plug reporting 120 shows 0 W and the inactive colour.
            val power = if (available && active) powerplugInfo.power else 0

            val colorId =
                if (power != 0) type.getPowerBgColor(powerplugInfo.power) else R.color.pl_voltage_not_active
            findViewById<DefaultCellView>(R.id.dcvPower).setIconBg(colorId)

            findViewById<DefaultCellView>(R.id.dcvPower)
                .titleText = getString(R.string.powerplug_value_watt, power)

            findViewById<DefaultCellView>(R.id.dcvEnergy)
                .titleText = when {
                        // Values under 1000 are shown in Wh as they are; from 1000 up they are
                        // divided by 1000f, so 2500 shows as 2.5 kWh.
                        powerplugInfo.consumed < 1_000 -> getString(
                            R.string.powerplug_value_wh,
                            powerplugInfo.consumed
                        )
                        else -> getString(
                            R.string.powerplug_value_kwh,
                            powerplugInfo
                                .consumed / 1_000f
                        )
                    }
            findViewById<DefaultCellView>(R.id.dcvEnergy)
                .subtitleText = getString(
                        R.string.powerplug_consumed_power,
                        correctDateFormatter.format(
                            date = powerplugInfo.consumesTimeStamp?.let { Date(it) } ?: Date(),
                            pattern = "dd MMM HH:mm",
                            pattern12 = "dd MMM h:mm a"
                        )
                    )

            // Unavailable plugs get a fixed subtitle. Available plugs without powerTimeStamp keep
            // whatever subtitle was set before, and the time uses only the 24-hour pattern.
            if (!available)
                findViewById<DefaultCellView>(R.id.dcvPower).setSubtitleTextRes(R.string.powerplug_power)
            else {
                powerplugInfo.powerTimeStamp?.let {
                    findViewById<DefaultCellView>(R.id.dcvPower).subtitleText = getString(
                            R.string.powerplug_power_now,
                            correctDateFormatter.format(Date(it), "dd MMM HH:mm")
                        )
                }
            }
        }
    }

    /**
     * Events are reported on the root LinearLayout using the snack bar provided by the base class.
     */
    override fun handleEvent(event: DeviceInteractor.Event) {
        event.handle(findViewById<LinearLayout>(R.id.root), snackBar)
    }
}
