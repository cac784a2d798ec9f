package com.quatetro.smarthome.ui.screen.devicedetails

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.backend.BackendDevice
import com.quatetro.backend.BackendSensor
import com.quatetro.backend.BackendState
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.models.user.TempScale
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.ui.screen.LoggedInApp
import com.quatetro.smarthome.ui.screen.devicedetails.humidity.HumidityDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.sensor.SensorDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.AbsSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SensorNotificationActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingsRVAdapter
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SirenSettingActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay.AlarmDelayViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.AlarmDelaySettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.CameraRecordsSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DeviceDisconnectSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.PLMaxPowerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RebootDeviceSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RemoveFromRoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TempScaleSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TemperatureLimitsSettingCell
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesActivity
import com.quatetro.smarthome.ui.screen.tapText
import kotlinx.android.synthetic.main.activity_hazard_devices.*
import kotlinx.android.synthetic.main.activity_settings.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The device settings screens, logged in against the back-end stand-in. A cell's callback is what
 * the cell calls once its dialog is confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsJobsTest {

    private val app = LoggedInApp()
    private val state = app.backend.state
    private val hub = state.devices.getValue(HUB)
    private val camera = state.devices.getValue(CAMERA)

    /**
     * JUnit builds a new instance per test, so this guards against a second login only within one
     * test.
     */
    private var loggedIn = false

    @After
    fun tearDown() = app.close()

    /**
     * Looks up the device's type, opens its settings screen, and fetches the view model the screen
     * itself uses. Asking the same owner with the same factory and class returns the one instance
     * the screen created. The method returns only once the cell list is non-empty.
     */
    private fun settings(uniqueId: String): AbsSettingsViewModel {
        if (!loggedIn) { app.logIn(); loggedIn = true }
        val type = app.device(uniqueId).type
        val screen = app.open<SettingsActivity>(SettingsActivity.createIntent(app.app, type, uniqueId))
        val settings = ViewModelProvider(screen, screen.viewModelFactory)[type.settingsViewModel]
        app.awaitUntil("settings listed") { settings.currentState?.config?.isNotEmpty() == true }
        return settings
    }

    /**
     * Needs a loaded state, which `settings` waits for before returning.
     */
    private inline fun <reified C> AbsSettingsViewModel.cells(): List<C> = currentState!!.config.filterIsInstance<C>()

    /** The settings screen that the gear of [details] opens, once it lists its cells. */
    private fun settingsOf(details: Activity): SettingsActivity {
        // Pressing the gear only records the started intent, and the returned screen is opened
        // from that intent.
        shadowOf(details).clickMenuItem(R.id.action_settings)
        return app.open<SettingsActivity>(shadowOf(details).nextStartedActivity).also { screen ->
            app.awaitUntil("settings listed") { screen.rvContent.adapter!!.itemCount > 0 }
        }
    }

    /** Scrolls the settings list to the cell of type [C] and taps its [title], as a user does. */
    private inline fun <reified C> SettingsActivity.tapCell(@StringRes title: Int) {
        // The RecyclerView lays out only visible rows, so the list is scrolled to the cell first.
        // `idle` lets that layout run before the title is looked up by its text.
        rvContent.scrollToPosition((rvContent.adapter as SettingsRVAdapter).items.indexOfFirst { it is C })
        app.idle()
        tapText(window.decorView, getString(title))
    }

    @Test
    fun renamingASensorRenamesItOnTheBackEnd() {
        // On a sensor the first name cell renames the sensor itself.
        settings("$HUB.$MOTION").cells<NameSettingCell.Config>().first().callback("Hallway")

        app.awaitUntil("sensor renamed") { hub.sensors.getValue(MOTION).name == "Hallway" }
    }

    @Test
    fun aRestartedRouterDropsOffAndTheSettingsReturnToItsDetails() {
        // Starts from the router's details so the settings screen can send the user back there.
        val details = app.logIn().openDetails<DeviceDetailsActivity>(ROUTER)
        app.awaitUntil("router shown") { details.viewModel.currentState?.item != null }
        val settings = settingsOf(details)

        settings.tapCell<RebootDeviceSettingCell.Config>(R.string.common_button_restart_device_connection)

        app.awaitUntil("settings left") { settings.isFinishing }
        // The screen opened last (over a new main screen) is the one the user is left on
        val back = app.open<DeviceDetailsActivity>(shadowOf(settings).nextStartedActivity)
        // The router has to come back online after its restart before the details state is
        // checked.
        app.awaitUntil("router back online") { back.viewModel.currentState?.item?.device?.online == true }
        assertEquals(ROUTER, back.viewModel.currentState!!.item.device.endpointId)
    }

    @Test
    fun anAlarmDelayConfirmedUntouchedKeepsItsValue() {
        val motion = hub.sensors.getValue(MOTION).with("settingAlarmDelay" to "20")
        val details = app.logIn().openDetails<SensorDetailsActivity>("$HUB.$MOTION")
        app.awaitUntil("sensor shown") { details.viewModel.currentState != null }
        settingsOf(details).tapCell<AlarmDelaySettingCell.Config>(R.string.delay_action_alarm)
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet's wheels fill asynchronously and are given time to load before confirming.
        app.awaitUntil("wheels shown") { sheet.findViewById<RecyclerView>(R.id.rvSec).childCount > 0 }

        // Confirms without touching either wheel.
        sheet.findViewById<View>(R.id.ivAdd).performClick()

        app.awaitUntil("sheet closed") { !sheet.isShowing }
        // An untouched confirm must write back the same 20 seconds, not a default.
        assertEquals("20", motion.field("settingAlarmDelay"))
    }

    @Test
    fun aHumiditySensorInNoRoomIsNotOfferedRemovalFromARoom() {
        hub.sensors["humidity-6"] = BackendSensor("humidity-6", "Bathroom", "PEFTH02").with("temperature" to "21", "humidity" to "55")
        val details = app.logIn().openDetails<HumidityDetailsActivity>("$HUB.humidity-6")
        app.awaitUntil("sensor shown") { details.viewModel.currentState != null }

        val cells = (settingsOf(details).rvContent.adapter as SettingsRVAdapter).items

        // A room can be chosen, but there is none to remove the sensor from.
        assertTrue(cells.any { it is RoomSettingCell.Config })
        assertFalse(cells.any { it is RemoveFromRoomSettingCell.Config })
    }

    @Test
    fun disconnectingTheHubRemovesItAndLeavesForTheMainScreen() {
        val settings = settings(HUB)
        // Subscribes before invoking the callback so the one-off event cannot be missed. `test()`
        // collects every value emitted.
        val leaving = settings.eventsObservable.filter { it is AbsSettingsViewModel.Event.OpenMainScreen }.test()

        settings.cells<DeviceDisconnectSettingCell.Config>().single().callback()

        app.awaitUntil("main screen") { leaving.values().isNotEmpty() }
        assertFalse(HUB in state.devices)
    }

    @Test
    fun turningASensorsSoundOffIsStoredForTheUser() {
        // Opens the notification screen directly for the sensor, skipping the details and settings
        // screens.
        val screen = app.logIn().open<SensorNotificationActivity>(SensorNotificationActivity.getLaunchIntent(app.app, "$HUB.$MOTION"))
        app.awaitUntil("sound shown") { screen.viewModel.currentState?.sensorId != null }

        // A single `switch()` turns the sound off, so the sensor's id must land in the user's
        // `soundOff` set.
        screen.viewModel.switch()

        app.awaitUntil("sound off") { MOTION in state.users.getValue(BackendState.SEED_UID).soundOff }
    }

    @Test
    fun theAlarmDelayIsWrittenInSeconds() {
        // The settings activity is only the owner for the alarm-delay view model, which is driven
        // directly.
        val host = app.logIn().open<SettingsActivity>(SettingsActivity.createIntent(app.app, app.device(CAMERA).type, CAMERA))
        val delay = app.viewModel<AlarmDelayViewModel>(host)
        delay.init(CAMERA, null, 0)

        // 1 minute and 30 seconds is stored as 60 + 30 = 90 seconds.
        delay.updateTime(1, 30)

        app.awaitUntil("delay written") { camera.field("settingAlarmDelay") == "90" }
    }

    @Test
    fun aPlugsMaximumPowerIsWrittenToThePlug() {
        // The value given to the cell is written unchanged, as "2500".
        settings("$HUB.$PLUG").cells<PLMaxPowerSettingCell.Config>().single().callback(2500)

        app.awaitUntil("limit written") { hub.sensors.getValue(PLUG).field("PowerMaxAlarmLimit") == "2500" }
    }

    @Test
    fun theRoutersSirenVolumeIsSetOnTheRouter() {
        val screen = app.logIn().open<SirenSettingActivity>(SirenSettingActivity.getLaunchIntent(app.app, ROUTER))
        app.awaitUntil("siren shown") { screen.viewModel.currentState?.endpointId != null }

        // Volume 3 arrives at the router as the string "3".
        screen.viewModel.changeVolume(3)

        app.awaitUntil("volume set") { state.devices.getValue(ROUTER).field("sirenVolume") == "3" }
    }

    @Test
    fun aHeatersScaleSwitchesToFahrenheit() {
        // Starts in Celsius ("c"), so the switch has a visible effect.
        state.devices["endpoint-heater"] = BackendDevice("endpoint-heater", "PEJPH-0001", BackendState.SEED_UID, "Heater", "PEJPH", hub.locationId)
            .with("switch" to "true", "temp_set" to "20", "temp_unit_convert" to "c")

        settings("endpoint-heater").cells<TempScaleSettingCell.Config>().single().callback(TempScale.Fahrenheit)

        // The stored field must equal the scale's own field value, not a name the test repeats.
        app.awaitUntil("scale set") { state.devices.getValue("endpoint-heater").field("temp_unit_convert") == TempScale.Fahrenheit.fieldValue }
    }

    @Test
    fun aHumiditySensorsTemperatureLimitsAreWritten() {
        hub.sensors["humidity-6"] = BackendSensor("humidity-6", "Bathroom", "PEFTH02").with("temperature" to "21", "humidity" to "55")

        // Arguments are the minimum and maximum, written to separate fields.
        settings("$HUB.humidity-6").cells<TemperatureLimitsSettingCell.Config>().single().callback(10, 30)

        val sensor = hub.sensors.getValue("humidity-6")
        app.awaitUntil("limits written") { sensor.field("temperatureMinAlarmLimit") == "10" && sensor.field("temperatureMaxAlarmLimit") == "30" }
    }

    @Test
    fun aMiniRelaysFirstChannelIsRenamed() {
        // Both channel names start empty.
        hub.sensors["relay-7"] = BackendSensor("relay-7", "Relay", "PEHWE01").with("Q1" to "0", "Q2" to "0", "Q1Name" to "", "Q2Name" to "")

        // The first name cell belongs to the relay itself and the second to channel 1, which
        // writes "Q1Name".
        val (_, channel1) = settings("$HUB.relay-7").cells<NameSettingCell.Config>()
        channel1.callback("Lamp")

        app.awaitUntil("channel renamed") { hub.sensors.getValue("relay-7").field("Q1Name") == "Lamp" }
    }

    @Test
    fun theHazardApplianceChosenOnAWiFiPlugIsDeclared() {
        // The plug declares two hazardous appliance kinds. The screen lists three items for them,
        // and adapter position 2 maps to "ozonator".
        val plug = BackendDevice("endpoint-wifi-plug", "PEHPL1-0001", BackendState.SEED_UID, "Kettle", "PEHPL1", hub.locationId)
            .with("switch_1" to "false", "configuration_hazardousDevices" to "[\"uvLamp\",\"ozonator\"]")
        state.devices[plug.endpoint] = plug
        app.logIn()
        val screen = app.open<HazardDevicesActivity>(Intent(app.app, HazardDevicesActivity::class.java)
            .putExtras(HazardDevicesActivity.createBundleParams(HazardDevicesActivity.Source.SETTINGS, plug.endpoint)))
        app.awaitUntil("appliances listed") { screen.viewModel.currentState?.items?.size == 3 }

        // `idle` lets the list respond to the switch before a row is tapped.
        screen.swWarning.isChecked = true
        app.idle()
        // Works only because the row at position 2 is already laid out.
        screen.rvDevices.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.llRoot).performClick()
        screen.btnDone.performClick()

        app.awaitUntil("appliance declared") { plug.field("connectedDeviceType") == "ozonator" }
    }

    @Test
    fun switchingHazardWarningsOffDeclaresNoAppliance() {
        val plug = BackendDevice("endpoint-wifi-plug", "PEHPL1-0001", BackendState.SEED_UID, "Kettle", "PEHPL1", hub.locationId)
            .with("configuration_hazardousDevices" to "[\"uvLamp\",\"ozonator\"]", "connectedDeviceType" to "ozonator")
        state.devices[plug.endpoint] = plug
        app.logIn()
        val screen = app.open<HazardDevicesActivity>(Intent(app.app, HazardDevicesActivity::class.java)
            .putExtras(HazardDevicesActivity.createBundleParams(HazardDevicesActivity.Source.SETTINGS, plug.endpoint)))
        app.awaitUntil("warnings shown on") { screen.swWarning.isChecked }

        screen.swWarning.isChecked = false
        screen.btnDone.performClick()

        // Turning warnings off writes an empty type, not a missing field.
        app.awaitUntil("no appliance declared") { plug.field("connectedDeviceType") == "" }
    }

    @Test
    fun aCameraSavesItsRecordsToTheSdCard() {
        // Set before the settings screen loads, so the version is part of the device the screen
        // reads.
        camera.firmwareVersion = "1.1.0"

        settings(CAMERA).cells<CameraRecordsSettingCell.Config>().single().callback(SourceType.SD)

        // Choosing SD writes both flags: local recording "1" and cloud recording "0".
        app.awaitUntil("SD chosen") { camera.field("settingLocalRecording") == "1" && camera.field("settingCloudRecording") == "0" }
    }

    companion object {
        const val HUB = "endpoint-hub"
        const val CAMERA = "endpoint-camera"
        const val ROUTER = "endpoint-router"
        const val MOTION = "00124b0000000001"
        const val PLUG = "00124b0000000002"
    }
}
