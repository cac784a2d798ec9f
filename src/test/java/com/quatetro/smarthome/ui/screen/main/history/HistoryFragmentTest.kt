/*
 * Switches the seeded power plug on from its tile on the main screen, then moves to the history
 * tab and waits for the plug's name there. It runs under Robolectric against a BackendStandIn per
 * test, stopped after the app.
 */
package com.quatetro.smarthome.ui.screen.main.history

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatetro.backend.BackendStandIn
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.device.list.StatusSwitchView
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.shownText
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.visibleTexts
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A plug switched on shows up in the history tab. */
@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    @Test
    fun aSwitchedPlugIsInTheHistory() {
        val main = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get()
        // The plug's tile shows "Off" until it is switched on.
        waitUntil { shownText(main.window.decorView, "Off") != null }
        var tileSwitch: View = shownText(main.window.decorView, "Off")!!
        // Climbs from the "Off" text to its enclosing StatusSwitchView, which takes the click.
        while (tileSwitch !is StatusSwitchView) tileSwitch = tileSwitch.parent as View
        tileSwitch.performClick()
        // "On" shows only after the back end reports the switch.
        waitUntil { shownText(main.window.decorView, "On") != null }

        main.requireViewById<BottomNavigationView>(R.id.bnMainNavi).selectedItemId = R.id.action_main_history

        waitUntil { "Power plug" in visibleTexts(main) }
    }
}
