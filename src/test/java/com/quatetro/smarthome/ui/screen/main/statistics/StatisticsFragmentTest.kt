/*
 * Seeds the back end with two samples for the plug: on at the start of today and off one hour
 * later. It then opens the statistics tab and waits for the plug's energy card. The test passes
 * once the plug's name, the figure 100 and the unit Wh are all visible at the same time.
 */
package com.quatetro.smarthome.ui.screen.main.statistics

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatetro.backend.BackendStandIn
import com.quatetro.backend.Sample
import com.quatetro.domain.util.dayStart
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.visibleTexts
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.concurrent.TimeUnit

/** The statistics tab shows the plug's energy card, with today's energy in Wh. */
@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    @Test
    fun thePlugHasAnEnergyCard() {
        // The plug, at 100 W, was on for today's first hour
        val today = Date().dayStart().time
        // The value "1" at the day's start switches the plug on.
        backend.state.samples += Sample("endpoint-hub", "00124b0000000002", "value", "1", today)
        // One hour is 3,600,000 ms. At 100 W, being on from "1" to "0" gives 100 W × 1 h = 100 Wh,
        // which is the figure waited for below.
        backend.state.samples += Sample("endpoint-hub", "00124b0000000002", "value", "0", today + TimeUnit.HOURS.toMillis(1))
        val main = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get()
        main.requireViewById<BottomNavigationView>(R.id.bnMainNavi).selectedItemId = R.id.action_main_statistics

        // The figure and the unit are separate texts, so each is looked for on its own.
        waitUntil { visibleTexts(main).containsAll(listOf("Power plug", "100", "Wh")) }
    }
}
