/*
 * Drives the debug panel's "App language" and "Logs" entries through a logged-in app under
 * Robolectric. Each test opens the panel, taps an entry by its text, and opens the activity the
 * panel tried to start. Tests that change the default locale depend on `tearDown` putting the
 * JVM's default locale back.
 */
package com.quatetro.smarthome.ui.screen.debugpanel

import android.content.Intent
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.LoggedInApp
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.DebugLangActivity
import com.quatetro.smarthome.ui.screen.debugpanel.debuglogs.DebugLogsActivity
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelActivity
import com.quatetro.smarthome.ui.screen.splash.SplashActivity
import com.quatetro.smarthome.ui.screen.tapText
import com.quatetro.smarthome.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * The debug panel's language and logs pages, opened from the panel as a shake opens
 * it (Launcher.launchDebugPanel; nothing registers the shake listener in this build).
 */
@RunWith(RobolectricTestRunner::class)
class DebugLanguageAndLogsTest {

    /**
     * Closed after every test, so each test starts from its own logged-in app.
     */
    private val app = LoggedInApp()
    /**
     * Captured when the test instance is built, before any test changes it, so `tearDown` can
     * restore it.
     */
    private val systemLocale = Locale.getDefault()

    @After
    fun tearDown() {
        app.close()
        Locale.setDefault(systemLocale)
    }

    /**
     * Waits for the entry's text to appear before tapping, since the list fills asynchronously.
     * Robolectric records the started activity rather than launching it, so the caller opens the
     * returned intent itself.
     */
    private fun openFromThePanel(item: String): Intent {
        val panel = app.open<DebugPanelActivity>(Intent(app.app, DebugPanelActivity::class.java))
        app.awaitUntil("panel listed") { item in visibleTexts(panel) }
        tapText(panel.window.decorView, item)
        return shadowOf(panel).nextStartedActivity
    }

    /**
     * A tap on a language stores it and ends the process (which would end the test's JVM too), so
     * the test stores it as the tap does, then starts the app's screens again on the system locale.
     */
    @Test
    fun theChosenLanguageIsTheOneTheScreensStartWith() {
        val languages = app.open<DebugLangActivity>(openFromThePanel("App language"))
        app.awaitUntil("languages listed") { "English" in visibleTexts(languages) }

        // Both the JVM default and the resource qualifiers are reset to English after storing
        // "de". That way a German splash screen can only come from the stored choice.
        QuatetroApp.localizationManager.setNewLocale(languages, "de")
        Locale.setDefault(systemLocale)
        RuntimeEnvironment.setQualifiers("+en-rUS")

        val splash = app.open<SplashActivity>(Intent(app.app, SplashActivity::class.java))
        // The splash activity's first configured locale shows which language a fresh start
        // applies.
        assertEquals("de", splash.resources.configuration.locales[0].language)
    }

    /** The logs come from the device's `logcat -d`, which the test host lacks: the page opens with its actions. */
    @Test
    fun theLogsPageOpensWithItsCopyAndSaveActions() {
        val logs = app.open<DebugLogsActivity>(openFromThePanel("Logs"))

        // The menu is read from the activity's shadow, with no need to tap the overflow.
        val menu = shadowOf(logs).optionsMenu
        assertNotNull(menu.findItem(R.id.action_copy_logs))
        assertNotNull(menu.findItem(R.id.action_save_logs))
    }
}
