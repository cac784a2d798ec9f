/*
 * Shows and toggles a sensor's notification setting for one device, identified by the unique id
 * passed in the launch intent. onCreate hands that id to both the injected DeviceDelegate and the
 * view model, then renders each State the view model publishes and shows a snackbar for
 * SomethingWentWrong events. Taps on switchView only ask the view model to switch. The on/off
 * texts, switch position and loading indicator change only when the next State arrives.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SensorNotificationViewModel
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.visible
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_sensor_notification.*

class SensorNotificationActivity : AbsMvvmActivity<SensorNotificationViewModel>() {

    private val snackBarDelegate = snackBar()

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    override fun provideLayoutResId() = R.layout.activity_sensor_notification

    override fun provideViewModelClass() = SensorNotificationViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate and the view model both get the same id read from the intent; getUniqueId
        // throws if the extra is missing.
        deviceDelegate.setup(this, getUniqueId())
        viewModel.init(getUniqueId())

        initToolbar()

        observeViewModel()

        switchView.setOnClickListener { viewModel.switch() }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.title = getString(R.string.sensor_settings_notifications_toolbar_title)
    }

    private fun observeViewModel() {
        // renderState sets every view from the State alone, so any State it receives fully redraws
        // the screen.
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
        // Event errors go to onViewModelError, and the subscription is passed to disposeOnDestroy
        // so it is tied to the activity's destruction.
        viewModel.eventsObservable.subscribe(
                { onNewEvent(it) },
                { onViewModelError(it) }
        ).disposeOnDestroy()
    }

    private fun renderState(state: SensorNotificationViewModel.State) {
        // Example: a State with enable = true and loading = false shows the on text and on
        // description, checks swAction and hides the progress.
        val valueRes = if (state.enable) {
            R.string.sensor_settings_notifications_on
        } else {
            R.string.sensor_settings_notifications_off
        }
        val descriptionRes = if (state.enable) {
            R.string.sensor_settings_notifications_description_on
        } else {
            R.string.sensor_settings_notifications_description_off
        }
        tvValue.setText(valueRes)
        tvDescription.setText(descriptionRes)
        swAction.isChecked = state.enable
        progress.color = getColorCompat(R.color.icons_tint)
        // While loading, the progress indicator takes swAction's place on screen.
        if (state.loading) {
            swAction.invisible()
            progress.visible()
        } else {
            swAction.visible()
            progress.invisible()
        }
    }

    private fun onNewEvent(event: SensorNotificationViewModel.Event) {
        when (event) {
            is SensorNotificationViewModel.Event.SomethingWentWrong -> {
                snackBar.show(root, R.string.common_error_something_went_wrong)
            }
        }
    }

    // Reads snackBarDelegate.value on each access.
    private val snackBar: SnackBarHolder get() = snackBarDelegate.value

    companion object {

        private fun SensorNotificationActivity.getUniqueId(): String {
            // The !! turns a missing KEY_UNIQUE_ID extra into an immediate exception, so callers
            // must start this activity through getLaunchIntent.
            return intent?.getStringExtra(KEY_UNIQUE_ID)!!
        }

        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"

        /**
         * Builds the only intent shape getUniqueId accepts, with the device unique id stored under
         * KEY_UNIQUE_ID.
         */
        fun getLaunchIntent(context: Context, uniqueId: String): Intent {
            return Intent(context, SensorNotificationActivity::class.java).apply {
                putExtra(KEY_UNIQUE_ID, uniqueId)
            }
        }
    }
}
