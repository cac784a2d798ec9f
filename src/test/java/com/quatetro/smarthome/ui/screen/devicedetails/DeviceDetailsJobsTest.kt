package com.quatetro.smarthome.ui.screen.devicedetails

import com.google.gson.JsonPrimitive
import com.quatetro.backend.BackendDevice
import com.quatetro.backend.BackendSensor
import com.quatetro.backend.BackendState
import com.quatetro.backend.FieldValue
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.armed
import com.quatetro.smarthome.models.device.info.channel1
import com.quatetro.smarthome.models.device.info.heaterInfo
import com.quatetro.smarthome.ui.customview.device.list.StatusSwitchView
import com.quatetro.smarthome.ui.customview.device.SwitchProgressView
import com.quatetro.smarthome.ui.screen.LoggedInApp
import com.quatetro.smarthome.ui.screen.firstOf
import com.quatetro.smarthome.ui.screen.devicedetails.heater.HeaterDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.humidity.HumidityDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.minirelay.MiniRelayDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugWifiDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugZwaveDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.sensor.SensorDetailsActivity
import com.quatetro.smarthome.ui.screen.pairing.PairingActivity
import kotlinx.android.synthetic.main.activity_device_details.*
import kotlinx.android.synthetic.main.activity_heater_details.*
import kotlinx.android.synthetic.main.activity_humidity_details.*
import kotlinx.android.synthetic.main.activity_mini_relay_details.*
import kotlinx.android.synthetic.main.activity_sensor_details.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The device-details screens as a tap on a tile opens them, logged in against the back-end
 * stand-in; each control goes through the screen's interactor to the stand-in and back over the
 * WebSocket.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailsJobsTest {

    /**
     * Tests change `state` directly. Its devices and sensors are what the app loads and what the
     * assertions read back.
     */
    private val app = LoggedInApp()
    private val state = app.backend.state
    /**
     * `getValue` throws if the seed lacks the hub, so every test here assumes it is seeded.
     */
    private val hub = state.devices.getValue(HUB)
    /**
     * New devices are placed in the hub's location so they belong to the logged-in user's home.
     */
    private val home = hub.locationId

    @After
    fun tearDown() = app.close()

    @Test
    fun addDeviceOnAHubOpensPairingForThatHub() {
        val screen = app.logIn().openDetails<DeviceDetailsActivity>(HUB)
        // Waiting for a loaded state makes the tap act on a known device, not on an empty screen.
        app.awaitUntil("hub shown") { screen.viewModel.currentState != null }

        screen.btnAddDevice.performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PairingActivity::class.java.name, next.component?.className)
        // Checks only that both the hub's endpoint and its device id are among the extra values,
        // whatever their keys are.
        assertTrue(next.extras!!.keySet().map { next.extras!!.get(it) }.containsAll(listOf(HUB, hub.deviceId)))
    }

    @Test
    fun theArmSwitchArmsTheSensor() {
        // A sensor is addressed as "<endpoint>.<sensor id>".
        val screen = app.logIn().openDetails<SensorDetailsActivity>("$HUB.$MOTION")
        app.awaitUntil("sensor shown") { screen.viewModel.currentState != null }

        screen.vSensorContainerArm.performClick()

        app.awaitUntil("sensor armed") { screen.viewModel.currentState?.item?.device?.armed == true }
        assertEquals("true", hub.sensors.getValue(MOTION).field("armed"))
    }

    @Test
    fun tappingThePlugsStatusSwitchesThePlugOn() {
        val screen = app.logIn().openDetails<PowerPlugDetailsActivity>("$HUB.$PLUG")
        app.awaitUntil("plug shown") { screen.viewModel.currentState != null }

        // The plug's status switch is the first `StatusSwitchView` in the screen's hierarchy.
        screen.firstOf<StatusSwitchView>().performClick()

        app.awaitUntil("plug on") { screen.viewModel.currentState?.item?.device?.active == true }
        // The plug's "value" field goes from the seed's state to "1" when switched on.
        assertEquals("1", hub.sensors.getValue(PLUG).field("value"))
    }

    @Test
    fun tappingAZWavePlugsStatusSwitchesItOn() {
        val router = state.devices.getValue("endpoint-router")
        // Added to the router before `logIn`, starting off ("0"), so the first load already
        // contains it.
        router.sensors["zwave-5"] = BackendSensor("zwave-5", "Z-Wave plug", "FGWPEF102", "ZWAVE").with("value" to "0")
        val screen = app.logIn().openDetails<PowerPlugZwaveDetailsActivity>("endpoint-router.zwave-5")
        app.awaitUntil("plug shown") { screen.viewModel.currentState != null }

        screen.firstOf<StatusSwitchView>().performClick()

        app.awaitUntil("plug on") { screen.viewModel.currentState?.item?.device?.active == true }
        assertEquals("1", router.sensors.getValue("zwave-5").field("value"))
    }

    @Test
    fun tappingAWiFiPlugsStatusSwitchesItOnThroughTuya() {
        // A stand-alone device, not a sensor, whose on state is the string field "switch_1".
        val plug = BackendDevice("endpoint-wifi-plug", "PEHPL1-0001", BackendState.SEED_UID, "Kettle", "PEHPL1", home).with("switch_1" to "false")
        state.devices[plug.endpoint] = plug
        val screen = app.logIn().openDetails<PowerPlugWifiDetailsActivity>(plug.endpoint)
        app.awaitUntil("plug shown") { screen.viewModel.currentState != null }

        screen.firstOf<StatusSwitchView>().performClick()

        app.awaitUntil("plug on") { screen.viewModel.currentState?.item?.device?.active == true }
        assertEquals("true", plug.field("switch_1"))
    }

    @Test
    fun theHeatersPlusRaisesItsTargetTemperatureByOneDegree() {
        // Starts at 20 degrees Celsius in manual mode, so one press of plus should give 21.
        val heater = BackendDevice("endpoint-heater", "PEJPH-0001", BackendState.SEED_UID, "Heater", "PEJPH", home)
            .with("switch" to "true", "temp_set" to "20", "temp_current" to "18", "temp_unit_convert" to "c", "mode" to "manual")
        state.devices[heater.endpoint] = heater
        val screen = app.logIn().openDetails<HeaterDetailsActivity>(heater.endpoint)
        // Waits for `heaterInfo` specifically, since the plus button needs it and a bare non-null
        // state could come first.
        app.awaitUntil("heater shown") { screen.viewModel.currentState?.item?.device?.heaterInfo != null }

        screen.btnPlus.performClick()

        app.awaitUntil("21 degrees set") { heater.field("temp_set") == "21" }
        app.awaitUntil("21 degrees shown") { screen.viewModel.currentState?.item?.device?.heaterInfo?.climateTemp == 21 }
    }

    @Test
    fun theHumiditySensorShowsItsReadings() {
        // Raw readings are 21.46 °C and 55 %.
        hub.sensors["humidity-6"] = BackendSensor("humidity-6", "Bathroom", "PEFTH02").with("temperature" to "21.46", "humidity" to "55")
        val screen = app.logIn().openDetails<HumidityDetailsActivity>("$HUB.humidity-6")

        app.awaitUntil("readings shown") { screen.dcvHumidity.titleText.startsWith("55") }
        // 21.46 is shown rounded to one decimal as 21.5. The title text is also the failure
        // message, so a mismatch prints what was shown.
        assertTrue(screen.dcvTemp.titleText, screen.dcvTemp.titleText.startsWith("21.5"))
    }

    @Test
    fun theMiniRelaysFirstChannelSwitchTurnsTheChannelOn() {
        // Both channels start off but enabled and available, so channel 1's switch can act.
        hub.sensors["relay-7"] = BackendSensor("relay-7", "Relay", "PEHWE01")
            .with("Q1" to "0", "Q2" to "0", "Q1Enabled" to "true", "Q2Enabled" to "true", "Q1Available" to "true", "Q2Available" to "true")
        val screen = app.logIn().openDetails<MiniRelayDetailsActivity>("$HUB.relay-7")
        app.awaitUntil("relay shown") { screen.viewModel.currentState != null }

        // The tap goes to the switch inside the channel-1 view, not to the first switch on the
        // whole screen.
        screen.dcvChannel1.firstOf<SwitchProgressView>().performClick()

        app.awaitUntil("channel 1 on") { screen.viewModel.currentState?.item?.device?.channel1 == true }
        // Switching channel 1 on writes "1" to field "Q1" only.
        assertEquals("1", hub.sensors.getValue("relay-7").field("Q1"))
    }

    companion object {
        const val HUB = "endpoint-hub"
        const val MOTION = "00124b0000000001"
        const val PLUG = "00124b0000000002"
    }
}

/**
 * Each value is stored as a JSON string primitive stamped with the current time. `apply` returns
 * the same sensor, so this can be chained onto a constructor or used on a stored sensor.
 */
fun BackendSensor.with(vararg values: Pair<String, String>) = apply { values.forEach { fields[it.first] = FieldValue(JsonPrimitive(it.second), System.currentTimeMillis()) } }
fun BackendDevice.with(vararg values: Pair<String, String>) = apply { values.forEach { fields[it.first] = FieldValue(JsonPrimitive(it.second), System.currentTimeMillis()) } }
/**
 * Returns null when the field is absent.
 */
fun BackendSensor.field(name: String): String? = fields[name]?.value?.asString
fun BackendDevice.field(name: String): String? = fields[name]?.value?.asString
