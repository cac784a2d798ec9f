/*
 * Walks the scenario screens beyond the list: settings, picture picking, deletion and the
 * three-step template flow. It works through LoggedInApp, which holds the app and its back end and
 * offers open, awaitUntil, idle and logIn. Each step opens the next activity from the intent the
 * previous one recorded, and waits on that screen's view model state before touching its views.
 * Each test ends by reading the scenario JSON straight from the back end's state. Scenario data is
 * written into that same state as Gson objects before the app loads it.
 */
package com.quatetro.smarthome.ui.screen.main.scenario

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.quatetro.backend.BackendState
import com.quatetro.backend.str
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.LoggedInApp
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.GenericRemoveSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ImageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsActivity
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenariosTemplateActivity
import com.quatetro.smarthome.ui.screen.main.scenario.selection.SelectScenariosTemplateActivity
import com.quatetro.smarthome.ui.screen.main.scenario.settings.ScenarioSettingsActivity
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenariosTemplateActivity
import com.quatetro.smarthome.visibleTexts
import kotlinx.android.synthetic.main.activity_save_scenario_template_details.*
import kotlinx.android.synthetic.main.activity_select_scenario.*
import kotlinx.android.synthetic.main.activity_setup_scenario_template_details.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The scenario pages beyond the list, logged in against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScenarioJobsTest {

    /**
     * There is one LoggedInApp per test instance. state is its back end's state, which every test
     * reads and writes directly.
     */
    private val app = LoggedInApp()
    private val state = app.backend.state

    @After
    fun tearDown() = app.close()

    /**
     * The test waits until an activity start has been recorded and opens it as type A. peek leaves
     * the intent in place, while nextStartedActivity removes it, so a later call to next only sees
     * newer starts.
     */
    private fun <A : Activity> Activity.next(): A {
        app.awaitUntil("next screen") { shadowOf(this).peekNextStartedActivity() != null }
        return app.open(shadowOf(this).nextStartedActivity)
    }

    /** The settings of the scenario "Evening", opened from its details' gear. */
    private fun eveningSettings(): ScenarioSettingsActivity {
        // Evening belongs to the seeded user and the first location, runs by manual launch and has
        // no actions.
        state.scenarios["scenario-1"] = JsonParser.parseString(
            """{"id":"scenario-1","name":"Evening","ownerId":"${BackendState.SEED_UID}","locationId":${state.locations.keys.first()},
               "status":"OFF","version":1,"statusChangedTime":0,"ignoreFailActions":false,"actions":[],
               "predicate":{"id":"scenario-1-predicate","type":"MANUAL_LAUNCH","parameters":{}}}""",
        ).asJsonObject
        // Login happens only after the scenario is in the back end's state, so the scenario is
        // present from the first load.
        app.logIn()
        val details = app.open<ScenarioDetailsActivity>(ScenarioDetailsActivity.getLaunchIntent(app.app, "scenario-1"))
        app.awaitUntil("details shown") { "Evening" in visibleTexts(details) }
        shadowOf(details).clickMenuItem(R.id.action_settings)
        // The settings screen is usable only once its view model has a non-empty config list, and
        // cell reads from that list.
        return details.next<ScenarioSettingsActivity>().also { settings ->
            app.awaitUntil("settings listed") { settings.viewModel.currentState?.config?.isNotEmpty() == true }
        }
    }

    /**
     * Returns the one cell config of type C. single fails if there is none or more than one, and
     * !! fails if the state is still unset.
     */
    private inline fun <reified C> ScenarioSettingsActivity.cell(): C = viewModel.currentState!!.config.filterIsInstance<C>().single()

    @Test
    fun aScenarioIsRenamedAndGivenAPictureFromItsSettings() {
        val settings = eveningSettings()

        // The name cell's callback is called with the new name, instead of typing into the view.
        settings.cell<NameSettingCell.Config>().callback("Night")
        app.awaitUntil("renamed") { state.scenarios.getValue("scenario-1").str("name") == "Night" }

        settings.cell<ImageSettingCell.Config>().callback()
        // The picker is started for a result, and its intent is reused below to deliver that
        // result.
        val picker = shadowOf(settings).nextStartedActivityForResult
        // A real 4×4 RGB PNG is written to the cache, so the code that reads the picked file gets
        // an image it can decode.
        val picture = File(app.app.cacheDir, "night.png").apply { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", this) }
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // The expected key is built as scenarios/, then the scenario ID, then the file name: here
        // scenarios/scenario-1/night.png. The same key must also appear among the back end's
        // pictures.
        app.awaitUntil("picture set") { state.scenarios.getValue("scenario-1").str("imageUrl") == "scenarios/scenario-1/night.png" }
        assertEquals(true, "scenarios/scenario-1/night.png" in state.pictures)
    }

    @Test
    fun aDeletedScenarioLeavesForTheScenariosTab() {
        val settings = eveningSettings()

        // The remove cell's callback deletes the scenario, which sends the app to MainActivity and
        // removes the scenario's key from the back end's map.
        settings.cell<GenericRemoveSettingCell.Config>().callback()

        app.awaitUntil("back on the scenarios tab") { shadowOf(settings).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        assertFalse("scenario-1" in state.scenarios)
    }

    /** The motion → plug template, from the scenarios tab's menu to the saved scenario. */
    @Test
    fun theMotionTemplateCreatesAScenarioThatSwitchesThePlugOn() {
        val main = app.open<MainActivity>(logInThroughTheApp())
        main.requireViewById<BottomNavigationView>(R.id.bnMainNavi).selectedItemId = R.id.action_main_scenarios
        // Pending work is allowed to run before the tab's menu item is clicked.
        app.idle()
        shadowOf(main).clickMenuItem(R.id.action_select_template)

        val templates = main.next<SelectScenariosTemplateActivity>()
        app.awaitUntil("templates listed") { templates.viewModel.currentState?.scenarios?.isNotEmpty() == true }
        app.idle()
        // The first template row's btnUpgrade button is clicked, which starts the setup.
        templates.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnUpgrade).performClick()

        val setup = templates.next<SetupScenariosTemplateActivity>()
        app.awaitUntil("motion sensors listed") { setup.viewModel.currentState?.devices?.isNotEmpty() == true }
        // The setup screen takes two picks, each from the first row of rvDevices. The first pick
        // is the sensor that triggers the scenario. After btnNext, and once predicate turns false,
        // the second pick is the plug to switch.
        setup.rvDevices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        setup.btnNext.performClick()
        // predicate turning false marks the step from choosing the trigger to choosing the action.
        // idle then lets the new list bind before its first row is taken.
        app.awaitUntil("plugs listed") { setup.viewModel.currentState?.predicate == false }
        app.idle()
        setup.rvDevices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        setup.btnNext.performClick()

        val save = setup.next<SaveScenariosTemplateActivity>()
        // A non-null locationId means the save screen's state has loaded.
        app.awaitUntil("devices shown") { save.viewModel.currentState?.locationId != null }
        save.etName.setText("Night light")
        save.btnSave.performClick()

        app.awaitUntil("back on the scenarios tab") { shadowOf(save).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(save).nextStartedActivity.component?.className)
        val scenario = state.scenarios.values.single { it.str("name") == "Night light" }
        // The saved predicate must list exactly one sensor, and that sensor must have the ID of
        // the one picked first.
        val sensor = scenario.getAsJsonObject("predicate").getAsJsonObject("parameters").getAsJsonArray("sensors").single().asJsonObject
        assertEquals("00124b0000000001", sensor.str("id", "sensorId"))
        val action = scenario.getAsJsonArray("actions").single().asJsonObject.getAsJsonObject("parameters")
        // The single action must target the plug's entity on the hub endpoint with command 1.
        // Comparing one pair checks both values at once and reports both on failure.
        assertEquals("endpoint-hub.00124b0000000002" to "1", action.str("entityId") to action.str("command"))
    }
}
