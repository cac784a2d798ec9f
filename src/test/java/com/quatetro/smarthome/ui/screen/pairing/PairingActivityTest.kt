/*
 * Opens PairingActivity for the hub with Zigbee pairing to start, then checks the commandType
 * values the back end received. The found door sensor must show, only the start command must have
 * been sent by then, and leaving the screen must send the stop.
 */
package com.quatetro.smarthome.ui.screen.pairing

import com.quatetro.backend.BackendStandIn
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.visibleTexts
import com.quatetro.smarthome.waitUntil
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The hub searches for sensors; the one in range shows up, and leaving stops the search. */
@RunWith(RobolectricTestRunner::class)
class PairingActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    /**
     * Drains the requests received so far and keeps their commandType query values. Each call
     * consumes what it reads, so a later call sees only newer requests.
     */
    private fun commandsSent() = generateSequence { backend.server.takeRequest(100, TimeUnit.MILLISECONDS) }
        .mapNotNull { it.requestUrl?.queryParameter("commandType") }.toList()

    @Test
    fun theSensorInRangeIsFoundAndLeavingStopsTheSearch() {
        val main = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get()
        // The activity is started from the main screen, so Robolectric records the intent used on
        // the next line.
        PairingActivity.start(main, "endpoint-hub", "PEACG01-0001", null, startPairing = true, zwave = false)
        val pairing = Robolectric.buildActivity(PairingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        waitUntil { "Door sensor" in visibleTexts(pairing) }
        // By the time the door sensor shows, exactly one pairing command, the start, has been
        // sent.
        assertEquals(listOf("START_ZIGBEE_PAIRING"), commandsSent().filter { "PAIRING" in it })
        pairing.onBackPressed()

        // Leaving the screen sends the stop command. Each poll drains only the requests received
        // since the previous one.
        waitUntil { "STOP_ZIGBEE_PAIRING" in commandsSent() }
    }
}
