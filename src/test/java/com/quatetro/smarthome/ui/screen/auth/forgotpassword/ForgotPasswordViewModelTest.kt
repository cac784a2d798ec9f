/*
 * Runs ForgotPasswordViewModel over a ResetPasswordUseCase wired to an AppDataLayer and a
 * BackendStandIn, under a plain Application instead of the app's own class. Events are recorded
 * from construction on, and each test checks the final state, the events and the back-end calls. A
 * known email sends one reset request and reaches SuccessScreen with no event, an unknown one
 * stays on the form with UserNotExist, and a malformed one is marked locally with EmailFocus and
 * no request.
 */
package com.quatetro.smarthome.ui.screen.auth.forgotpassword

import android.app.Application
import com.quatetro.backend.AppDataLayer
import com.quatetro.backend.BackendStandIn
import com.quatetro.backend.BackendState
import com.quatetro.domain.usecase.auth.ResetPasswordUseCase
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordViewModel.Event
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordViewModel.State
import com.quatetro.smarthome.ui.screen.calls
import com.quatetro.smarthome.ui.screen.record
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The forgot-password form against the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgotPasswordViewModelTest {

    private val backend = BackendStandIn().start(0)
    private val app = AppDataLayer(backend, RuntimeEnvironment.getApplication())
    /**
     * setupState with an empty email puts the form in place before any click.
     */
    private val viewModel = ForgotPasswordViewModel(ResetPasswordUseCase(app.auth)).apply { setupState("") }
    private val events = viewModel.eventsObservable.record()

    @After
    fun tearDown() {
        viewModel.onCleared()
        app.close()
        backend.stop()
    }

    @Test
    fun aKnownEmailGetsTheResetMailAndTheSuccessScreen() {
        viewModel.onSendButtonClick(BackendState.SEED_EMAIL)

        waitUntil { viewModel.currentState == State.SuccessScreen }
        assertEquals(listOf("POST /auth/realms/aaa.kaa/users/resetPassword"), backend.server.calls())
        assertEquals(emptyList<Event>(), events)
    }

    @Test
    fun anUnknownEmailIsReportedAndTheFormStaysWithoutProgress() {
        viewModel.onSendButtonClick("nobody@quatetro.example")

        waitUntil { events.isNotEmpty() }
        assertEquals(listOf(Event.UserNotExist), events)
        assertEquals(State.ForgotPasswordForm("nobody@quatetro.example"), viewModel.currentState)
    }

    @Test
    fun aMalformedEmailIsMarkedWithoutAskingTheBackEnd() {
        viewModel.onSendButtonClick("demo@")

        // Validation happens within the click itself, so the state is asserted at once, with no
        // wait.
        assertEquals(State.ForgotPasswordForm("demo@", incorrect = true), viewModel.currentState)
        assertEquals(listOf(Event.EmailFocus), events)
        assertEquals(emptyList<String>(), backend.server.calls())
    }
}
