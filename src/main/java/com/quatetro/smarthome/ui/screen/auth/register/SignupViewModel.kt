/*
 * Backs a signup form by keeping every field, its validation errors and a progress flag in one
 * immutable State, which each handler replaces through mutateState. One-off UI actions, such as
 * focusing a field or showing a dialog, go out as Events. Input handlers store the text and, where
 * needed, re-run the matching validator, and onRegisterClick runs the full check before calling
 * the register use case. setLocaleSetting should run before registering, because it stores the
 * language and time zone sent with the request and may preselect the only country. Each Rx
 * subscription is added to the cleared disposable.
 */
package com.quatetro.smarthome.ui.screen.auth.register

import com.quatetro.domain.models.auth.Country
import com.quatetro.domain.models.auth.RegisterRequest
import com.quatetro.domain.models.auth.RegisterResult
import com.quatetro.domain.usecase.auth.RegisterUseCase
import com.quatetro.domain.usecase.extradata.GetCountriesListUseCase
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.isValidEmail
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject
import retrofit2.HttpException

class SignupViewModel @Inject constructor(
    private val getCountriesListUseCase: GetCountriesListUseCase,
    private val registerUseCase: RegisterUseCase,
) : StatefulViewModel<SignupViewModel.State, SignupViewModel.Event>() {

    /**
     * passwordErrors lists every rule the current password breaks, while passwordError only marks
     * whether to show them. countryError and agreeError are similar highlight flags, raised by
     * checkFieldsHaveErrors.
     */
    data class State(
        val email: String = "",
        val emailError: EmailError? = null,
        val nickname: String = "",
        val password: String = "",
        val passwordErrors: Set<PasswordError> = emptySet(),
        val passwordError: Boolean = false,
        val country: Country? = null,
        val countryError: Boolean = false,
        val countrySelectAvailable: Boolean = true,
        val agree: Boolean = false,
        val agreeError: Boolean = false,
        val progress: Boolean = false,
        val language: String = "",
        val timeZoneId: String = ""
    )

    sealed class EmailError {
        object Empty : EmailError()
        object Incorrect : EmailError()
        object AlreadyExist : EmailError()
    }

    sealed class PasswordError {
        object MinimumLength : PasswordError()
        object UpperCaseLatter : PasswordError()
        object LowerCaseLatter : PasswordError()
        object Number : PasswordError()
        object Empty : PasswordError()
    }

    sealed class Event {
        object OpenMainScreen : Event()
        data class ShowCountriesDialog(val list: List<Country>) : Event()
        object EmailFocus : Event()
        object PasswordFocus : Event()
        object AgreeFocus : Event()
        object SomethingWentWrong : Event()
    }

    override val defaultState: State get() {
        return State()
    }

    fun setLocaleSetting(language: String, timeZoneId: String) {
        mutateState {
            copy(
                language = language,
                timeZoneId = timeZoneId
            )
        }
        // When the list holds exactly one country, it is chosen and the picker disabled. With zero
        // or several entries the state is left unchanged, so the user must pick one.
        getCountriesListUseCase.execute()
            .subscribeOnIoObserveOnMain()
            .subscribe({ countries ->
                if (countries.size == 1) {
                    mutateState {
                        copy(
                            country = countries.first(),
                            countrySelectAvailable = false
                        )
                    }
                }
            }, {
                defaultHandleException(it)
            })
            .addToClearedDisposable()
    }

    fun onLoginInput(login: String) {
        mutateState { copy(email = login) }
        // Email is re-checked while typing only once an error is already shown, which first
        // happens after a register click, so a half-typed address is not flagged early.
        if (currentState?.emailError != null) {
            validateEmail()
        }
    }

    fun onNicknameInput(nickname: String) {
        mutateState { copy(nickname = nickname) }
    }

    fun onPasswordInput(password: String) {
        mutateState { copy(password = password) }
        validatePassword()
    }

    fun onAgreementCheckBox(checked: Boolean) {
        // Ticking the box clears agreeError, but unticking never raises it; only
        // checkFieldsHaveErrors does.
        mutateState { copy(agree = checked, agreeError = agreeError && !checked) }
    }

    fun onCountrySelected(country: Country) {
        mutateState { copy(country = country, countryError = false) }
    }

    private fun validatePassword() {
        // Each broken rule adds its own error, so an empty password gets all five, and "abc" gets
        // MinimumLength, Number and UpperCaseLatter.
        val validationErrors: MutableSet<PasswordError> = mutableSetOf()
        val password = currentStateNotNull.password
        if (password.isBlank())
            validationErrors.add(PasswordError.Empty)
        if (password.length < 8)
            validationErrors.add(PasswordError.MinimumLength)
        // firstOrNull returns null when no character matches, and the elvis branch then adds the
        // error.
        password.firstOrNull { it.isDigit() }
            ?: validationErrors.add(PasswordError.Number)
        password.firstOrNull { it.isLowerCase() }
            ?: validationErrors.add(PasswordError.LowerCaseLatter)
        password.firstOrNull { it.isUpperCase() }
            ?: validationErrors.add(PasswordError.UpperCaseLatter)
        // This step can keep or clear the passwordError highlight but never set it; it is set only
        // when a registration is attempted.
        mutateState {
            copy(
                passwordErrors = validationErrors,
                passwordError = passwordError && passwordErrors.isNotEmpty(),
            )
        }
    }

    private fun validateEmail() {
        currentStateNotNull.email.let { email ->
            when {
                email.isBlank()
                -> mutateState { copy(emailError = EmailError.Empty) }
                !email.isValidEmail()
                -> mutateState { copy(emailError = EmailError.Incorrect) }
                else
                -> mutateState { copy(emailError = null) }
            }
        }
    }

    fun onSelectCountryClick() {
        // The list is fetched again on each click, and on failure the user gets SomethingWentWrong
        // as well as the default handling.
        getCountriesListUseCase.execute()
            .subscribeOnIoObserveOnMain()
            .subscribe({ countries ->
                postEvent(Event.ShowCountriesDialog(countries))
            }, {
                postEvent(Event.SomethingWentWrong)
                defaultHandleException(it)
            })
            .addToClearedDisposable()
    }

    fun onRegisterClick() {
        // Email must be validated here because typing skips its validation until an error exists,
        // whereas the password is validated on every keystroke.
        validateEmail()
        if (checkFieldsHaveErrors()) return
        register(currentStateNotNull)
    }

    private fun checkFieldsHaveErrors(): Boolean {
        val state = currentState ?: return false
        // A null state counts as no errors. Every check reads the snapshot taken above, so the
        // mutations made here do not affect later checks. Focus goes to the first failing field in
        // the order email, password, agreement, while a missing country raises its flag but sends
        // no focus event.
        val emailError = state.emailError?.also { postEvent(Event.EmailFocus) } != null
        val passwordError = state.passwordErrors.isNotEmpty().also { if (it) mutateState { copy(passwordError = true) } }
        if (!emailError && passwordError) postEvent(Event.PasswordFocus)
        val countryError = (state.country == null).also { if (it) mutateState { copy(countryError = true) } }
        val agreeError = (!state.agree).also { if (it) mutateState { copy(agreeError = true) } }
        if (!emailError && !passwordError && agreeError) postEvent(Event.AgreeFocus)
        return emailError || passwordError || countryError || agreeError
    }

    private fun register(filledState: State) {
        // progress is cleared by onRegisterFailed and again in doFinally, which runs after either
        // success or error.
        mutateState { copy(progress = true) }
        registerUseCase.execute(filledState.createRegisterParam())
            .subscribeOnIoObserveOnMain()
            .doFinally { mutateState { copy(progress = false) } }
            .subscribe(::onRegisterSuccess, ::onRegisterFailed)
            .addToClearedDisposable()
    }

    private fun validateMutate(valid: Boolean, invalidMutator: State.() -> State): Boolean {
        if (!valid) {
            mutateState(invalidMutator)
            return true
        }
        return false
    }

    private fun onRegisterSuccess(result: RegisterResult) {
        if (!result.created)
            throw IllegalArgumentException("Check it!")
        postEvent(Event.OpenMainScreen)
    }

    private fun onRegisterFailed(e: Throwable) {
        mutateState { copy(progress = false) }
        // An HTTP 409 is treated as the email being taken, so the field gets AlreadyExist and
        // focus. The error stays until the email is edited, because onLoginInput re-validates
        // while any error is present.
        if ((e as? HttpException)?.code() == 409) {
            postEvent(Event.EmailFocus)
            mutateState { copy(emailError = EmailError.AlreadyExist) }
        } else {
            postEvent(Event.SomethingWentWrong)
            defaultHandleException(e)
        }
    }

    companion object {

        /**
         * country cannot be null here, because onRegisterClick returns early when no country is
         * set. saveToLocal is passed as false.
         */
        private fun State.createRegisterParam() =
            RegisterUseCase.Param(
                request = RegisterRequest(
                    login = email,
                    password = password,
                    nickname = nickname,
                    countryCode = country?.countryIso!!,
                    language = language
                ),
                timeZoneId = timeZoneId,
                saveToLocal = false
            )

    }
}
