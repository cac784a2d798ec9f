/*
 * Checks the main screen's scenarios tab against a BackendStandIn into which a manual-launch
 * scenario, Evening, is written for the first location before the app starts. Both tests log in
 * through the app, switch to the scenarios tab and wait until Evening is shown. One test starts
 * Evening from its row and then reads the requests the back end received. The other opens
 * Evening's details from the intent that tapping its name starts.
 */
package com.quatetro.smarthome.ui.screen.main.scenario

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.quatetro.backend.BackendStandIn
import com.quatetro.backend.BackendState
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsActivity
import com.quatetro.smarthome.ui.screen.shownText
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.ui.screen.tapText
import com.quatetro.smarthome.visibleTexts
import com.quatetro.smarthome.waitUntil
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scenarios tab lists the home's scenarios and starts one (the back end runs it). */
@RunWith(RobolectricTestRunner::class)
class ScenariosListFragmentTest {

    private val backend = BackendStandIn().start().apply {
        state.scenarios["scenario-1"] = JsonParser.parseString(
            """{"id":"scenario-1","name":"Evening","ownerId":"${BackendState.SEED_UID}","locationId":${state.locations.values.first().id},
               "status":"OFF","version":1,"statusChangedTime":0,"ignoreFailActions":false,"actions":[],
               "predicate":{"id":"scenario-1-predicate","type":"MANUAL_LAUNCH","parameters":{}}}""",
        ).asJsonObject
    }

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    /**
     * Every test begins with the scenarios tab selected and Evening already listed.
     */
    private fun scenariosTab() = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get().also { main ->
        main.requireViewById<BottomNavigationView>(R.id.bnMainNavi).selectedItemId = R.id.action_main_scenarios
        waitUntil { "Evening" in visibleTexts(main) }
    }

    @Test
    fun aScenarioIsStartedFromItsRow() {
        val main = scenariosTab()

        var row: View = shownText(main.window.decorView, "Evening")!!
        // Climbs from the name's text view through its parents until one of them contains
        // armStatusView; that ancestor is the row. If no ancestor has one, the cast fails once the
        // climb passes the view root.
        while (row.findViewById<View>(R.id.armStatusView) == null) row = row.parent as View
        row.requireViewById<View>(R.id.armStatusView).performClick()

        // The success message shows only after the start call has been answered, so its request
        // has already reached the back end.
        waitUntil { main.getString(R.string.scenario_message_start_success) in visibleTexts(main) }
        // Drains every received request as "METHOD path". The sequence ends at the first null
        // poll, after 100 ms with nothing new, and the list serves as the failure message.
        val started = generateSequence { backend.server.takeRequest(100, TimeUnit.MILLISECONDS) }.map { "${it.method} ${it.path}" }.toList()
        assertTrue(started.toString(), "POST /apif/api/v1/scenarios/scenario-1/start" in started)
    }

    /** Tapping a scenario opens its details. */
    @Test
    fun aScenarioOpensItsDetails() {
        val main = scenariosTab()

        tapText(main.window.decorView, "Evening")

        // Robolectric only records the started activity, so the details screen is built from the
        // captured intent.
        val details = Robolectric.buildActivity(ScenarioDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { "Evening" in visibleTexts(details) }
    }
}
