package com.quatetro.smarthome.ui.screen.debugpanel

import com.quatetro.backend.BackendStandIn
import com.quatetro.data.local.sharedpreference.TokenSharedPreferencesProvider
import com.quatetro.data.remote.impl.util.PreferencesUtil
import com.quatetro.data.token.TokenManagerImpl
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelActivity
import com.quatetro.smarthome.ui.screen.debugpanel.environments.EnvironmentsActivity
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.splash.SplashActivity
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.ui.screen.tapText
import com.quatetro.smarthome.visibleTexts
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The debug panel switches the back-end environment, which ends the session. */
@RunWith(RobolectricTestRunner::class)
class DebugPanelActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    @Test
    fun switchingTheEnvironmentLogsOutAndRestartsTheApp() {
        // Logging in first stores a token, so its removal later shows that the switch logged out.
        logInThroughTheApp()
        val panel = Robolectric.buildActivity(DebugPanelActivity::class.java).setup().get()
        waitUntil { "Environment" in visibleTexts(panel) }
        tapText(panel.window.decorView, "Environment")
        // Builds the environments screen from the intent the panel tried to start, the same way a
        // real launch would carry it.
        val environments = Robolectric.buildActivity(EnvironmentsActivity::class.java, shadowOf(panel).nextStartedActivity).setup().get()
        assertEquals(EnvironmentsActivity::class.java.name, environments.componentName.className)

        tapText(environments.window.decorView, "DEVELOPMENT")

        // `peek` leaves the intent queued, so the next line can still take it with
        // `nextStartedActivity`.
        waitUntil { shadowOf(environments).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(environments).nextStartedActivity.component?.className)
        // Reads the token store straight from the application's shared preferences, without going
        // through any screen state.
        val tokens = TokenSharedPreferencesProvider(PreferencesUtil.provideTokenSharedPreferences(RuntimeEnvironment.getApplication()))
        assertNull(TokenManagerImpl(tokens).getCurrentUserToken())
        // A newly built panel must list "DEVELOPMENT" as the environment now in use.
        val panelAgain = Robolectric.buildActivity(DebugPanelActivity::class.java).setup().get()
        waitUntil { "DEVELOPMENT" in visibleTexts(panelAgain) }
    }
}
