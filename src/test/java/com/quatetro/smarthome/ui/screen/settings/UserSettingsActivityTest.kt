package com.quatetro.smarthome.ui.screen.settings

import com.quatetro.backend.BackendStandIn
import com.quatetro.backend.BackendState
import com.quatetro.data.local.database.DaoProvider
import com.quatetro.data.local.sharedpreference.TokenSharedPreferencesProvider
import com.quatetro.data.remote.impl.util.PreferencesUtil
import com.quatetro.data.token.TokenManagerImpl
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.splash.SplashActivity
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
import org.robolectric.Shadows.shadowOf

/**
 * "Log out" on the account screen unregisters the phone from pushes, forgets the session and
 * the saved account, and opens the splash.
 */
@RunWith(RobolectricTestRunner::class)
class UserSettingsActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    @Test
    fun loggingOutForgetsTheSessionAndTheSavedAccount() {
        logInThroughTheApp()
        // The next start of the app registers the phone for pushes, then opens the main screen
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { shadowOf(splash).nextStartedActivity != null }
        // The test holds this collection reference and reads it again at the end, so the last wait
        // only passes if the back end empties this same collection rather than replacing it.
        val playerIds = synchronized(backend.state) { backend.state.users.getValue(BackendState.SEED_UID).playerIds }
        assertTrue(synchronized(backend.state) { playerIds.isNotEmpty() })
        val account = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        // The seeded email on screen shows the user has loaded, so logout acts on a fully loaded
        // screen.
        waitUntil { BackendState.SEED_EMAIL in visibleTexts(account) }
        val accounts = DaoProvider(account).getUserAccountsDao()
        // A non-empty cached list is needed first; without it, the emptiness check after logout
        // would prove nothing.
        waitUntil { accounts.getAccounts().blockingFirst().isNotEmpty() }

        account.findViewById<SettingsCell>(R.id.uscLogOut).performClick()

        // peek leaves the intent in place for the next line's nextStartedActivity to consume.
        waitUntil { shadowOf(account).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(account).nextStartedActivity.component?.className)
        assertTrue(account.isFinishing)
        // A fresh token manager reads the same preferences the app writes to, so null means the
        // stored session is gone.
        assertNull(TokenManagerImpl(TokenSharedPreferencesProvider(PreferencesUtil.provideTokenSharedPreferences(account))).getCurrentUserToken())
        assertTrue(accounts.getAccounts().blockingFirst().isEmpty())
        // Polled rather than asserted at once, and read under the state lock like every other
        // access.
        waitUntil { synchronized(backend.state) { playerIds.isEmpty() } }
    }
}
