/*
 * Holds the forgot-password form state and performs the reset request. State is either the form
 * (email plus empty, incorrect and progress flags) or SuccessScreen, and events carry one-shot UI
 * signals. Input replaces the form, and a send tap validates the email before calling the use case
 * on IO with results delivered on main. Success moves to SuccessScreen. Failure posts an error
 * event and clears progress. The subscription is disposed when the view model is cleared.
 */
package com.quatetro.smarthome.ui.screen.auth.forgotpassword

import com.quatetro.domain.usecase.auth.ResetPasswordUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordViewModel.State.ForgotPasswordForm
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordViewModel.State.SuccessScreen
import com.quatetro.smarthome.utils.isValidEmail
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import javax.inject.Inject

import retrofit2.HttpException

class ForgotPasswordViewModel @Inject constructor(
    private val resetPasswordUseCase: ResetPasswordUseCase
) : StatefulViewModel<ForgotPasswordViewModel.State, ForgotPasswordViewModel.Event>() {

    sealed class State {
        data class ForgotPasswordForm(
            val email: String,
            val empty: Boolean = false,
            val incorrect: Boolean = false,
            val progress: Boolean = false
        ) : State()

        object SuccessScreen : State()
    }

    sealed class Event {
        object UserNotExist : Event()
        object SomethingWentWrong : Event()
        object EmailFocus : Event()
    }

    fun setupState(email: String) {
        putState(ForgotPasswordForm(email))
    }

    /**
     * A blank value such as "  " sets empty. A non-blank value rejected by isValidEmail sets
     * incorrect. Both also post EmailFocus. Only a valid email reaches the request.
     */
    fun onSendButtonClick(email: String) {
        val filledState = State.ForgotPasswordForm(email)
        when {
            email.isBlank() -> {
                postEvent(Event.EmailFocus)
                putState(ForgotPasswordForm(email, empty = true))
            }
            !email.isValidEmail() -> {
                postEvent(Event.EmailFocus)
                putState(ForgotPasswordForm(email, incorrect = true))
            }
            else -> {
                resetPassword(filledState, email)
            }
        }
    }

    fun onLoginInput(email: String) {
        // Replaces the state with a plain form, dropping any error or progress flag.
        putState(ForgotPasswordForm(email))
    }

    private fun resetPassword(
        filledState: State.ForgotPasswordForm,
        email: String
    ) {
        // Progress is put before subscribing so the dialog appears while the request runs.
        putState(filledState.copy(progress = true))
        resetPasswordUseCase
            .execute(email)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { onResetPasswordSuccess() },
                { onResetPasswordFailed(it) }
            )
            .addToClearedDisposable()
    }

    private fun onResetPasswordSuccess() {
        putState(SuccessScreen)
    }

    private fun onResetPasswordFailed(e: Throwable) {
        // 404 means no account is registered for the given e-mail
        if (e is HttpException && e.code() == 404) {
            postEvent(Event.UserNotExist)
        } else {
            postEvent(Event.SomethingWentWrong)
        }
        // Copies the current form rather than filledState, so text typed during the request is
        // kept and only progress is cleared.
        val currentState = currentStateNotNull
        putState(
            (currentState as ForgotPasswordForm)
                .copy(
                    progress = false
                )
        )
    }
}
