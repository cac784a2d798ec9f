/*
 * Drives the logged-in main screen under Robolectric against a BackendStandIn and checks two live
 * paths. A device value the back end pushes makes the plug's shown state change from Off to On,
 * and network callbacks fired on the shadowed ConnectivityManager show and then hide the
 * no-internet banner. Each test logs in through the login screen, opens MainActivity with the
 * intent that returns, and waits for the plug's tile. tearDown stops the app's background work
 * before the back end, so nothing outlives the test.
 */
package com.quatetro.smarthome

import android.net.ConnectivityManager
import com.google.gson.JsonObject
import com.quatetro.backend.BackendStandIn
import com.quatetro.backend.BackendState
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.shownText
import com.quatetro.smarthome.ui.screen.stopTheApp
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/**
 * While the app runs, what the home reports on its own reaches the open screen over the
 * WebSocket that QuatetroApp starts, and the screens follow the phone's connection.
 */
@RunWith(RobolectricTestRunner::class)
class LiveSyncTest {

    /**
     * One back end per test, since JUnit builds a new instance for each test method; it is stopped
     * last in tearDown.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        // The app stops first, so its socket and requests end while the back end they talk to is
        // still there.
        stopTheApp()
        backend.stop()
    }

    /**
     * Waiting for the plug's name means the home's devices have loaded, so later waits concern
     * only the change under test.
     */
    private fun mainScreen() = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get().also { main ->
        waitUntil { shownText(main.window.decorView, "Power plug") != null }
    }

    @Test
    fun aPlugSwitchedAtThePlugShowsOnTheOpenMainScreen() {
        val main = mainScreen()
        // Seeing Off first makes the later On a change the push caused, not the state the screen
        // opened with.
        waitUntil { shownText(main.window.decorView, "Off") != null }

        // The plug's own button was pressed: the back end passes on what the plug reports.
        backend.push(BackendState.SEED_UID, "dcx.v1.device.valueByDeviceId", JsonObject().apply {
            addProperty("endpointId", "endpoint-hub")
            addProperty("sensorId", "00124b0000000002")
            addProperty("name", "value")
            addProperty("timestamp", System.currentTimeMillis())
            addProperty("value", "1")
        })

        waitUntil { shownText(main.window.decorView, "On") != null }
    }

    @Test
    fun losingTheNetworkShowsTheOfflineBannerUntilItIsBack() {
        val main = mainScreen()
        val offline = main.getString(R.string.common_statuses_no_internet)
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        // Any Network object serves, because the test calls every registered callback itself with
        // this one.
        val network = ShadowNetwork.newInstance(1)

        connectivity.networkCallbacks.forEach { it.onLost(network) }
        waitUntil { shownText(main.window.decorView, offline) != null }

        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        waitUntil { shownText(main.window.decorView, offline) == null }
    }
}
