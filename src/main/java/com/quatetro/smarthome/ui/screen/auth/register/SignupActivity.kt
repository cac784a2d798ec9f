/*
 * Runs the sign-up form: user input from the email, password, nickname, agreement and country
 * controls goes to SignupViewModel, and each State emitted on stateLiveData redraws the whole
 * form. One-off Events from eventsObservable drive focus changes, the country picker dialog, an
 * error snackbar and, after registration, the confirm-email step. onCreate calls super.onCreate
 * first, then reports the device locale and time zone, wires the views and only then subscribes.
 * The base class's showConfirmEmailDialog receives the entered credentials once the view model
 * reports success.
 */
package com.quatetro.smarthome.ui.screen.auth.register

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat

import com.quatetro.domain.models.auth.Country
import com.quatetro.smarthome.R
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.signup.initTextViewLinks
import com.quatetro.smarthome.ui.screen.auth.AbsConfirmActivity
import com.quatetro.smarthome.ui.screen.auth.register.SignupViewModel.EmailError
import com.quatetro.smarthome.ui.screen.auth.register.SignupViewModel.Event
import com.quatetro.smarthome.ui.screen.auth.register.SignupViewModel.PasswordError
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.hideKeyboard
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.ui.animateToolbarShadow
import com.quatetro.smarthome.utils.view.setTint
import com.quatetro.smarthome.utils.view.makeWithUnderline
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.isVisible
import com.quatetro.smarthome.utils.view.setGone

import kotlinx.android.synthetic.main.activity_register.*
import kotlinx.android.synthetic.main.dialog_select_country.*
import kotlinx.android.synthetic.main.layout_progress_dialog.*

import java.util.Locale
import java.util.TimeZone

class SignupActivity : AbsConfirmActivity<SignupViewModel>() {

    override val canLogout: Boolean = false

    override var observeConnectivity: Boolean = false

    override val containerResId: Int = R.id.container

    /**
     * Nullable dialog; renderState shows or hides it from state.progress on every emission.
     */
    private val progressDialog: AppCompatDialog? by progressDialog()

    private val snackBar: SnackBarHolder by snackBar()

    override fun provideViewModelClass(): Class<SignupViewModel> =
        SignupViewModel::class.java

    override fun provideLayoutResId(): Int = R.layout.activity_register

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs the base setup before any view or viewModel access below.
        super.onCreate(savedInstanceState)
        initLocaleSettings()
        initViews()
        observeLiveDataForceNonNull(viewModel.stateLiveData) {
            renderState(it)
        }
        viewModel.eventsObservable.subscribe(this::onEvent).disposeOnDestroy()
    }

    private fun initLocaleSettings() {
        // Reads the system configuration, not the activity's, so the device language is reported
        // even if the app overrides its own resources.
        val context = Resources.getSystem()
        val config: Configuration = context.configuration
        // Uses the first preferred locale. Uppercasing with Locale.US gives "en" to "EN" whatever
        // the default locale's case rules are, and the time zone id is a value such as
        // "Europe/Berlin".
        val locale = ConfigurationCompat.getLocales(config).get(0)
        viewModel.setLocaleSetting(
            locale.language.uppercase(Locale.US),
            TimeZone.getDefault().id
        )
    }

    private fun initViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.signup_title)
        svRegisterForm.animateToolbarShadow(toolbar)
        inputPassword.setPasswordInputType()
        initTextViewLinks(tvRegisterAgreeMessage)
        // swallows clicks
        confirmContainer.setOnClickListener { }
        inputUserName.setInfoImageButton(R.drawable.ic_info_outline_blue) {
            showNicknameInfo()
        }
        tvRegisterCountryHelp.makeWithUnderline()
        // The country field acts as a button: the keyboard is hidden and the view model decides
        // whether to answer with a ShowCountriesDialog event.
        inputCountry.setInputTypeSimpleAction {
            inputCountry.hideKeyboard()
            viewModel.onSelectCountryClick()
        }
        tvRegisterCountryHelp.setOnClickListener {
            showCountryHelpDialog()
        }
        btRegister.setOnClickListener {
            viewModel.onRegisterClick()
        }
        cbAgree.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onAgreementCheckBox(isChecked)
        }
        inputEmail.setTextChangeListener { viewModel.onLoginInput(it) }
        inputPassword.setTextChangeListener { viewModel.onPasswordInput(it) }
        inputUserName.setTextChangeListener { viewModel.onNicknameInput(it) }
        // Seeds validation with an empty password so the rule checklist is drawn before the user
        // types.
        viewModel.onPasswordInput("")
        // If the layout hides the agreement checkbox, agreement counts as given so registration is
        // not blocked by it.
        if (!cbAgree.isVisible()) {
            viewModel.onAgreementCheckBox(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }

    /**
     * Writes every field from the state each time, so the view always mirrors the view model
     * rather than keeping its own copy.
     */
    private fun renderState(state: SignupViewModel.State) {
        inputEmail.text = state.email
        inputEmail.errorText = when (state.emailError) {
            EmailError.Empty ->
                getString(R.string.common_validation_empty_field)
            EmailError.Incorrect ->
                getString(R.string.common_validation_invalid_email)
            EmailError.AlreadyExist ->
                getString(R.string.common_error_user_already_exists)
            null -> null
        }
        renderPassword(state)
        // A null country shows as an empty field.
        inputCountry.text = state.country?.name ?: ""
        inputCountry.isEnabled = state.countrySelectAvailable
        inputCountry.errorText = if (state.countryError) {
            getString(R.string.common_validation_empty_field)
        } else null
        progressDialog?.show(state.progress)
        if (state.progress) {
            hideKeyboard()
        }
        cbAgree.isChecked = state.agree
        // The agreement error is visible only while agreeError is true.
        tvRegisterAgreeError.setGone(!state.agreeError)
    }

    private fun renderPassword(state: SignupViewModel.State) {
        inputPassword.text = state.password
        // The field error needs both a failed rule and the passwordError flag. For example, with
        // "abc", failing MinimumLength, UpperCaseLatter and Number, and the flag set, the text is
        // password_incorect. With "" it is the empty-field message.
        inputPassword.errorText =
            if (state.passwordErrors.isNotEmpty() && state.passwordError) {
                getString(
                    if (state.password.isBlank()) {
                        R.string.common_validation_empty_field
                    } else {
                        R.string.password_incorect
                    }
                )
            } else {
                null
            }
        tvValidationLength.updateValidations(
            imageView = ivValidationLength,
            validationError = state.passwordErrors.contains(PasswordError.MinimumLength),
            hasError = state.passwordError
        )
        tvValidationUpCase.updateValidations(
            imageView = ivValidationUpCase,
            validationError = state.passwordErrors.contains(PasswordError.UpperCaseLatter),
            hasError = state.passwordError
        )
        tvValidationLowCase.updateValidations(
            imageView = ivValidationLowCase,
            validationError = state.passwordErrors.contains(PasswordError.LowerCaseLatter),
            hasError = state.passwordError
        )
        tvValidationNumber.updateValidations(
            imageView = ivValidationNumber,
            validationError = state.passwordErrors.contains(PasswordError.Number),
            hasError = state.passwordError
        )
    }

    /**
     * Draws one row of the password checklist. A failed rule gets a dot, tinted
     * auth_validation_active when hasError is set and auth_validation otherwise. A passed rule
     * gets a check tinted auth_validation_pass, with neutral text.
     */
    private fun TextView.updateValidations(
        imageView: ImageView,
        validationError: Boolean,
        hasError: Boolean
    ) {
        if (validationError) {
            val color = if (hasError) {
                R.color.auth_validation_active
            } else {
                R.color.auth_validation
            }
            setTextColor(getColorCompat(color))
            imageView.setTint(color)
            imageView.setImageResource(R.drawable.ic_dot)
        } else {
            val color = R.color.auth_validation
            setTextColor(getColorCompat(color))
            imageView.setImageResource(R.drawable.ic_check)
            imageView.setTint(R.color.auth_validation_pass)
        }
    }

    /**
     * Handles one-shot events, which are not replayed, unlike the state LiveData.
     */
    private fun onEvent(event: Event) {
        when (event) {
            is Event.OpenMainScreen -> openMainScreen()
            is Event.ShowCountriesDialog -> showSelectCountryDialog(event.list)
            is Event.PasswordFocus -> inputPassword.startEdit()
            is Event.EmailFocus -> inputEmail.startEdit()
            is Event.SomethingWentWrong -> {
                snackBar.show(
                    root,
                    R.string.common_error_something_went_wrong
                )
            }
        }
    }

    /**
     * Reads the credentials from the inputs themselves and hides the progress dialog before the
     * confirm-email dialog appears.
     */
    private fun openMainScreen() {
        progressDialog?.hide()
        showConfirmEmailDialog(inputEmail.getInput(), inputPassword.getInput())
    }

    /**
     * Builds a new dialog on each call. Every radio button carries its Country in the tag, so the
     * OK handler can return the chosen object without index bookkeeping.
     */
    private fun showSelectCountryDialog(countries: List<Country>) {
        val dialog = AppCompatDialog(this, R.style.FullScreenDialogStyleDim)
        dialog.setContentView(R.layout.dialog_select_country)
        dialog.btnSelectCountryOk.setOnClickListener {
            val checkedId: Int = dialog.rgSelectCountry.checkedRadioButtonId
            // checkedRadioButtonId is -1 when nothing is checked; then no selection is sent, but
            // the dialog still closes.
            if (checkedId >= 0) {
                val view = dialog.rgSelectCountry.findViewById<RadioButton>(checkedId)
                viewModel.onCountrySelected(view.tag as Country)
            }
            dialog.dismiss()
        }
        dialog.btnSelectCountryCancel.setOnClickListener {
            dialog.dismiss()
        }
        countries.forEach {
            dialog.rgSelectCountry.addView(
                createCountrySelectRadioButton(it.name).apply {
                    tag = it
                }
            )
        }
        dialog.show()
    }

    /**
     * Rows are 48dp tall with 24dp left padding and a colour state list for the button tint.
     */
    private fun createCountrySelectRadioButton(country: String): RadioButton =
        AppCompatRadioButton(this).apply {
            layoutParams = RadioGroup
                .LayoutParams(
                    MATCH_PARENT,
                    48.dpToPx()
                )
            supportButtonTintList =
                ContextCompat.getColorStateList(context, R.drawable.check_box_color)
            setPadding(24.dpToPx(), 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(getColorCompat(R.color.grayish))
            textSize = 16F
            typeface = Typeface.SANS_SERIF
            text = country
        }

    private fun showNicknameInfo() {
        // Plain info dialog; the close button needs no action because AlertDialog dismisses on any
        // button.
        AlertDialog.Builder(this, R.style.CountryDialog)
            .setMessage(R.string.signup_username_hint)
            .setPositiveButton(R.string.common_button_close) { _, _ -> }
            .show()
    }

    /**
     * Full-screen dialog with only a close button; setCancelable(true) also lets back or an
     * outside tap dismiss it.
     */
    private fun showCountryHelpDialog() {
        val dialog = AppCompatDialog(this, R.style.FullScreenDialogStyleDim)
        dialog.setContentView(R.layout.layout_progress_dialog)
        dialog.btnClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Back is passed to the default handling only when the container holds no fragment; otherwise
     * the press is consumed here with no action.
     */
    override fun onBackPressed() {
        if (supportFragmentManager
                .findFragmentById(containerResId) == null
        ) {
            super.onBackPressed()
        }
    }
}
