package com.quatetro.smarthome.ui.screen.unpairing

import android.view.View
import com.quatetro.backend.BackendSensor
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.LoggedInApp
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A Z-Wave plug is excluded from the IoT router; once the router drops it, Main opens. */
@RunWith(RobolectricTestRunner::class)
class UnpairingActivityTest {

    private val app = LoggedInApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun theZWavePlugIsExcludedFromTheRouter() {
        val router = app.backend.state.devices.getValue("endpoint-router")
        // Added before logging in, so the app's first load already includes it.
        router.sensors["zwave-5"] = BackendSensor("zwave-5", "Z-Wave plug", "FGWPEF102", "ZWAVE")
        val main = app.open<MainActivity>(logInThroughTheApp())
        // The disconnect cell in the plug's settings opens this screen
        UnpairingActivity.start(main, "endpoint-router.zwave-5", "FGWPEF102")
        val screen = app.open<UnpairingActivity>(shadowOf(main).nextStartedActivity)
        // Waits until the view model has resolved the sensor from the id
        // "endpoint-router.zwave-5"; the label names the wait.
        app.awaitUntil("plug found") { screen.viewModel.currentState?.sensorId == "zwave-5" }

        screen.requireViewById<View>(R.id.btnUnpair).performClick()

        app.awaitUntil("main opened") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // router is the back end's live record, so the removal is seen directly.
        assertTrue("zwave-5" !in router.sensors)
    }
}
