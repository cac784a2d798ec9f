/*
 * Drives the login screen. Field input updates an immutable State copy. A login click validates
 * both fields, then a register-status lookup decides whether to open email confirmation, flag
 * invalid credentials, or log in and then save users. Requests are subscribed with
 * subscribeOnIoObserveOnMain and added to the cleared disposable. Navigation and focus requests go
 * out as one-shot Events, while field errors, progress and the credential flag stay in State.
 */
package com.quatetro.smarthome.ui.screen.auth.login

import com.quatetro.data.util.isInvalidCredentials
import com.quatetro.domain.models.auth.RegisterStatus
import com.quatetro.domain.usecase.auth.GetRegisterStatusUseCase
import com.quatetro.domain.usecase.auth.LoginUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.usecase.useraccount.SaveUsersUseCase
import com.quatetro.smarthome.utils.isValidEmail
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.amplitude.ampLog
import javax.inject.Inject
import retrofit2.HttpException

class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val getRegisterStatus: GetRegisterStatusUseCase,
    private val saveUsersUseCase: SaveUsersUseCase,
) : StatefulViewModel<LoginViewModel.State, LoginViewModel.Event>() {

    override val defaultState get() = State()

    fun onLoginClick() {
        validateEmail()
        validatePassword()
        // Both validators run before this check so that their results are already in state, and
        // any error stops the click before a network request is made.
        if (checkFieldsHaveErrors()) return

        currentState?.run { checkRegisterStatus(email, password) }
    }

    fun onEmailInput(email: String) {
        currentState?.run {
            // Editing either field clears invalidCredential, so a server rejection stops showing
            // as soon as the user changes input.
            putState(copy(email = email, invalidCredential = false))
        }
        // Re-validation happens only once an error is showing, so typing before the first login
        // attempt raises no errors. For example, once Empty is shown, typing "a" updates it to
        // Incorrect.
        if (currentState?.emailError != null) {
            validateEmail()
        }
    }

    fun onPasswordInput(password: String) {
        currentState?.run {
            putState(copy(password = password, invalidCredential = false))
        }

        if (currentState?.passwordError != null) {
            validatePassword()
        }
    }

    private fun validateEmail() {
        val email = currentStateNotNull.email
        // Blank is checked before format, so input of only spaces yields Empty rather than
        // Incorrect.
        when {
            email.isBlank() -> currentState?.run {
                putState(copy(emailError = EmailError.Empty))
            }
            !email.isValidEmail() -> currentState?.run {
                putState(copy(emailError = EmailError.Incorrect))
            }
            else -> currentState?.run {
                putState(copy(emailError = null))
            }
        }
    }

    private fun validatePassword() {
        val password = currentStateNotNull.password
        currentState?.run {
            // The password flag is set only for blank input; no length or format rule applies.
            putState(copy(passwordError = password.isBlank()))
        }
    }

    private fun checkFieldsHaveErrors(): Boolean {
        var hasError = false
        currentState?.run {
            hasError = emailError != null

            // Focus goes to the first field with an error
            if (hasError) {
                postEvent(Event.EmailFocus)
            }
            if (!hasError && passwordError) {
                postEvent(Event.PasswordFocus)
            }
            // Only one focus event is posted: email takes priority, and PasswordFocus is sent only
            // when the email has no error.
            hasError = hasError || passwordError
        }
        return hasError
    }

    fun onForgotPasswordClick(email: String) {
        postEvent(Event.OpenForgotPassword(email))
    }

    /**
     * Progress is reset on NEED_CONFIRM, NOT_EXISTS or a failed request; the EXISTS success
     * path leaves it set.
     */
    private fun checkRegisterStatus(login: String, password: String) {
        currentState?.run {
            putState(copy(progress = true))
        }
        (getRegisterStatus.execute(login)
                .subscribeOnIoObserveOnMain()
                .subscribe({
                    onRegisterStatusResult(it, login, password)
                }, {
                    onLoginRequestsFailure(it)
                })).addToClearedDisposable()
    }

    private fun onRegisterStatusResult(status: RegisterStatus, email: String, password: String) {
        // Any status string other than these three throws inside the success callback.
        when (status.status) {
            "NEED_CONFIRM" -> onNeedConfirmResult()
            "NOT_EXISTS" -> currentState?.run {
                putState(copy(progress = false, invalidCredential = true))
            }
            "EXISTS" -> login(email, password)
            else -> throw RuntimeException("Handle register status `${status.status}`!")
        }
    }

    private fun onNeedConfirmResult() {
        currentState?.run {
            putState(copy(progress = false))
        }
        postEvent(Event.OpenConfirmEmailScreen)
    }

    private fun login(email: String, password: CharSequence) {
        (loginUseCase.execute(email, password)
                .andThen(saveUsersUseCase.execute())
                .subscribeOnIoObserveOnMain()
                .subscribe({ onLoginResult() }, { onLoginRequestsFailure(it) })).addToClearedDisposable()
    }

    private fun onLoginResult() {
        postEvent(Event.OpenMainScreen)
        ampLog("USER_LOGGED_IN")
    }

    private fun onLoginRequestsFailure(ex: Throwable) {
        currentState?.let {
            putState(it.copy(progress = false))
        }
        // An HTTP error recognised by isInvalidCredentials shows the inline credential flag. Every
        // other failure posts SomethigWentWrong and is passed to defaultHandleException.
        if (ex is HttpException && isInvalidCredentials(ex)) {
            currentState?.let {
                putState(it.copy(invalidCredential = true))
            }
        } else {
            postEvent(Event.SomethigWentWrong)
            defaultHandleException(ex)
        }
    }

    sealed class Event {
        object OpenMainScreen : Event()
        data class OpenForgotPassword(val email: String) : Event()
        object OpenConfirmEmailScreen : Event()
        object SomethigWentWrong : Event()

        // Focus events
        object PasswordFocus : Event()
        object EmailFocus : Event()
    }

    /**
     * The defaults give empty fields, no errors and no progress, which defaultState supplies as
     * the starting screen state.
     */
    data class State(
            val email: String = "",
            val emailError: EmailError? = null,
            val password: String = "",
            val passwordError: Boolean = false,
            val progress: Boolean = false,
            val invalidCredential: Boolean = false
    )

    /**
     * A null emailError means the email passed validation. Empty and Incorrect separate blank
     * input from a format failure.
     */
    sealed class EmailError {
        object Empty : EmailError()
        object Incorrect : EmailError()
    }
}
