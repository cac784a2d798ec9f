/*
 * Shows the details screen of a Wi-Fi power plug whose unique id comes from the launching intent's
 * extras, drawing power, voltage, consumed energy and a countdown timer from DeviceViewModel
 * state. onCreate keys the delegate and view model by that id, then wires click handlers that read
 * viewModel.currentState only at click time. Switching the plug and the timer goes through
 * HazardDevicesDialog.hazardDeviceClickHandler, with the PowerPlugWifiInteractor call passed as
 * its callback. renderState redraws every card on each state and pushes the latest preset into an
 * open countdown dialog, while events go to handle with the root view and snackbar.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.core.devices.PowerPlugWifiInteractor
import com.quatetro.smarthome.core.devices.handle
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.progress
import com.quatetro.smarthome.models.device.timerProgress
import com.quatetro.smarthome.models.device.info.alarm
import com.quatetro.smarthome.models.device.info.powerPlugWifiInfo
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.list.StatusSwitchView
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.PowerPlugWifiCountdownDialog
import com.quatetro.smarthome.ui.screen.hazarddevices.dialog.HazardDevicesDialog
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.utils.actionview.alertActionView
import com.quatetro.smarthome.utils.ui.getPowerBgColor
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.layout_power_plug_wifi_details.*
import java.util.Date
import javax.inject.Inject

class PowerPlugWifiDetailsActivity :
    StatefulActivity<DeviceViewModel.State, DeviceInteractor.Event, DeviceViewModel>() {

    companion object {
        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"

        /**
         * Launchers must put this bundle into the intent extras, because getUniqueId reads the id
         * back from there.
         */
        fun createBundleParams(uniqueId: String) = Bundle().apply {
            putString(KEY_UNIQUE_ID, uniqueId)
        }

        /**
         * checkNotNull throws IllegalStateException when the extra is missing, so opening the
         * screen without createBundleParams crashes in onCreate.
         */
        fun getUniqueId(activity: PowerPlugWifiDetailsActivity): String =
            checkNotNull(activity.intent.extras?.getString(KEY_UNIQUE_ID))
    }

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    /**
     * Built on first use in onCreate and appended to dvContent at the end of onCreate.
     */
    private val statusView by lazy { StatusSwitchView(this) }
    private val alertActionView by alertActionView(R.layout.alert_action_layout, R.id.ivActionView)

    /**
     * Keeps the last dialog created, even after it is dismissed, so a second one is not stacked
     * and renderState can refresh its preset.
     */
    private var timerDialog: PowerPlugWifiCountdownDialog? = null

    override var showBell: Boolean = true

    override fun provideViewModelClass(): Class<DeviceViewModel> = DeviceViewModel::class.java

    override fun provideLayoutResId(): Int = R.layout.layout_power_plug_wifi_details

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceDelegate.setup(this, getUniqueId(this))
        // Handlers below use currentState and ignore clicks while it is still null.
        viewModel.initWithParams(getUniqueId(this))
        setSupportActionBar(toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The title is left empty here; renderState writes the device name and room straight onto
        // the toolbar.
        supportActionBar?.title = ""
        alertActionView?.actionView?.setOnClickListener {
            Launcher.launchDeviceSettings(this, UIDevice.Type.PowerplugWifi, getUniqueId(this))
        }
        dcvHistory.setOnClickListener {
            viewModel.currentState?.let {
                Launcher.launchDeviceHistory(this, it.item.device.id)
            }
        }

        dcvEnergy.setOnClickListener {
            viewModel.currentState?.let {
                Launcher.launchEnergyStatistics(
                        this,
                        it.item.device.uniqueId,
                        it.item.device.name,
                        DeviceType.Powerplug.model,
                        null
                )
            }
        }

        dcvPower.setOnClickListener {
            Launcher.launchPowerPlugInfo(this)
        }

        dcvSchedulers.setOnClickListener {
            Launcher.launchDeviceSchedulersActivity(this, getUniqueId(this))
        }

        // Passes the current active and progress flags to the hazard handler; the safe cast means
        // nothing toggles if the interactor is not a PowerPlugWifiInteractor.
        statusView.setOnClickListener {
            viewModel.currentState?.let {
                HazardDevicesDialog.hazardDeviceClickHandler(
                    this,
                    it.item.device,
                    it.item.device.active,
                    HazardDevicesDialog.Source.SWITCH,
                    it.item.device.progress
                ) {
                    (it.item.deviceInteractor as? PowerPlugWifiInteractor)?.switchPowerPlug()
                }
            }
        }

        dcvTimer.settingCallback = {
            viewModel.currentState?.let {
                val deviceInteractor = it.item.deviceInteractor as? PowerPlugWifiInteractor
                // Without a timer preset in the device info the dialog is never opened.
                it.item.device.powerPlugWifiInfo?.timerPreset?.let { timerPreset ->
                    // Do not open a second dialog while one is already shown
                    timerDialog?.run {
                        // return@let leaves the preset block, so no new dialog replaces a visible
                        // one.
                        if (isShowing) return@let
                    }
                    // The confirm callback uses the interactor captured when the dialog opened,
                    // not the one in later states.
                    timerDialog = PowerPlugWifiCountdownDialog(this, timerPreset) { preset ->
                        deviceInteractor?.updateTimer(preset)
                    }
                    timerDialog?.show()
                }
            }
        }

        dcvTimer.timerCallback = {
            viewModel.currentState?.let {
                val device = it.item.device
                val timerTimeSeconds =
                    it.item.device.powerPlugWifiInfo?.timer?.timeSeconds ?: 0L
                HazardDevicesDialog.hazardDeviceClickHandler(
                    this,
                    device,
                    timerTimeSeconds > 0,
                    HazardDevicesDialog.Source.TIMER,
                    device.timerProgress
                ) {
                    (it.item.deviceInteractor as? PowerPlugWifiInteractor)?.switchTimer()
                }
            }
        }

        dvContent.addAdditionalViews(statusView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener that captured this activity from the shared action view.
        alertActionView?.actionView?.setOnClickListener(null)
    }

    override fun DeviceViewModel.State.renderState() {
        // When the device has no power plug info, the whole render is skipped and the screen keeps
        // its previous content.
        item.device.powerPlugWifiInfo?.run {
            scrollView.visible()
            val device = this@renderState.item.device
            toolbar.title = device.name
            toolbar.subtitle = device.roomName
            dvContent.device = device
            statusView.isProgress(device.progress)
            statusView.isChecked(device.active)
            statusView.setGone(device.alarm)

            // Readings show only for an available, active plug, otherwise 0; toInt truncates, so
            // 12.9 W shows as 12 and an offline plug at 230.4 V shows 0.
            val power = if (device.available && device.active) this.power.toInt() else 0
            val voltage = if (device.available && device.active) this.voltage.toInt() else 0

            val voltageBg =
                    if (voltage != 0) R.color.pl_voltage_active else R.color.pl_voltage_not_active
            val powerBg =
                    if (power != 0) device.type.getPowerBgColor(this.power.toInt()) else R.color.pl_voltage_not_active

            dcvVoltage.setIconBg(voltageBg)
            dcvPower.setIconBg(powerBg)

            dcvPower.titleText = getString(R.string.powerplug_value_watt, power)

            dcvVoltage.titleText = getString(R.string.powerplug_value_volt, voltage)

            // Below 1000 Wh the value is shown as whole watt-hours, otherwise as kilowatt-hours:
            // 999.9 shows 999 Wh, and 1500 shows 1.5 kWh.
            dcvEnergy.titleText = if (consumed < 1000) getString(R.string.powerplug_value_wh, consumed.toInt())
                else getString(R.string.powerplug_value_kwh, (consumed.toFloat() / 1000f))

            dcvEnergy.subtitleText = getString(
                    R.string.powerplug_consumed_power,
                    correctDateFormatter.format(
                        Date(consumesTimeStamp ?: Date().time),
                        "dd MMM HH:mm",
                        "dd MMM h:mm a"
                    )
                )

            dcvPower.setSubtitleTextRes(R.string.powerplug_power)
            dcvVoltage.setSubtitleTextRes(R.string.powerplug_voltage)

            dcvTimer.timerOffText = getString(R.string.powerplug_timer_off)
            dcvTimer.timerOnText = getString(R.string.powerplug_timer_on)
            dcvTimer.timer = timer
            dcvTimer.progress = device.timerProgress
            dcvTimer.timerAvailable = device.available
            dcvTimer.settingAvailable = true
            dcvTimer.timerPreset = timerPreset
            // Called after every timer field is set, so the card draws from one consistent set of
            // values.
            dcvTimer.renderTimer()

            // Keeps an open countdown dialog in line with the preset from the newest state.
            timerDialog?.updateData(timerPreset)

            // The alert icon shows only when the device has hazard devices but none is currently
            // in use.
            alertActionView?.visibility = isHazardDevicesIconVisible(this@renderState.item)
        }
    }

    override fun handleEvent(event: DeviceInteractor.Event) {
        event.handle(root, snackBar)
    }

    private fun isHazardDevicesIconVisible(item: DeviceItem): Boolean =
            item.device.usedHazardDevice == null && item.device.hazardDevices.isNotEmpty()

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.run {
            // Each time the menu is prepared, the settings item gets the alert view, whose click
            // listener onCreate points at the device settings.
            findItem(R.id.action_settings)?.actionView = alertActionView?.actionView
        }
        return super.onPrepareOptionsMenu(menu)
    }
}
