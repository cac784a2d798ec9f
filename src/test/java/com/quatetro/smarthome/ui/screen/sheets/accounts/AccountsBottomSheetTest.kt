package com.quatetro.smarthome.ui.screen.sheets.accounts

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import com.quatetro.backend.BackendStandIn
import com.quatetro.backend.BackendState
import com.quatetro.backend.BackendUser
import com.quatetro.data.local.sharedpreference.TokenSharedPreferencesProvider
import com.quatetro.data.remote.impl.util.PreferencesUtil
import com.quatetro.data.token.TokenManagerImpl
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.AuthInput
import com.quatetro.smarthome.ui.screen.auth.login.LoginActivity
import com.quatetro.smarthome.ui.screen.logInThroughTheApp
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.shownText
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.ui.screen.tapText
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A second account is added from the accounts sheet, and the user switches back to the first;
 * an account whose session the back end ended asks for its password again.
 */
@RunWith(RobolectricTestRunner::class)
class AccountsBottomSheetTest {

    private val backend = BackendStandIn().start().apply {
        state.users[SECOND_UID] = BackendUser(SECOND_UID, SECOND_EMAIL, SECOND_PASSWORD, "Sam", "DE", "en", "", confirmed = true)
    }

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    private fun sessionUser(): String? {
        // A fresh token manager on each call reads whatever the app last wrote to the token
        // preferences.
        val tokens = TokenManagerImpl(TokenSharedPreferencesProvider(PreferencesUtil.provideTokenSharedPreferences(RuntimeEnvironment.getApplication())))
        // The token may be null when nothing is stored; the lookup runs under the same state lock
        // as other access.
        return synchronized(backend.state) { backend.state.uidOfAccessToken(tokens.getCurrentUserToken()?.accessToken) }
    }

    /** The main screen with its menu open, once the menu shows the [email] of the current user. */
    private fun openMenu(intent: Intent, email: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The home menu item opens the menu; openMenu returns only once the header shows the
        // expected email.
        shadowOf(main).clickMenuItem(android.R.id.home)
        waitUntil { shownText(main.requireViewById(R.id.llHeader), email) != null }
        return main
    }

    private fun openAccounts(main: MainActivity, email: String): Dialog {
        tapText(main.requireViewById(R.id.llHeader), email)
        val sheet = ShadowDialog.getLatestDialog()
        waitUntil { shownText(sheet.window!!.decorView, email) != null }
        return sheet
    }

    /** The seeded user adds the second account from the sheet's "+"; returns the sheet of the second account, listing both. */
    private fun addSecondAccount(): Pair<MainActivity, Dialog> {
        val main = openMenu(logInThroughTheApp(), BackendState.SEED_EMAIL)
        // The sheet's add button starts LoginActivity on main, and the next line builds it from
        // that intent.
        openAccounts(main, BackendState.SEED_EMAIL).window!!.decorView.findViewById<View>(R.id.ivAdd).performClick()

        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        login.findViewById<AuthInput>(R.id.inputEmail).text = SECOND_EMAIL
        login.findViewById<AuthInput>(R.id.inputPassword).text = SECOND_PASSWORD
        login.findViewById<Button>(R.id.btLogin).performClick()
        // Once login starts its next screen, the session must belong to the second user.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(SECOND_UID, sessionUser())

        val second = openMenu(shadowOf(login).nextStartedActivity, SECOND_EMAIL)
        val sheet = openAccounts(second, SECOND_EMAIL)
        // The second user's sheet must list the seeded account too, which shows both are cached.
        waitUntil { shownText(sheet.window!!.decorView, BackendState.SEED_EMAIL) != null }
        return second to sheet
    }

    @Test
    fun aSecondAccountIsAddedAndTheUserSwitchesBack() {
        val (second, sheet) = addSecondAccount()

        tapText(sheet.window!!.decorView, BackendState.SEED_EMAIL)

        // The header switches to the seeded email, and the stored token now maps to the seeded
        // uid.
        waitUntil { shownText(second.requireViewById(R.id.llHeader), BackendState.SEED_EMAIL) != null }
        assertEquals(BackendState.SEED_UID, sessionUser())
    }

    @Test
    fun anAccountWhoseSessionEndedOpensTheLoginWithItsEmail() {
        val (second, sheet) = addSecondAccount()
        // Removes every refresh token of the seeded user, so its cached session can no longer be
        // renewed.
        synchronized(backend.state) { backend.state.refreshTokens.values.removeIf { it.uid == BackendState.SEED_UID } }

        tapText(sheet.window!!.decorView, BackendState.SEED_EMAIL)

        // A closed sheet shows the tap has been handled.
        waitUntil { !sheet.isShowing }
        // Drains every intent second has started, stopping at the first null, and keeps the last
        // LoginActivity among them; last throws if there is none.
        val started = generateSequence { shadowOf(second).nextStartedActivity }.last { it.component?.className == LoginActivity::class.java.name }
        val login = Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
        // The login screen comes prefilled with the seeded email, while the session stays with the
        // second user.
        assertEquals(BackendState.SEED_EMAIL, login.findViewById<AuthInput>(R.id.inputEmail).getInput())
        assertEquals(SECOND_UID, sessionUser())
    }

    private companion object {
        const val SECOND_UID = "user-2"
        const val SECOND_EMAIL = "sam@quatetro.example"
        const val SECOND_PASSWORD = "sam12345"
    }
}
