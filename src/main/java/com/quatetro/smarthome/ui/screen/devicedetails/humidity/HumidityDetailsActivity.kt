/*
 * Shows the details screen for a humidity sensor: temperature and humidity readings, battery
 * level, an active or inactive status, and links to history, value statistics and device settings.
 * onCreate reads the device's unique ID, wires the toolbar and click handlers, sets up the
 * delegate and starts the view model with that ID. Each later render goes through renderState,
 * which rebuilds the toolbar, readings and alarm tints from the current state. Click and menu
 * actions do something only once the view model holds a state.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.humidity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quatetro.domain.models.user.TempScale
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.info.active
import com.quatetro.smarthome.models.device.info.humidityAlarm
import com.quatetro.smarthome.models.device.info.humidityInfo
import com.quatetro.smarthome.models.device.info.temperatureAlarm
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.list.StatusFullView
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticType
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.utils.SensorUtils
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.activity_humidity_details.*
import java.text.DecimalFormat
import javax.inject.Inject

class HumidityDetailsActivity : StatefulActivity<DeviceViewModel.State, DeviceInteractor.Event, DeviceViewModel>() {

    override fun provideViewModelClass() = DeviceViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) = appComponent.inject(this)

    override fun provideLayoutResId() = R.layout.activity_humidity_details

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    /**
     * Created lazily on first use and attached as an extra view inside the device content view
     * during onCreate.
     */
    private val statusView: StatusFullView by lazy { StatusFullView(this) }

    override var showBell = true

    /**
     * Keeps at most one fractional digit and drops a trailing zero, so 21.46 shows as 21.5 and
     * 22.0 shows as 22.
     */
    private val formatter = DecimalFormat("#.#")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ID must be supplied under the key that createBundleParams writes, because a missing
        // extra throws here.
        val uniqueId = intent.extras?.getString("KEY_UNIQUE_ID")!!

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = ""

        // History is opened with the device id taken from the state, while the statistics screens
        // below use the unique ID from the intent.
        bcvHistory.setOnClickListener {
            viewModel.currentState?.let { state ->
                Launcher.launchDeviceHistory(this, state.item.device.id)
            }
        }

        dcvTemp.setOnClickListener {
            viewModel.currentState?.let {
                Launcher.launchValueStatistics(this, uniqueId, ValueStatisticType.TEMPERATURE, null)
            }
        }

        dcvHumidity.setOnClickListener {
            viewModel.currentState?.let {
                Launcher.launchValueStatistics(this, uniqueId, ValueStatisticType.HUMIDITY, null)
            }
        }

        dvContent.addAdditionalViews(statusView)
        deviceDelegate.setup(this, uniqueId)
        // initWithParams is called last, after all views and listeners are wired.
        viewModel.initWithParams(uniqueId)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> {
                viewModel.currentState?.let { state ->
                    val device = state.item.device
                    Launcher.launchDeviceSettings(this, device.type, device.uniqueId)
                }
            }
        }
        // The settings item is handled, but the result of super is still returned.
        return super.onOptionsItemSelected(item)
    }

    override fun DeviceViewModel.State.renderState() {
        scrollView.visible()
        with(item.device) {
            toolbar.title = name
            toolbar.subtitle = roomName
            dvContent.device = this
            // A missing battery level is drawn as 0.
            SensorUtils.renderBatteryLevel(batteryLevel ?: 0f, bcvBattery)
            statusView.setStatusBackground(humidityInfo?.active ?: false)
            statusView.setText(type.statuses.getStatus(humidityInfo?.active ?: false))

            // Both readings show 0 when the device is unavailable or has no humidity info.
            val temp = if(available) humidityInfo?.temperature ?: 0f else 0f
            val humidity = if (available) humidityInfo?.humidity ?: 0f else 0f

            val baseTintResId = if (available) R.color.device_energy else R.color.gray
            // Each icon starts from the availability tint and turns red when its own alarm flag is
            // set, even if the device is unavailable.
            var iconTintResId = baseTintResId
            humidityInfo?.let {
                if (it.humidityAlarm) iconTintResId = R.color.red
            }
            var iconTempTintResId = baseTintResId
            humidityInfo?.let {
                if (it.temperatureAlarm) iconTempTintResId = R.color.red
            }

            dcvTemp.setIconBg(iconTempTintResId)
            dcvHumidity.setIconBg(iconTintResId)

            // The temperature is always labelled with the Celsius short name, regardless of any
            // other TempScale.
            dcvTemp.titleText = "${formatter.format(temp)}${TempScale.Celsius.shortName}"
            dcvHumidity.titleText = "${formatter.format(humidity)}%"
        }
    }

    companion object {
        /**
         * Builds the extras that onCreate expects, storing the unique ID under KEY_UNIQUE_ID.
         */
        fun createBundleParams(uniqueId: String): Bundle {
            return Bundle().apply {
                putString("KEY_UNIQUE_ID", uniqueId)
            }
        }
    }
}
