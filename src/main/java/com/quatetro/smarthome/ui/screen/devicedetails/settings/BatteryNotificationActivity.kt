/*
 * Shows and toggles a battery notification setting for one device, whose string ID arrives in the
 * launch intent. onCreate passes that ID to both DeviceDelegate and the view model, then sends
 * each tap on the switch row to viewModel.switch(). The StatefulActivity base supplies viewModel
 * and feeds each new State to renderState and each Event to handleEvent. The screen is redrawn
 * only from those states, so the switch's checked state always comes from the view model.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BatteryNotificationViewModel
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.activity_battery_notification.*

import javax.inject.Inject

class BatteryNotificationActivity :
    StatefulActivity<BatteryNotificationViewModel.State, BatteryNotificationViewModel.Event, BatteryNotificationViewModel>() {

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    companion object {

        /**
         * Intent extra key written by getLaunchIntent and read back by getUniqueId; both must use
         * this same constant or the ID is lost.
         */
        private const val KEY_UNIQUE_ID = "uniqueId"

        fun getLaunchIntent(
            context: Context,
            uniqueId: String
        ): Intent {
            return Intent(context, BatteryNotificationActivity::class.java).apply {
                putExtra(
                    KEY_UNIQUE_ID,
                    uniqueId
                )
            }
        }

        /**
         * Declared inside the companion, so only this activity can call it. The !! throws if the
         * activity was started without the extra, so it must be launched through getLaunchIntent.
         */
        private fun BatteryNotificationActivity.getUniqueId(): String {
            return this.intent?.getStringExtra(KEY_UNIQUE_ID)!!
        }
    }

    override fun provideViewModelClass(): Class<BatteryNotificationViewModel> {
        return BatteryNotificationViewModel::class.java
    }

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same intent ID goes to the delegate and to the view model, so both act on the same
        // device.
        deviceDelegate.setup(this, getUniqueId())
        viewModel.init(getUniqueId())

        initToolbar()

        // The tap does not flip swAction directly. The view model decides, and its next State sets
        // swAction.isChecked.
        findViewById<View>(R.id.switchView).setOnClickListener {
            viewModel.switch()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }

        supportActionBar?.title =
            getString(R.string.sensor_settings_notifications_toolbar_title)
    }

    /**
     * The text and checked state follow enable even while loading. For example, enable=true with
     * loading=true sets the offline_on text and a checked switch, but hides the switch behind the
     * progress indicator.
     */
    override fun BatteryNotificationViewModel.State.renderState() {
        val text =
            if (enable) R.string.powerplug_settings_notification_offline_on else R.string.powerplug_settings_notification_offline_off
        tvValue.setText(text)
        swAction.isChecked = enable
        progress.color = getColorCompat(R.color.icons_tint)
        if (loading) {
            swAction.invisible()
            progress.visible()
        } else {
            swAction.visible()
            progress.invisible()
        }
    }

    /**
     * SomethingWentWrong is the only event handled here, shown as a generic error snackbar on
     * root.
     */
    override fun handleEvent(event: BatteryNotificationViewModel.Event) {
        when (event) {
            is BatteryNotificationViewModel.Event.SomethingWentWrong -> {
                snackBar.show(root, R.string.common_error_something_went_wrong)
            }
        }
    }

    override fun provideLayoutResId(): Int = R.layout.activity_battery_notification
}
