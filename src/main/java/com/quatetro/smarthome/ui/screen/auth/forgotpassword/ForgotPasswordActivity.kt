/*
 * Runs the forgot-password screen for an email passed in through the launch intent. onCreate seeds
 * the view model with that email, forwards typing and send taps to it, renders every state from
 * stateLiveData, and reacts to one-shot events from eventsObservable. Form states drive the field
 * text, its error message and the progress dialog. The success state opens a full-screen dialog,
 * and closing it finishes the activity. Launch it with getLaunchIntent, because getEmail throws
 * when the extra is missing.
 */
package com.quatetro.smarthome.ui.screen.auth.forgotpassword

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.view.dpToPx

import kotlinx.android.synthetic.main.activity_forgot_password.*

class ForgotPasswordActivity : AbsMvvmActivity<ForgotPasswordViewModel>() {

    override var observeConnectivity: Boolean = false
    override val canLogout: Boolean = false

    // The delegate may yield null, so every use goes through a safe call and silently does nothing
    // in that case.
    private val progressDialog by progressDialog()

    private val snackBar by snackBar()

    companion object {

        private const val EMAIL_EXTRA = "EMAIL_EXTRA"

        // Stores the email in a Bundle under EMAIL_EXTRA, the key getEmail reads back in onCreate.
        fun getLaunchIntent(
            context: Context,
            email: String
        ) = Intent(context, ForgotPasswordActivity::class.java).apply {
            Bundle().apply {
                putString(EMAIL_EXTRA, email)
            }.let { putExtras(it) }
        }
    }

    override fun provideViewModelClass() = ForgotPasswordViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the form with the launch email before the state observer is attached, so the first
        // render already shows it.
        viewModel.setupState(getEmail(this))
        initViews()
        observeLiveDataForceNonNull(viewModel.stateLiveData, ::renderState)
        // Disposed on destroy so events stop reaching an activity that is gone.
        viewModel.eventsObservable.subscribe { observeEvents(it) }.disposeOnDestroy()
    }

    private fun initViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.forgotpassword_title)
        btForgotPasswordSend.setOnClickListener {
            // Sends the field's current text, not the email held in the last rendered state.
            viewModel.onSendButtonClick(inputEmail.getInput())
        }
        // Every keystroke puts a fresh form state, which clears any validation error shown.
        inputEmail.setTextChangeListener {
            viewModel.onLoginInput(it)
        }
    }

    private fun renderState(appState: ForgotPasswordViewModel.State) {
        when (appState) {
            is ForgotPasswordViewModel.State.ForgotPasswordForm -> renderForgotPasswordForm(appState)
            is ForgotPasswordViewModel.State.SuccessScreen -> showSuccessScreen()
        }
    }

    @Suppress("NON_EXHAUSTIVE_WHEN")
    private fun observeEvents(event: ForgotPasswordViewModel.Event) {
        // Both error events show the same snackbar layout offset by 88dp and differ only in
        // message. EmailFocus puts the field back into edit mode.
        when (event) {
            ForgotPasswordViewModel.Event.UserNotExist ->
                snackBar.show(
                    root as ViewGroup,
                    R.string.ommon_error_backenderror_user_not_found_by_email,
                    88f.dpToPx()
                )
            ForgotPasswordViewModel.Event.SomethingWentWrong ->
                snackBar.show(
                    root as ViewGroup,
                    R.string.common_error_something_went_wrong,
                    88f.dpToPx()
                )
            ForgotPasswordViewModel.Event.EmailFocus -> inputEmail.startEdit()
        }
    }

    private fun renderForgotPasswordForm(forgotPasswordForm: ForgotPasswordViewModel.State.ForgotPasswordForm) {
        inputEmail.text = forgotPasswordForm.email
        // The empty check wins over the incorrect one. With neither flag set the error is null,
        // which clears the message.
        inputEmail.errorText = (
            when {
                forgotPasswordForm.empty -> getString(R.string.common_validation_empty_field)
                forgotPasswordForm.incorrect -> getString(R.string.common_validation_invalid_email)
                else -> null
            }
        )
        // Any form render without progress hides the dialog, so a failed request closes it when
        // the view model re-posts the form.
        if (forgotPasswordForm.progress) {
            inputEmail.hideKeyboard()
            progressDialog?.show()
        } else {
            progressDialog?.hide()
        }
    }

    private fun showSuccessScreen() {
        progressDialog?.hide()
        // The back button dismisses and finishes. The dismiss listener also finishes, so closing
        // the dialog any other way leaves the screen too.
        AppCompatDialog(this, R.style.FullScreenDialogStyleDim).apply {
            setContentView(R.layout.layout_forgot_password_success)
            findViewById<Button>(R.id.btnBack)
                .setOnClickListener {
                    dismiss()
                    finish()
                }
            setOnDismissListener {
                finish()
            }
        }.show()
    }

    @Suppress("SameParameterValue")
    private fun getEmail(activity: Activity) =
        checkNotNull(activity.intent.extras?.getString(EMAIL_EXTRA))

    override fun provideLayoutResId() = R.layout.activity_forgot_password
}
