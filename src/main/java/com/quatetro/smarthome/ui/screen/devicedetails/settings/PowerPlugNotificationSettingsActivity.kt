/*
 * Shows and toggles one power plug's offline-notification setting, with the plug identified by a
 * unique id passed in the launch intent. On creation the id goes to the device delegate and the
 * view model. The screen then subscribes to the view model's state stream and event stream. Taps
 * on the switch row are forwarded to the view model, each emitted state redraws the label, switch
 * and progress indicator, and error events show a snackbar.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugNotificationSettingsViewModel
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.activity_powerplug_notification.*

import javax.inject.Inject

class PowerPlugNotificationSettingsActivity :
    AbsMvvmActivity<PowerPlugNotificationSettingsViewModel>() {

    /**
     * Filled in by initializeInjection, so it is only usable after the base class has run
     * injection during creation.
     */
    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    private val snackBar: SnackBarHolder by snackBar()

    override fun provideViewModelClass() = PowerPlugNotificationSettingsViewModel::class.java

    override fun provideLayoutResId(): Int {
        return R.layout.activity_powerplug_notification
    }

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both this call and the next read uniqueId, whose !! throws if the activity was started
        // without the KEY_UNIQUE_ID extra; getLaunchIntent builds an intent that carries it.
        deviceDelegate.setup(this, uniqueId)
        viewModel.init(uniqueId)
        initToolbar()
        observeViewModel()

        // Clicks are taken on switchView rather than on swAction, and swAction's checked value is
        // only ever set from state in renderState.
        switchView.setOnClickListener { viewModel.switch() }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.title =
            getString(R.string.sensor_settings_notifications_toolbar_title)
    }

    private fun observeViewModel() {
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
        // The subscription is handed to disposeOnDestroy, and stream errors are routed to
        // onViewModelError.
        viewModel.eventsObservable.subscribe(::onNewEvent, ::onViewModelError).disposeOnDestroy()
    }

    private fun renderState(state: PowerPlugNotificationSettingsViewModel.State) {
        // For example, a state with enable = true selects the "offline on" text and checks
        // swAction, while enable = false selects the "offline off" text and unchecks it.
        val textActionRes =
            if (state.enable) R.string.powerplug_settings_notification_offline_on else R.string.powerplug_settings_notification_offline_off
        tvValue.setText(textActionRes)

        swAction.isChecked = state.enable
        progress.color = getColorCompat(R.color.icons_tint)
        // While loading, the progress indicator takes the place of the switch
        if (state.loading) {
            swAction.invisible()
            progress.visible()
        } else {
            swAction.visible()
            progress.invisible()
        }
    }

    private fun onNewEvent(event: PowerPlugNotificationSettingsViewModel.Event) {
        // SomethingWentWrong is the only event case handled here.
        when (event) {
            is PowerPlugNotificationSettingsViewModel.Event.SomethingWentWrong -> {
                snackBar.show(root, R.string.common_error_something_went_wrong)
            }
        }
    }

    companion object {

        private const val KEY_UNIQUE_ID = "uniqueId"

        fun getLaunchIntent(context: Context, uniqueId: String): Intent {
            return Intent(context, PowerPlugNotificationSettingsActivity::class.java).apply {
                putExtra(KEY_UNIQUE_ID, uniqueId)
            }
        }

        /**
         * Declared inside the companion so it can read the private key while still acting as a
         * property of the activity.
         */
        private val PowerPlugNotificationSettingsActivity.uniqueId: String
            get() = intent?.getStringExtra(KEY_UNIQUE_ID)!!
    }
}
