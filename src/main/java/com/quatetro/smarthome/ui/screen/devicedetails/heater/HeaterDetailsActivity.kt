/*
 * Shows and controls a single heater's details screen. The launching intent must carry the
 * device's unique id, which is handed to DeviceDelegate and DeviceViewModel in onCreate. Click
 * handlers read viewModel.currentState when tapped and send commands through the state's
 * interactor, cast to HeaterInteractor. Each new state is drawn by renderState, which then calls
 * renderClimate. Fields hold the open dialog and bottom sheets so repeated taps don't stack
 * copies, and so an open timer dialog receives fresh preset data.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.heater

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.core.devices.HeaterInteractor
import com.quatetro.smarthome.core.devices.handle
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.progress
import com.quatetro.smarthome.models.device.timerProgress
import com.quatetro.smarthome.models.device.info.fallen
import com.quatetro.smarthome.models.device.info.heaterAlarm
import com.quatetro.smarthome.models.device.info.heaterAvailable
import com.quatetro.smarthome.models.device.info.heaterInfo
import com.quatetro.smarthome.models.device.info.measurement
import com.quatetro.smarthome.models.device.info.overHeating
import com.quatetro.smarthome.models.device.info.overVoltage
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.CommandProgressView
import com.quatetro.smarthome.ui.customview.device.AlarmOverlayView
import com.quatetro.smarthome.ui.customview.device.list.StatusSwitchView
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.HeaterCountdownDialog
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.utils.view.setAlphaTint
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setInvisible
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.activity_heater_details.*
import java.util.Date
import javax.inject.Inject

class HeaterDetailsActivity :
    StatefulActivity<DeviceViewModel.State, DeviceInteractor.Event, DeviceViewModel>() {

    companion object {
        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"

        /**
         * uniqueId is optional here, but the uniqueId property below requires it, so an intent
         * built without one makes the screen fail as soon as onCreate reads it.
         */
        fun createIntent(context: Context, uniqueId: String? = null): Intent {
            val intent = Intent(context, HeaterDetailsActivity::class.java)
            intent.putExtra(KEY_UNIQUE_ID, uniqueId)
            return intent
        }

        /**
         * Reads the extra again on every access; checkNotNull throws IllegalStateException when
         * the intent has no id.
         */
        val HeaterDetailsActivity.uniqueId get() = checkNotNull(intent.getStringExtra(KEY_UNIQUE_ID))
    }

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    @Inject
    lateinit var deviceDelegate: DeviceDelegate
    /**
     * These three views are created lazily with the activity as context. Their first use is in
     * addAdditionalViews at the end of onCreate, and renderState updates them afterwards.
     */
    private val statusView: StatusSwitchView by lazy { StatusSwitchView(this) }
    private val commandProgressView: CommandProgressView by lazy { CommandProgressView(this) }
    private val alarmOverlayView: AlarmOverlayView by lazy { AlarmOverlayView(this) }

    /**
     * Each field refers to the last dialog or sheet that was created. A new one is opened only if
     * none exists or the previous one is no longer showing.
     */
    private var timerDialog: HeaterCountdownDialog? = null
    private var temperatureBottomSheet: TemperatureBottomSheet? = null
    private var climateInfoBottomSheet: ClimateInfoBottomSheet? = null
    override var showBell: Boolean = true

    override fun provideLayoutResId() = R.layout.activity_heater_details

    override fun provideViewModelClass() = DeviceViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The delegate and view model get the id before any listener is set. If the extra is
        // missing, this is where the exception surfaces.
        deviceDelegate.setup(this, uniqueId)
        viewModel.initWithParams(uniqueId)

        // The title starts empty, and renderState replaces it with the device name once a state
        // with heater info arrives.
        toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.title = ""
        }

        // Until the view model has produced a state, currentState is null and this tap does
        // nothing. The same applies to every handler below that reads it.
        dcvHistory.setOnClickListener {
            viewModel.currentState?.let {
                Launcher.launchDeviceHistory(this, it.item.device.id)
            }
        }

        dcvEnergy.setOnClickListener {
            viewModel.currentState?.let {
                Launcher.launchEnergyStatistics(
                    context = this,
                    uniqueId = it.item.device.uniqueId,
                    deviceName = it.item.device.name,
                    deviceModel = DeviceType.Heater.model,
                    date = null
                )
            }
        }

        dcvSchedulers.setOnClickListener {
            Launcher.launchDeviceSchedulersActivity(this, uniqueId)
        }

        // While a command is in progress, a tap is ignored. If the interactor is not a
        // HeaterInteractor, the safe cast turns the call into a no-op.
        statusView.setOnClickListener {
            viewModel.currentState?.let { state ->
                if (!state.item.device.progress) {
                    (state.item.deviceInteractor as? HeaterInteractor)?.switchPower()
                }
            }
        }

        // A fresh sheet is built only when no sheet has been created yet or the last one has been
        // dismissed, so a second tap while it is open has no effect.
        dcvClimate.infoCallback = {
            if (climateInfoBottomSheet == null || climateInfoBottomSheet?.isShowing == false) {
                climateInfoBottomSheet = ClimateInfoBottomSheet(this)
                climateInfoBottomSheet?.show()
            }
        }

        // Climate mode can be toggled only if the heater is both available and powered on.
        // Otherwise the user sees a snackbar message instead.
        dcvClimate.switchCallback = {
            viewModel.currentState?.let { state ->
                if (state.item.device.heaterAvailable && state.item.device.active) {
                    (state.item.deviceInteractor as? HeaterInteractor)?.switchClimate()
                } else {
                    snackBar.show(root, R.string.heater_switched_off_message)
                }
            }
        }

        btnTune.setOnClickListener {
            viewModel.currentState?.let { state ->
                val device = state.item.device
                val interactor = state.item.deviceInteractor as? HeaterInteractor

                val available =
                    device.heaterAvailable && device.active
                // Returns without doing anything if the sheet is already open or the heater is
                // unavailable or off, matching the disabled look renderClimate gives btnTune.
                if (temperatureBottomSheet?.isShowing == true || !available) return@setOnClickListener

                // If there is no heater info or climate temperature, the sheet starts from the
                // measurement's default value. The chosen value is passed to setTemp.
                val climateTemp = device.heaterInfo?.climateTemp ?: device.measurement.defaultValue
                temperatureBottomSheet = TemperatureBottomSheet(
                    context = this,
                    current = climateTemp,
                    measurement = device.measurement,
                    callback = {
                        interactor?.setTemp(it)
                    }
                )
                temperatureBottomSheet?.show()
            }
        }

        // No range check is made here; whether plus or minus can be tapped depends on the
        // isClickable values that renderClimate sets.
        btnPlus.setOnClickListener {
            viewModel.currentState?.let { state ->
                (state.item.deviceInteractor as? HeaterInteractor)?.temperaturePlus()
            }
        }

        btnMinus.setOnClickListener {
            viewModel.currentState?.let { state ->
                (state.item.deviceInteractor as? HeaterInteractor)?.temperatureMinus()
            }
        }

        dcvTimer.settingCallback = {
            viewModel.currentState?.let { state ->
                val interactor = state.item.deviceInteractor as? HeaterInteractor
                // The dialog needs both heater info and a timer preset. If either is null the tap
                // does nothing, and a dialog that is already showing is not opened again.
                state.item.device.heaterInfo?.let { heater ->
                    heater.timerPreset?.let {
                        if (timerDialog?.isShowing != true) {
                            timerDialog = HeaterCountdownDialog(
                                context = this@HeaterDetailsActivity,
                                data = it,
                                callback = { interactor?.updateTimer(it) }
                            )
                            timerDialog?.show()
                        }
                    }
                }
            }
        }

        dcvTimer.timerCallback = {
            viewModel.currentState?.let { state ->
                (state.item.deviceInteractor as? HeaterInteractor)?.switchTimer()
            }
        }

        // This first access creates the lazy views and places them inside dvContent.
        dvContent.addAdditionalViews(
            statusView,
            commandProgressView,
            alarmOverlayView
        )
    }

    /**
     * The whole render is skipped when heaterInfo is null, so the screen keeps showing whatever it
     * last drew.
     */
    override fun DeviceViewModel.State.renderState() {
        item.device.heaterInfo?.let { heaterInfo ->
            scrollView.visible()
            val device = item.device

            toolbar.title = device.name
            toolbar.subtitle = device.roomName

            dvContent.device = device
            statusView.isProgress(device.progress)
            statusView.isChecked(device.active)
            // The power switch is hidden while the heater reports an alarm.
            statusView.setGone(device.heaterAlarm)

            // Only one alarm title is shown, chosen in this order: fallen first, then overheating,
            // then overvoltage. A heater that has fallen and is also overheating shows only the
            // fall title.
            if (device.fallen) {
                alarmOverlayView.visible()
                alarmOverlayView.titleText = getString(R.string.heater_status_fell_title)
            } else if (device.overHeating) {
                alarmOverlayView.visible()
                alarmOverlayView.titleText = getString(R.string.heater_status_over_heating_title)
            } else if (device.overVoltage) {
                alarmOverlayView.visible()
                alarmOverlayView.titleText = getString(R.string.heater_status_over_voltage_title)
            } else {
                alarmOverlayView.gone()
            }

            val roomTemp = device.heaterInfo?.roomTemp ?: device.measurement.defaultValue
            // When the heater is unavailable, the tile turns gray and shows a literal 0 with the
            // unit instead of the reading.
            if (device.heaterAvailable) {
                dcvRoomTemp.setIconBg(R.color.temp)
                dcvRoomTemp.titleText = "$roomTemp${device.measurement.shortName}"
            } else {
                dcvRoomTemp.setIconBg(R.color.gray)
                dcvRoomTemp.titleText = "0${device.measurement.shortName}"
            }

            // Values below 1000 are shown in Wh, and larger ones are divided by 1000f and shown in
            // kWh. For example, 999 shows as 999 Wh and 2500 as 2.5 kWh.
            dcvEnergy.titleText = heaterInfo.consumedEnergy.let {
                if (it < 1000) getString(R.string.powerplug_value_wh, it)
                else getString(R.string.powerplug_value_kwh, it / 1000f)
            }
            // If consumedEnergyTime is null, the current time is used. The formatter receives both
            // a 24-hour and a 12-hour pattern to choose from.
            dcvEnergy.subtitleText = getString(
                    R.string.powerplug_consumed_power, correctDateFormatter.format(
                        Date(device.heaterInfo?.consumedEnergyTime ?: System.currentTimeMillis()),
                        "dd MMM HH:mm",
                        "dd MMM h:mm a"
                    )
                )

            dcvTimer.timerOffText = getString(R.string.powerplug_timer_off)
            dcvTimer.timerOnText = getString(R.string.powerplug_timer_on)
            dcvTimer.timer = heaterInfo.timer
            dcvTimer.progress = device.timerProgress
            dcvTimer.timerAvailable = device.available
            // Settings stay enabled regardless of availability, and minutes is false for this
            // device.
            dcvTimer.settingAvailable = true
            dcvTimer.minutes = false
            dcvTimer.timerPreset = heaterInfo.timerPreset
            dcvTimer.renderTimer()
            // An open timer dialog gets the latest preset so that it follows state changes while
            // it is on screen.
            timerDialog?.updateData(heaterInfo.timerPreset)

            renderClimate()
        }
    }

    private fun DeviceViewModel.State.renderClimate() {
        val device = item.device
        val heater = item.device.heaterInfo

        // Alpha, tint and elevation by state
        val available = device.heaterAvailable && device.active
        // When the heater is unavailable or off, the climate controls drop to 0.38 alpha, use the
        // disabled tint and lower their elevation from 8dp to 4dp.
        val settingsAlpha = if (available) 1f else 0.38f
        val colorOnRes =
            if (available) R.color.icons_tint else R.color.icons_tint_disable

        val elevationOn = if (available) 8f.dpToPx() else 4f.dpToPx()

        dcvClimate.switchAvailable = available
        dcvClimate.switch = heater?.climateOn ?: false
        dcvClimate.progress = heater?.climateLoading ?: false
        dcvClimate.render()

        // The climate block and its divider are shown only when climateOn is true; a null value
        // counts as off.
        clClimate.setGone(heater?.climateOn != true)
        divider.setInvisible(heater?.climateOn != true)
        tvDesireTemperature.alpha = settingsAlpha
        tvDesireTemperatureInfo.alpha = settingsAlpha

        btnTune.isClickable = available
        btnTune.setAlphaTint(colorOnRes)
        btnTune.elevation = elevationOn

        // Temperature
        val climateTemp = heater?.climateTemp ?: device.measurement.defaultValue

        // The minus button is enabled only while the temperature is strictly above the lower
        // bound, and plus only while it is strictly below the upper bound. For example, with a
        // range of 5..30 and a temperature of 30, plus is disabled and minus stays enabled.
        val isMinusAvailable = (available && climateTemp > device.measurement.range.first)
        val colorMinusRes =
            if (isMinusAvailable) R.color.icons_tint else R.color.icons_tint_disable
        val elevationMinus = if (isMinusAvailable) 8f.dpToPx() else 4f.dpToPx()
        btnMinus.isClickable = isMinusAvailable
        btnMinus.setAlphaTint(colorMinusRes)
        btnMinus.elevation = elevationMinus

        val isPlusAvailable = (available && climateTemp < device.measurement.range.last)
        val colorPlusRes =
            if (isPlusAvailable) R.color.icons_tint else R.color.icons_tint_disable
        val elevationPlus = if (isPlusAvailable) 8f.dpToPx() else 4f.dpToPx()
        btnPlus.isClickable = isPlusAvailable
        btnPlus.setAlphaTint(colorPlusRes)
        btnPlus.elevation = elevationPlus

        dcvClimate.setIconBg(
            if (available && heater?.climateOn == true) R.color.icons_tint else R.color.gray
        )

        // While a temperature command is loading, the progress overlay is shown and its animation
        // starts.
        if (heater?.tempLoading == true) {
            commandProgressView.runLoadingAnimation()
            commandProgressView.visible()
        } else {
            commandProgressView.gone()
        }

        // Uses the same default fallback as the tune sheet, so the label matches the value the
        // sheet opens with.
        tvDesireTemperature.text = "$climateTemp${device.measurement.shortName}"
    }

    /**
     * Every interactor event is passed to the shared handle extension, which receives root and
     * snackBar.
     */
    override fun handleEvent(event: DeviceInteractor.Event) = event.handle(root, snackBar)

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The settings item opens device settings for this id, and the superclass result is
            // still returned.
            R.id.action_settings ->
                Launcher.launchDeviceSettings(
                    this,
                    UIDevice.Type.Heater,
                    uniqueId
                )
        }
        return super.onOptionsItemSelected(item)
    }
}
