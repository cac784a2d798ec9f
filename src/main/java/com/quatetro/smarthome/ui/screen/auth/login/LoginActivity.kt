/*
 * Runs the login screen: typed text and clicks go to LoginViewModel, which sends back a State that
 * renderState draws into the fields, and an Event stream that opens other screens, moves focus or
 * shows an error snackbar. onCreate sets up the views before it subscribes to either stream, so
 * the views exist when the first state arrives. The email from the launch intent is filled in
 * after the text listeners are attached, and renderState later rewrites both fields from the
 * state. Every path that leaves the screen hides the progress dialog first. getLaunchIntent is how
 * callers pass an optional email in.
 */
package com.quatetro.smarthome.ui.screen.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.quatetro.smarthome.R
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.auth.AbsConfirmActivity
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.hideKeyboard
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.makeWithUnderline
import com.quatetro.smarthome.utils.view.setGone

import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity: AbsConfirmActivity<LoginViewModel>() {

    override var observeConnectivity = false
    override val containerResId = R.id.root
    override val canLogout = false

    private val progressDialog by progressDialog()
    private val snackBar by snackBar()

    override fun provideViewModelClass() = LoginViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun provideLayoutResId() = R.layout.activity_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()

        // State is observed as LiveData, while one-off actions such as navigation come through a
        // separate event stream tied to the activity's destruction.
        observeLiveDataNullSafety(viewModel.stateLiveData) { renderState(it) }
        viewModel.eventsObservable.subscribe(::onEvent).disposeOnDestroy()
    }

    private fun initViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.login_title)

        tvForgotPassword.makeWithUnderline()

        inputPassword.setPasswordInputType()

        btLogin.setOnClickListener { viewModel.onLoginClick() }
        // The forgot-password request carries whatever email is typed now, so the next screen can
        // start with it.
        tvForgotPassword.setOnClickListener { viewModel.onForgotPasswordClick(inputEmail.getInput()) }

        inputEmail.setTextChangeListener { viewModel.onEmailInput(it) }
        inputPassword.setTextChangeListener { viewModel.onPasswordInput(it) }

        // The field is filled only when the extra exists, and getLaunchIntent adds it only for a
        // non-null email.
        intent?.getStringExtra(EMAIL_EXTRA)?.also { inputEmail.text = it }
    }

    private fun renderState(state: LoginViewModel.State) {
        // A null error means the email passed validation, so no message is shown.
        val emailError = when (state.emailError) {
            LoginViewModel.EmailError.Empty -> getString(R.string.common_validation_empty_field)
            LoginViewModel.EmailError.Incorrect -> getString(R.string.common_validation_invalid_email)
            null -> null
        }

        inputEmail.text = state.email
        inputEmail.errorText = emailError
        // Rejected credentials highlight the field even without a message: with invalidCredential
        // true and emailError null, the field is highlighted, has no error text, and tvLoginError
        // explains the failure.
        inputEmail.errorHighlight = state.invalidCredential || emailError != null

        val passwordError = if (state.passwordError)
            getString(R.string.common_validation_empty_field) else null

        inputPassword.text = state.password
        inputPassword.errorText = passwordError
        inputPassword.errorHighlight = state.invalidCredential || passwordError != null

        // The shared login error stays hidden unless the credentials were rejected.
        tvLoginError.setGone(!state.invalidCredential)

        progressDialog?.show(state.progress)

        // The keyboard is dismissed while a request is in progress so it does not cover the
        // dialog.
        if(state.progress) hideKeyboard()
    }

    private fun onEvent(event: LoginViewModel.Event) {
        when (event) {
            is LoginViewModel.Event.OpenMainScreen -> openMainScreen()
            is LoginViewModel.Event.OpenForgotPassword -> openForgotPasswordScreen(event.email)
            is LoginViewModel.Event.OpenConfirmEmailScreen -> openConfirmEmailScreen()
            LoginViewModel.Event.SomethigWentWrong -> snackBar.show(
                root, R.string.common_error_something_went_wrong
            )
            LoginViewModel.Event.EmailFocus -> inputEmail.startEdit()
            LoginViewModel.Event.PasswordFocus -> inputPassword.startEdit()
        }
    }

    private fun openMainScreen() {
        // The dialog is hidden before navigating so it does not stay open over the next screen.
        progressDialog?.hide()
        Launcher.openMainScreen(this)
    }

    private fun openForgotPasswordScreen(email: String) {
        progressDialog?.hide()
        Launcher.openForgotPasswordScreen(this, email)
    }

    private fun openConfirmEmailScreen() {
        progressDialog?.hide()
        // Credentials are read from the fields at this moment, not from the last rendered state.
        showConfirmEmailDialog(inputEmail.getInput(), inputPassword.getInput())
    }

    companion object {
        /**
         * This key is shared by getLaunchIntent, which writes it, and initViews, which reads it.
         */
        private const val EMAIL_EXTRA = "EMAIL_EXTRA"

        fun getLaunchIntent(context: Context, email: String?): Intent {
            val intent = Intent(context, LoginActivity::class.java)

            if (email != null) intent.putExtras(Bundle().also {
                it.putString(EMAIL_EXTRA, email)
            })

            return intent
        }
    }
}
