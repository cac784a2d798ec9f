/*
 * Runs the account settings screen, which shows email, user name and country and offers rename,
 * log out and delete account. onCreate wires the cell clicks, then subscribes to one-off view
 * model events (navigation and snackbar messages) and to the state LiveData that fills the cells.
 * The state's loading flag drives a single full-screen loading dialog. That dialog is built on
 * demand, kept in loadingDialog while shown, and dropped on hide.
 */
package com.quatetro.smarthome.ui.screen.settings

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatDialog
import com.quatetro.smarthome.R
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.QuatetroProgressView
import com.quatetro.smarthome.ui.customview.SettingsCell
import com.quatetro.smarthome.ui.screen.notification.BaseBellMvvmActivity
import com.quatetro.smarthome.ui.screen.shared.createConfirmDialog
import com.quatetro.smarthome.ui.screen.shared.createSimpleRenameDialog
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull

class UserSettingsActivity : BaseBellMvvmActivity<UserSettingsViewModel>() {

    /**
     * Read only through getSnackBar, which takes its value each time a message is shown.
     */
    private val snackBarDelegate = snackBar()

    /**
     * Holds the loading dialog from the moment it is shown until hideLoadingDialog dismisses it;
     * null means no dialog is up.
     */
    private var loadingDialog: AppCompatDialog? = null

    override fun provideViewModelClass(): Class<UserSettingsViewModel> = UserSettingsViewModel::class.java

    override fun provideLayoutResId(): Int = R.layout.activity_user_setings

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Click handlers are set before the state observer is attached; renderState looks up the
        // same cells by id.
        initViews()
        // Events are one-shot actions rather than state, so they go through a disposable
        // subscription instead of the LiveData.
        viewModel.eventsObservable.subscribe(::onEvent).disposeOnDestroy()
        observeLiveDataForceNonNull(viewModel.stateLiveData, ::renderState)
    }

    private fun initViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        title = resources.getString(R.string.leftmenu_menu_my_account)
        findViewById<SettingsCell>(R.id.uscUserName).setOnClickListener {
            showRenameDialog()
        }
        findViewById<SettingsCell>(R.id.uscLogOut).setOnClickListener {
            viewModel.logout()
        }
        findViewById<SettingsCell>(R.id.uscDeleteAccount).setOnClickListener {
            showDeleteAccountDialog()
        }
    }

    private fun onEvent(event: UserSettingsViewModel.Event) {
        when(event) {
            // Logging out leaves the whole screen stack behind, not just this activity.
            UserSettingsViewModel.Event.OnLogout -> launchSplashScreen()
            UserSettingsViewModel.Event.OnEmailSend -> getSnackBar()
                .show(findViewById(R.id.root), R.string.user_settings_email_was_sent)
            UserSettingsViewModel.Event.SomethingWentWrong -> getSnackBar()
                .show(findViewById(R.id.root), R.string.common_error_something_went_wrong)
        }
    }

    private fun renderState(state: UserSettingsViewModel.State) {
        // Loading is handled first, so the dialog appears or goes away even when the cell values
        // have not changed.
        loadingState(state.loading)

        findViewById<SettingsCell>(R.id.uscEmail).value = state.email
        findViewById<SettingsCell>(R.id.uscUserName).value = state.userName
        findViewById<SettingsCell>(R.id.uscCountry).value = state.country
    }

    private fun launchSplashScreen() {
        Launcher.launchSplashNew(this)
        // finishAffinity closes this activity and those below it in the task, so back cannot
        // return to screens from the logged-out session.
        finishAffinity()
    }

    private fun showRenameDialog() {
        // Falls back to an empty name when no state has been rendered yet, so the dialog still
        // opens.
        val userName = viewModel.currentState?.userName ?: ""
        createSimpleRenameDialog(this, userName, false) {
            viewModel.renameAccount(it)
        }.show()
    }

    private fun showDeleteAccountDialog() {
        // The account is deleted only from the confirm callback, never straight from the cell
        // click.
        createConfirmDialog(this) {
            viewModel.deleteAccount()
        }.show()
    }

    /**
     * Repeated renders with the same flag are harmless: show does nothing if a dialog exists, and
     * hide does nothing if none does.
     */
    private fun loadingState(loading: Boolean) {
        if (loading) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = AppCompatDialog(this, R.style.FullScreenDialogStyleDim).apply {
                setContentView(R.layout.dialog_loading)
                // The progress animation is started once, when the dialog is built.
                findViewById<QuatetroProgressView>(R.id.pvLoginProgress).runLoadingAnimation()
                // Swallows the back key so the loading dialog can't be dismissed
                setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
            }
            loadingDialog?.show()
        }
    }

    private fun hideLoadingDialog() {
        loadingDialog?.apply {
            dismiss()
            // Clearing the field lets the next loading state build a fresh dialog instead of
            // reusing a dismissed one.
            loadingDialog = null
        }
    }

    private fun getSnackBar(): SnackBarHolder = snackBarDelegate.value

}
