/*
 * Opens the device-type list from MainActivity's add-device menu item and checks the texts it
 * shows, in order. It then taps five of the items to see which flow activity, and which
 * device_type extra, each one starts. Every tap goes to the same list activity and reads only the
 * intent it started most recently, so the checks run in sequence.
 */
package com.quatetro.smarthome.ui.screen.provision

import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.LoggedInApp
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.provision.flows.iotrouter.IoTRouterFlowActivity
import com.quatetro.smarthome.ui.screen.provision.flows.pereniowifi.QuatetroWifiFlowActivity
import com.quatetro.smarthome.ui.screen.provision.flows.tuyawifi.TuyaWifiFlowActivity
import com.quatetro.smarthome.ui.screen.provision.type.SelectDeviceTypeActivity
import com.quatetro.smarthome.ui.screen.tapText
import com.quatetro.smarthome.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Devices tab's "+" lists what can be added, as the shipped flags allow, and each item starts its flow. */
@RunWith(RobolectricTestRunner::class)
class SelectDeviceTypeActivityTest {

    private val app = LoggedInApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun theAddMenuListsTheDeviceTypesAndEachStartsItsFlow() {
        val main = app.open<MainActivity>(logInThroughTheApp())
        shadowOf(main).clickMenuItem(R.id.action_add_device)
        // The list opens from the intent the menu item started.
        val types = app.open<SelectDeviceTypeActivity>(shadowOf(main).nextStartedActivity)

        // drop(1) skips the first visible text; the rest must match in order, and "Cameras"
        // appears twice in the list.
        assertEquals(
            listOf("Control", "Gateway", "IoT router", "Power plug", "IR remote control", "Heater", "Cameras", "Cameras",
                "Fixed and motorised cameras", "Security", "Sensors", "Door, motion, leak and smoke sensors", "Energy",
                "Temperature and humidity sensor"),
            visibleTexts(types).drop(1)
        )
        // Taps an item by its text, then returns the started activity's class name and its
        // device_type extra, or null where the intent has none.
        fun started(item: String): Pair<String?, String?> {
            tapText(types.window.decorView, item)
            val intent = shadowOf(types).nextStartedActivity
            return intent.component?.className to intent.getStringExtra("device_type")
        }
        assertEquals(QuatetroWifiFlowActivity::class.java.name to "PEACG01", started("Gateway"))
        // The IoT router flow starts with no device type at all.
        assertEquals(IoTRouterFlowActivity::class.java.name to null, started("IoT router"))
        assertEquals(TuyaWifiFlowActivity::class.java.name to "PETRA01", started("IR remote control"))
        assertEquals(TuyaWifiFlowActivity::class.java.name to "PEJPH", started("Heater"))
        assertEquals(QuatetroWifiFlowActivity::class.java.name to "PEIRC01", started("Fixed and motorised cameras"))
    }
}
