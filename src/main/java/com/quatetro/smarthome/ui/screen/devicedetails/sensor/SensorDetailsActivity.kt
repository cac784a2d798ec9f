/*
 * Shows the detail screen for one sensor device and redraws it from DeviceViewModel state.
 * onCreate reads the sensor id from the launching intent. It wires the click handlers, then passes
 * the id to the scenarios cell, the device delegate and the view model. Each new state goes to
 * renderState, which refreshes the toolbar, arm control, battery, scenarios cell and the extra
 * status and armed views. Clicks and the settings menu read viewModel.currentState and do nothing
 * while it is null. Error events appear as a snackbar.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.sensor

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.core.devices.SensorInteractor
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.armed
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.ArmedFullView
import com.quatetro.smarthome.ui.customview.device.list.StatusFullView
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.utils.SensorUtils
import com.quatetro.smarthome.utils.ui.isAlwaysArmed
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.activity_sensor_details.*

import javax.inject.Inject

class SensorDetailsActivity : StatefulActivity<DeviceViewModel.State, DeviceInteractor.Event, DeviceViewModel>() {

    override fun initializeInjection(appComponent: AppComponent) = appComponent.inject(this)

    override fun provideViewModelClass() = DeviceViewModel::class.java

    override fun provideLayoutResId(): Int = R.layout.activity_sensor_details

    @Inject
    lateinit var deviceDelegate: DeviceDelegate
    private val statusView by lazy { StatusFullView(this) }
    private val armedFullView by lazy { ArmedFullView(this) }

    companion object {

        //region Navigation keys
        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"
        //endregion Navigation keys

        fun canLaunch(intent: Intent): Boolean {
            // Only the key's presence is checked, so an intent without extras gives false, while a
            // stored null value still gives true.
            return intent.extras?.containsKey(KEY_UNIQUE_ID) ?: false
        }

        /**
         * The key is written even when sensorId is null, so canLaunch accepts every bundle built
         * here.
         */
        fun createBundleParams(sensorId: String? = null): Bundle = Bundle().apply {
            putString(KEY_UNIQUE_ID, sensorId)
        }
    }

    //region lifecycle
    override var showBell: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = ""

        bcvHistory.setOnClickListener {
            viewModel.currentState?.let { Launcher.launchDeviceHistory(this, it.item.device.id) }
        }

        // Requests the opposite of the current armed flag, but only when the state's interactor is
        // a SensorInteractor. The new flag shows up through a later renderState.
        vSensorContainerArm.setOnClickListener {
            viewModel.currentState?.let {
                (it.item.deviceInteractor as? SensorInteractor)?.setArmed(!it.item.device.armed)
            }
        }

        // This first use of the lazy properties creates both views, attached to the content view.
        dvContent.addAdditionalViews(statusView, armedFullView)

        // The id must be present. A missing or null extra throws here, before the delegate or view
        // model is set up.
        val sensorId = intent.extras?.getString(KEY_UNIQUE_ID)!!

        bcvScenarios.uniqueId = sensorId

        deviceDelegate.setup(activity = this, uniqueId = sensorId)

        viewModel.initWithParams(uniqueId = sensorId)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> {
                viewModel.currentState?.let {
                    // Settings is keyed by type and uniqueId, whereas the history click uses
                    // device.id.
                    Launcher.launchDeviceSettings(this, it.item.device.type, it.item.device.uniqueId)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
    //endregion lifecycle

    override fun DeviceViewModel.State.renderState() {
        scrollView.visible()

        val device = item.device

        toolbar.title = device.name
        toolbar.subtitle = device.roomName

        // Common view block
        dvContent.device = device

        // Sensor view block
        vSensorContainerArm.device = device
        // Devices that are always armed get no arm toggle.
        vSensorContainerArm.setGone(device.isAlwaysArmed())

        // A missing battery level is drawn as 0.
        SensorUtils.renderBatteryLevel(
            batteryLevel = device.batteryLevel ?: 0f,
            baseCellView = bcvBattery
        )

        bcvScenarios.setGone(
            
            state = device.type != UIDevice.Type.Door && device.type != UIDevice.Type.Motion
        )
        // For example, an armed sensor that is not active gets false, and an always-armed sensor
        // that is active gets true.
        statusView.setStatusBackground((device.armed || device.isAlwaysArmed()) && device.active)
        statusView.setText(device.type.statuses.getStatus(device.active))
        // This follows only the armed flag, so an always-armed device with armed false hides this
        // view.
        armedFullView.setGone(!device.armed)
    }

    /**
     * Only SomethingWentWrong produces UI. Any other event is ignored.
     */
    override fun handleEvent(event: DeviceInteractor.Event) {
        when (event) {
            is DeviceInteractor.Event.SomethingWentWrong -> snackBar.show(
                root = root,
                text = R.string.common_error_something_went_wrong
            )
        }
    }

}
