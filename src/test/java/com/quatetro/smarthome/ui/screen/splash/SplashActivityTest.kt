/*
 * Starts SplashActivity in several situations against a back end started locally, and checks where
 * it routes. routed() waits until the splash has started at least one activity, then drains every
 * started intent into class names, so a pushed target shows above MainActivity. Most tests log in
 * through the app first, then build the splash with or without a push intent from
 * NotificationService. Others check back-end state that the launch changed, namely a created home
 * and a registered push id. tearDown stops the app, then the back end.
 */
package com.quatetro.smarthome.ui.screen.splash

import android.app.Activity
import android.os.Looper
import android.widget.Button
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.quatetro.backend.BackendStandIn
import com.quatetro.backend.BackendState
import com.quatetro.domain.util.currentTimeZoneId
import com.quatetro.smarthome.BuildConfig
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.notification.NotificationService
import com.quatetro.smarthome.ui.screen.devicedetails.sensor.SensorDetailsActivity
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsActivity
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The splash launches a logged-in user's app (a first home is made if there is none, the
 * phone is registered for pushes), routes to what a tapped push names over the main
 * screen, and keeps a build older than the configured minimum behind the forced update.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Started as the test instance is built, before any login, and stopped in tearDown.
     */
    private val backend = BackendStandIn().start()
    /**
     * The application the push intents are built with.
     */
    private val app = RuntimeEnvironment.getApplication() as QuatetroApp

    @After
    fun tearDown() {
        // The app is stopped first, then the back end it talks to.
        stopTheApp()
        backend.stop()
    }

    /** The screens the splash started once the session was checked, from the top of their stack down. */
    private fun routed(splash: Activity): List<String?> {
        // Blocks until something has been started, so the list is not read before the session
        // check finishes.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // generateSequence stops at the first null, so every started intent is taken, in the order
        // nextStartedActivity returns them.
        return generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component?.className }.toList()
    }

    @Test
    fun aPushedSensorOpensItsDetailsOverTheMainScreen() {
        logInThroughTheApp()
        // A push with no scenario, naming the seeded sensor's id.
        val push = NotificationService.createOpenIntent(app, null, "endpoint-hub.00124b0000000001")

        val splash = Robolectric.buildActivity(SplashActivity::class.java, push).setup().get()

        // The sensor's details come first, with the main screen beneath them.
        assertEquals(listOf(SensorDetailsActivity::class.java.name, MainActivity::class.java.name), routed(splash))
    }

    @Test
    fun aPushedScenarioOpensItsDetailsOverTheMainScreen() {
        logInThroughTheApp()
        val push = NotificationService.createOpenIntent(app, "scenario-1", null)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, push).setup().get()

        assertEquals(listOf(ScenarioDetailsActivity::class.java.name, MainActivity::class.java.name), routed(splash))
    }

    @Test
    fun aPushedDeviceThatIsGoneOpensTheMainScreen() {
        logInThroughTheApp()
        // An id the back end has no device for.
        val push = NotificationService.createOpenIntent(app, null, "endpoint-gone")

        val splash = Robolectric.buildActivity(SplashActivity::class.java, push).setup().get()

        // Only the main screen is started, with no details screen over it.
        assertEquals(listOf(MainActivity::class.java.name), routed(splash))
    }

    @Test
    fun aPushTappedWhileLoggedOutLeavesTheLoginButtonsShown() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        // Logged out, the splash settles on its login buttons.
        waitUntil { splash.findViewById<Button>(R.id.btLogin).isShown }

        // The push reaches the running splash as a new intent, and idling the main looper lets the
        // splash handle it.
        controller.newIntent(NotificationService.createOpenIntent(app, "scenario-1", null))
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing may be started, and the login buttons must stay shown.
        assertNull(shadowOf(splash).peekNextStartedActivity())
        assertTrue(splash.findViewById<Button>(R.id.btLogin).isShown)
    }

    @Test
    fun aUserWithNoHomeGetsAHomeInThePhonesTimeZoneAtStart() {
        // With every location cleared, the user has no home, so the launch must create one.
        backend.state.locations.clear()
        logInThroughTheApp()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(listOf(MainActivity::class.java.name), routed(splash))
        // single() fails unless exactly one location exists. Its time zone is stored as JSON whose
        // id must equal the phone's.
        val home = backend.state.locationsOf(BackendState.SEED_UID).single()
        assertEquals("Home", home.name)
        assertEquals(currentTimeZoneId(), JsonParser.parseString(home.timeZone).asJsonObject.get("id").asString)
    }

    @Test
    fun theLaunchRegistersThePhonesPushIdWithTheBackEnd() {
        logInThroughTheApp()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(listOf(MainActivity::class.java.name), routed(splash))
        // The ids are copied while holding a lock on the state object, so the list is not read
        // while it is being changed under that lock.
        val playerIds = synchronized(backend.state) { backend.state.users.getValue(BackendState.SEED_UID).playerIds.toList() }
        // Exactly one non-blank id must be registered, and the list is printed if the check fails.
        assertTrue(playerIds.toString(), playerIds.single().isNotBlank())
    }

    @Test
    fun aBuildOlderThanTheRemoteMinimumClosesWhenTheUpdateIsRefused() {
        // Remote Config asks for a newer build than this one; a start reads it from the last sync.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The defaults keep base_urls as read and raise minimal_version_code in feature_flags from
        // 0 to one above this build. The replace takes effect only if the flags contain that exact
        // text.
        remoteConfig.setDefaultsAsync(mapOf(
            "base_urls" to remoteConfig.getString("base_urls"),
            "feature_flags" to remoteConfig.getString("feature_flags")
                .replace("\"minimal_version_code\":0", "\"minimal_version_code\":${BuildConfig.VERSION_CODE + 1}")
        ))
        // The first splash runs until its login buttons show, and acts as the sync. Only a later
        // start sees the raised minimum.
        val synced = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { synced.findViewById<Button>(R.id.btLogin).isShown }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The second splash must see a minimum above this build's VERSION_CODE.
        assertTrue(BuildConfig.VERSION_CODE < splash.featureToggleProvider.minApplicationCodeVersion())
        // Play's immediate-update screen (no Play Store here) reports that the user backed out.
        shadowOf(splash).callOnActivityResult(UPDATE_REQUEST, Activity.RESULT_CANCELED, null)

        // Refusing the update finishes the splash.
        assertTrue(splash.isFinishing)
    }

    private companion object {
        /** The request code SplashActivity starts the update flow with. */
        const val UPDATE_REQUEST = 123
    }
}
