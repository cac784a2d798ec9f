/*
 * Exercises the main screen's side menu against a BackendStandIn that has a second home, Villa,
 * next to the seeded Home. Each test logs in through the app, opens the menu from the toolbar's
 * home button and waits until the user's email and Home are shown. It then taps through to the
 * shop, the homes sheet or a new home, and checks the started intent, the visible texts or the
 * stored current location. The app and the back end are both stopped after every test.
 */
package com.quatetro.smarthome.ui.screen.main.menu

import android.content.Intent
import android.view.View
import com.quatetro.backend.BackendLocation
import com.quatetro.backend.BackendStandIn
import com.quatetro.backend.BackendState
import com.quatetro.data.local.sharedpreference.SharedPreferencesProvider
import com.quatetro.data.remote.impl.util.PreferencesUtil
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsActivity
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.shownText
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.ui.screen.tapText
import com.quatetro.smarthome.visibleTexts
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The menu shows the user and the home, opens the shop, switches the home, leads to a new home, and offers no subscriptions while they are off. */
@RunWith(RobolectricTestRunner::class)
class MainMenuFragmentTest {

    // A second home; the first by name ("Home") is current at the start.
    private val backend = BackendStandIn().start().apply {
        // Villa is owned by the seeded user, like Home. Its ID, 1000, is the value the current
        // location must reach in pickingAnotherHomeMakesItCurrent.
        state.locations[1000] = BackendLocation(1000, BackendState.SEED_UID, "Villa", null, null)
    }

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    private fun openMenu(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, logInThroughTheApp()).setup().get()
        // android.R.id.home is the toolbar's home button, and clicking it here opens the menu.
        shadowOf(main).clickMenuItem(android.R.id.home)
        // The menu's content loads asynchronously. Waiting for both the email and the home name
        // makes every later tap find its target.
        waitUntil { visibleTexts(main).containsAll(listOf(BackendState.SEED_EMAIL, "Home")) }
        return main
    }

    @Test
    fun theShopOpensInTheBrowser() {
        val main = openMenu()

        tapText(main.window.decorView, main.getString(R.string.leftmenu_menu_shop))

        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // Only the scheme is checked, so the shop's address itself is free to vary. The data
        // string serves as the failure message.
        assertTrue(browser.dataString, browser.dataString!!.startsWith("http"))
    }

    /** Subscriptions are off in this build, so the menu offers no way to the subscription screen. */
    @Test
    fun theMenuOffersNoSubscriptionsWhileTheyAreOff() {
        val main = openMenu()

        // The account entry is checked first, so the next assertion cannot pass merely because the
        // menu is not drawn yet.
        assertTrue(main.getString(R.string.leftmenu_menu_my_account) in visibleTexts(main))
        assertFalse(main.getString(R.string.subscriptions_title) in visibleTexts(main))
    }

    @Test
    fun pickingAnotherHomeMakesItCurrent() {
        val main = openMenu()

        // Tapping the current home's name in the header opens the homes sheet as a dialog, which
        // is then taken as the latest dialog shown.
        tapText(main.requireViewById(R.id.llHeader), "Home")
        val sheet = ShadowDialog.getLatestDialog()
        waitUntil { shownText(sheet.window!!.decorView, "Villa") != null }
        tapText(sheet.window!!.decorView, "Villa")

        // The lambda is polled, so it reads the user preferences afresh on every call. The current
        // ID compares as a Long, hence 1000L.
        val currentLocation = { SharedPreferencesProvider(PreferencesUtil.provideUserSharedPreferences(main)).getCurrentLocationId().blockingFirst().data }
        waitUntil { currentLocation() == 1000L }
        // The sheet closes after a pick; the test waits for that rather than asserting it straight
        // away.
        waitUntil { !sheet.isShowing }
    }

    /** The homes sheet's add button opens the settings of a new home. */
    @Test
    fun theHomesSheetLeadsToANewHome() {
        val main = openMenu()

        tapText(main.requireViewById(R.id.llHeader), "Home")
        val sheet = ShadowDialog.getLatestDialog()
        waitUntil { shownText(sheet.window!!.decorView, "Villa") != null }
        val add = sheet.requireViewById<View>(R.id.ivAdd)
        // performClick would also fire on a hidden view, so the button is first checked to be
        // shown.
        assertTrue(add.isShown)
        add.performClick()

        // If no activity was started, or it has no component, the class name is null and the
        // equality fails.
        assertEquals(LocationSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
