/*
 * Opens MainActivity on the history tab with a message, then checks the fragment shown in the main
 * container, the selected tab and the toolbar title. It runs through a tab switch, the menu opened
 * from the home item, and back. Pending fragment transactions are run after each step so that the
 * lookups see the result.
 */
package com.quatetro.smarthome.ui.screen.main.host

import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatetro.backend.BackendStandIn
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.MainScreen
import com.quatetro.smarthome.ui.screen.main.history.HistoryFragment
import com.quatetro.smarthome.ui.screen.main.menu.MainMenuFragment
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenariosListFragment
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.visibleTexts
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

/** The main screen opens on the tab and message it is sent to, switches tabs, and opens the menu over them. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    @Test
    fun theTabsAndTheMenuAreReachedFromTheMainScreen() {
        logInThroughTheApp()
        // The intent asks for the history tab and a "Welcome back" message, which must both appear
        // on open.
        val intent = MainActivity.prepareIntent(RuntimeEnvironment.getApplication(), MainScreen.HISTORY, "Welcome back")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val tabs = main.requireViewById<BottomNavigationView>(R.id.bnMainNavi)
        val toolbar = main.requireViewById<Toolbar>(R.id.toolbar)
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.flMainScreenContainer)

        waitUntil { "Welcome back" in visibleTexts(main) }
        assertTrue(shown() is HistoryFragment)
        assertEquals(R.id.action_main_history, tabs.selectedItemId)

        tabs.selectedItemId = R.id.action_main_scenarios
        // Tab changes commit asynchronously; executing them lets findFragmentById see the new
        // fragment.
        main.supportFragmentManager.executePendingTransactions()
        assertTrue(shown() is ScenariosListFragment)
        assertEquals("Scenarios", toolbar.title.toString())

        // The home item opens MainMenuFragment in the deep container, over the tabs, and sets the
        // title to "Menu".
        shadowOf(main).clickMenuItem(android.R.id.home)
        main.supportFragmentManager.executePendingTransactions()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.flMainScreenDeepContainer) is MainMenuFragment)
        assertEquals("Menu", toolbar.title.toString())

        // Back removes the menu from the deep container and restores the title of the tab
        // underneath.
        main.onBackPressed()
        main.supportFragmentManager.executePendingTransactions()
        assertNull(main.supportFragmentManager.findFragmentById(R.id.flMainScreenDeepContainer))
        assertEquals("Scenarios", toolbar.title.toString())
    }
}
