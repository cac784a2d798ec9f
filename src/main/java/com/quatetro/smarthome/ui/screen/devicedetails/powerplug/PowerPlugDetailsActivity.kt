/*
 * Shows the detail screen for one power plug, identified by a unique id read from the launching
 * intent's extras. onCreate passes that id to the scenarios cell, the device delegate and the view
 * model, then wires cell taps either to Launcher navigation or to the PowerPlugInteractor held in
 * the view model's current state. Every handler reads currentState when it fires, so taps do
 * nothing until a first state exists. renderState redraws the cells from each new state, while
 * handleEvent passes interactor events to the shared handle extension. The lazily created status
 * and alarm views are added to dvContent once and then updated on every render.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.extra.DeviceFirmwareVersion
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.core.devices.PowerPlugInteractor
import com.quatetro.smarthome.core.devices.handle
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.progress
import com.quatetro.smarthome.models.device.timerProgress
import com.quatetro.smarthome.models.device.info.alarm
import com.quatetro.smarthome.models.device.info.powerPlugInfo
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.PowerPlugAlarmOverlayView
import com.quatetro.smarthome.ui.customview.device.details.ScenariosCellView
import com.quatetro.smarthome.ui.customview.device.list.StatusSwitchView
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticType
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.PowerPlugCountdownDialog
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.utils.ui.getPowerBgColor
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.activity_powerplug_details.*

import java.util.Date

import javax.inject.Inject

class PowerPlugDetailsActivity : StatefulActivity<DeviceViewModel.State, DeviceInteractor.Event, DeviceViewModel>() {

    companion object {
        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"

        /**
         * Launchers must build the extras with this so the uniqueId getter finds the same key.
         */
        fun createBundleParams(uniqueId: String): Bundle {
            return Bundle().apply { putString(KEY_UNIQUE_ID, uniqueId) }
        }

        /**
         * Re-read from the intent extras on each access; checkNotNull throws IllegalStateException
         * if the activity was started without the id.
         */
        val PowerPlugDetailsActivity.uniqueId: String
            get() = checkNotNull(intent.extras?.getString(KEY_UNIQUE_ID))
    }

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    override var showBell: Boolean = true

    override fun provideViewModelClass(): Class<DeviceViewModel> = DeviceViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun provideLayoutResId(): Int = R.layout.activity_powerplug_details

    /**
     * Keeps the open countdown dialog so a repeated tap on the timer setting does not stack a
     * second dialog over it.
     */
    private var timerDialog: PowerPlugCountdownDialog? = null

    /**
     * Created on first access during onCreate; the same instances are attached to dvContent and
     * refreshed by renderState.
     */
    private val statusView by lazy { StatusSwitchView(this) }
    private val alarmOverlayView by lazy { PowerPlugAlarmOverlayView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<ScenariosCellView>(R.id.dcvScenarios).uniqueId = uniqueId
        deviceDelegate.setup(this, uniqueId)
        viewModel.initWithParams(uniqueId)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The title stays blank until renderState puts the device name on the toolbar.
        supportActionBar?.title = ""

        dcvHistory.setOnClickListener {
            viewModel.currentState?.let { Launcher.launchDeviceHistory(this, it.item.device.id) }
        }
        dcvEnergy.setOnClickListener {
            viewModel.currentState?.let {
                Launcher.launchEnergyStatistics(
                    context = this,
                    uniqueId = uniqueId,
                    deviceName = it.item.device.name,
                    deviceModel = DeviceType.Powerplug.model,
                    date = null
                )
            }
        }
        dcvPower.setOnClickListener { Launcher.launchPowerPlugInfo(this) }
        // This only needs uniqueId, yet it is still ignored until the view model has produced a
        // state.
        dcvVoltage.setOnClickListener { viewModel.currentState?.let { Launcher.launchValueStatistics(this, uniqueId, ValueStatisticType.VOLTAGE, null) } }
        dcvSchedulers.setOnClickListener { Launcher.launchPowerPlugSchedulersActivity(this, uniqueId) }

        statusView.setOnClickListener {
            viewModel.currentState?.let {
                // Taps are dropped while the device reports progress, and also when the interactor
                // is not a PowerPlugInteractor.
                if (it.item.device.progress.not()) {
                    (it.item.deviceInteractor as? PowerPlugInteractor)?.switchPowerPlug()
                }
            }
        }

        // The alarm overlay calls this to clear the alarm, with the same progress guard as the
        // switch.
        alarmOverlayView.removeAlarmCall = {
            viewModel.currentState?.let {
                if (it.item.device.progress.not()) {
                    (it.item.deviceInteractor as? PowerPlugInteractor)?.removeAlarm()
                }
            }
        }

        dcvTimer.settingCallback = {
            viewModel.currentState?.let { state ->
                val interactor = state.item.deviceInteractor as? PowerPlugInteractor
                // With no timer preset in the plug info, no dialog is shown.
                state.item.device.powerPlugInfo?.timerPreset?.let { timerPreset ->
                    if (timerDialog == null || timerDialog?.isShowing == false) {
                        timerDialog = PowerPlugCountdownDialog(
                            context = this,
                            data = timerPreset,
                            callback = {
                                interactor?.updateTimer(it)
                            }
                        )
                        // The chosen value goes to updateTimer on the interactor captured when the
                        // dialog was built.
                        timerDialog?.show()
                    }
                }
            }
        }

        // Starts or stops the timer through the interactor; there is no progress check here.
        dcvTimer.timerCallback = {
            viewModel.currentState?.let {
                (it.item.deviceInteractor as? PowerPlugInteractor)?.switchTimer()
            }
        }

        // Runs once, after the click handlers are set on the lazily created views.
        dvContent.addAdditionalViews(statusView, alarmOverlayView)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> {
                viewModel.currentState?.let { Launcher.launchDeviceSettings(this, it.item.device.type, uniqueId) }
            }
        }
        // The settings screen is launched first, then super still handles the item.
        return super.onOptionsItemSelected(item)
    }

    /**
     * When the state has no powerPlugInfo, the whole block is skipped and every view keeps its
     * previous content.
     */
    override fun DeviceViewModel.State.renderState() {
        item.device.powerPlugInfo?.let {

            scrollView.visible()

            val device = item.device

            toolbar.title = device.name
            toolbar.subtitle = device.roomName

            dvContent.device = item.device
            alarmOverlayView.device = item.device
            statusView.isProgress(item.device.progress)
            statusView.isChecked(item.device.active)
            statusView.setGone(item.device.alarm)

            // Power and voltage read as 0 unless the plug is available, has no alarm and is
            // switched on. For example, an available plug that is switched off with power 40 shows
            // 0 W and the inactive tint.
            val power = if (device.available && !it.alarms && device.active) it.power else 0
            val voltage = if (device.available && !it.alarms && device.active) it.voltage else 0
            val voltageBgTintColor = if (voltage != 0) R.color.pl_voltage_active else R.color.pl_voltage_not_active
            // This passes the raw it.power, which equals power here because the branch runs only
            // when power is nonzero.
            val powerBgTintColor = if (power != 0) device.type.getPowerBgColor(it.power) else R.color.pl_voltage_not_active

            dcvVoltage.setIconBg(voltageBgTintColor)
            dcvPower.setIconBg(powerBgTintColor)

            dcvPower.titleText = getString(R.string.powerplug_value_watt, power)
            dcvVoltage.titleText = getString(R.string.powerplug_value_volt, voltage)
            // 999 is shown in Wh; 2500 is divided by 1000f and shown as 2.5 kWh.
            dcvEnergy.titleText = if (it.consumed < 1000) {
                    getString(R.string.powerplug_value_wh, it.consumed)
                } else {
                    getString(R.string.powerplug_value_kwh, it.consumed / 1000f)
                }
            // A missing consumption timestamp falls back to the current time.
            dcvEnergy.subtitleText = getString(
                    R.string.powerplug_consumed_power,
                    correctDateFormatter.format(Date(it.consumesTimeStamp ?: Date().time), "dd MMM HH:mm", "dd MMM h:mm a")
                )

            // A null timestamp leaves that subtitle with whatever text it had before.
            if (device.available && !it.alarms) {
                it.powerTimeStamp?.let { ts -> dcvPower.subtitleText = getString(R.string.powerplug_power_now, correctDateFormatter.format(Date(ts), "dd MMM HH:mm", "dd MMM h:mm a")) }
                it.voltageTimeStamp?.let { ts -> dcvVoltage.subtitleText = getString(R.string.powerplug_voltage_now, correctDateFormatter.format(Date(ts), "dd MMM HH:mm", "dd MMM h:mm a")) }
            } else {
                // When the plug is unavailable or alarmed, the subtitles show the generic labels
                // instead of timestamps.
                dcvPower.setSubtitleTextRes(R.string.powerplug_power)
                dcvVoltage.setSubtitleTextRes(R.string.powerplug_voltage)
            }

            // Timers need the feature toggle and firmware newer than 1.3.26
            clTimeCard.setGone(
                featureToggleProvider.powerPlugTimersEnable().not() ||
                    DeviceFirmwareVersion.fromString(device.firmwareVersion).isNewerThan(DeviceFirmwareVersion(1, 3, 26)).not()
            )
            dcvTimer.timerOffText = getString(R.string.powerplug_timer_off)
            dcvTimer.timerOnText = getString(R.string.powerplug_timer_on)
            dcvTimer.timer = it.timer
            dcvTimer.progress = device.timerProgress
            dcvTimer.timerAvailable = device.available && !it.alarms
            // The timer can only be reconfigured when it is not running, which means a remaining
            // time of 0 seconds.
            dcvTimer.settingAvailable = device.available && !it.alarms && it.timer.timeSeconds == 0L
            dcvTimer.timerPreset = it.timerPreset
            // Called last so the timer view draws with all the properties set above.
            dcvTimer.renderTimer()
        }
    }

    override fun handleEvent(event: DeviceInteractor.Event) {
        // Uses root and snackBar, which are given by the base class and the synthetic layout
        // bindings.
        event.handle(root, snackBar)
    }
}
