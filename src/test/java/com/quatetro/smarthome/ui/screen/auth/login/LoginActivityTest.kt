/*
 * Checks that LoginActivity refuses bad credentials against a BackendStandIn. The helper fills and
 * submits the real form on a fresh login screen, waits for the error view to show, and asserts
 * that no other screen was started. One test tries both refusals in turn.
 */
package com.quatetro.smarthome.ui.screen.auth.login

import android.view.View
import android.widget.Button
import com.quatetro.backend.BackendStandIn
import com.quatetro.backend.BackendState
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.AuthInput
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The login's refusals (logging in is the first step of every screen test): a wrong password and an
 * e-mail nobody registered are both marked on the form, and the user stays on it.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    private fun logIn(email: String, password: String) {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<AuthInput>(R.id.inputEmail).text = email
        login.findViewById<AuthInput>(R.id.inputPassword).text = password
        login.findViewById<Button>(R.id.btLogin).performClick()

        // Waiting on the error view rather than on time means the back end has answered, and only
        // then does the absence of a started activity show a refusal.
        waitUntil { login.findViewById<View>(R.id.tvLoginError).isShown }
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun aWrongPasswordOrAnUnknownEmailIsRefusedOnTheForm() {
        logIn(BackendState.SEED_EMAIL, "wrong-password")
        logIn("nobody@quatetro.example", BackendState.SEED_PASSWORD)
    }
}
