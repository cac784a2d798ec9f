/*
 * Drives SignupActivity through registration against a BackendStandIn. register fills in the email
 * and password, picks a country by its shown name in the dialog, ticks the agreement and submits.
 * The new-account test confirms the email on the back end itself before pressing the confirm
 * button and expects the device-type screen next. The duplicate test expects an email error, with
 * the seeded user still the only one.
 */
package com.quatetro.smarthome.ui.screen.auth.register

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.quatetro.backend.BackendStandIn
import com.quatetro.backend.BackendState
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.AuthInput
import com.quatetro.smarthome.ui.screen.auth.confirmemail.ConfirmEmailFragment
import com.quatetro.smarthome.ui.screen.provision.type.SelectDeviceTypeActivity
import com.quatetro.smarthome.ui.screen.stopTheApp
import com.quatetro.smarthome.ui.screen.tapText
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A new account is registered, confirmed by e-mail, and led to add its first device. */
@RunWith(RobolectricTestRunner::class)
class SignupActivityTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        stopTheApp()
        backend.stop()
    }

    private fun register(email: String): SignupActivity {
        val signup = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        signup.requireViewById<AuthInput>(R.id.inputEmail).text = email
        signup.requireViewById<AuthInput>(R.id.inputPassword).text = "Secret123"
        signup.viewModel.onSelectCountryClick()
        // The country list opens as a dialog, and waiting until it shows makes its names available
        // to tap.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val countries = ShadowDialog.getLatestDialog()
        tapText(countries.window!!.decorView, "Germany")
        countries.requireViewById<View>(R.id.btnSelectCountryOk).performClick()
        signup.requireViewById<CheckBox>(R.id.cbAgree).isChecked = true
        signup.requireViewById<Button>(R.id.btRegister).performClick()
        return signup
    }

    @Test
    fun aNewAccountIsConfirmedAndLedToItsFirstDevice() {
        val signup = register("new@quatetro.example")

        waitUntil { signup.supportFragmentManager.fragments.any { it is ConfirmEmailFragment } }
        // The stored user shows that the country picked by name reached the back end as its
        // two-letter code.
        val user = backend.state.userByEmail("new@quatetro.example")!!
        assertEquals("DE", user.countryCode)
        // Confirming on the back end first does what opening the mail link would, so the confirm
        // button finds the address already confirmed.
        backend.confirmEmail(user.email)
        signup.requireViewById<Button>(R.id.btnConfirm).performClick()

        waitUntil { shadowOf(signup).peekNextStartedActivity() != null }
        assertEquals(SelectDeviceTypeActivity::class.java.name, shadowOf(signup).nextStartedActivity.component?.className)
    }

    @Test
    fun anEmailAlreadyRegisteredIsMarkedOnTheForm() {
        val signup = register(BackendState.SEED_EMAIL)

        waitUntil { signup.requireViewById<AuthInput>(R.id.inputEmail).errorText != null }
        // A single user means the refused registration added nobody.
        assertEquals(1, backend.state.users.size)
    }
}
