/*
 * Lets the user change a siren's on/off switch, tamper switch, volume and alarm duration. onCreate
 * hands the device id to the view model before observing it. Taps and slider changes then call
 * view model methods. Each State from stateLiveData is redrawn in full by renderState. Each Event
 * from eventsObservable shows a snackbar. The duration dialog is kept in a field so repeated taps
 * open only one.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.SirenDurationDialog
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SirenSettingsViewModel
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.activity_siren_settings.*

class SirenSettingActivity : AbsMvvmActivity<SirenSettingsViewModel>() {

    private val snackBar by snackBar()
    private val progressDialog by progressDialog()
    // Stays null until the first tap on the duration cell, then holds the latest dialog so
    // showDurationDialog can check whether it is still open.
    private var durationDialog: SirenDurationDialog? = null

    override fun provideViewModelClass(): Class<SirenSettingsViewModel> = SirenSettingsViewModel::class.java

    override fun provideLayoutResId(): Int = R.layout.activity_siren_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init runs before observation starts and before any listener is attached, so every state
        // and click refers to this device id.
        viewModel.init(getUniqueId())

        initToolbar()
        observeViewModel()

        switchView.setOnClickListener { viewModel.switch() }
        tamperSwitchView.setOnClickListener { viewModel.switchTamper() }

        // The bar covers volume levels 1 to 5 in steps of 1. The listener rounds to the nearest
        // whole level, so a reported 4.9999 becomes 5.
        acbVolumeBar.setMaxValue(5.0001f)
        acbVolumeBar.setMinValue(0.9999f)
        acbVolumeBar.setSteps(1)
        // The rounded Int is only sent when the user finishes dragging, not on every intermediate
        // value.
        acbVolumeBar.setOnSeekbarFinalValueListener { number -> viewModel.changeVolume(Math.round(number.toFloat())) }
    }

    private fun getUniqueId(): String = intent?.getStringExtra(KEY_UNIQUE_ID)!!

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.router_siren)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun observeViewModel() {
        observeLiveDataNullSafety(viewModel.stateLiveData) { renderState(it) }
        // disposeOnDestroy ties the subscription to the activity's lifetime so events stop after
        // it is destroyed.
        viewModel.eventsObservable.subscribe(::onNewEvent).disposeOnDestroy()
    }

    private fun onNewEvent(it: SirenSettingsViewModel.Event) {
        when (it) {
            is SirenSettingsViewModel.Event.SomethingWentWrong -> snackBar.show(root, R.string.common_error_something_went_wrong)
        }
    }

    private fun renderState(it: SirenSettingsViewModel.State) {
        progressDialog?.show(it.loading)
        // Every render moves the thumb back to the state's volume, so a drag that the view model
        // has not yet applied is overwritten. For example, volume 3 shows as "60%".
        acbVolumeBar.setMinStartValue(it.volume)
        acbVolumeBar.initialStart()
        // Each volume step is 20%
        volumeCell.value = "${it.volume * 20}%"

        swAction.isChecked = it.enable
        progress.color = getColorCompat(R.color.icons_tint)
        // invisible keeps the switch's layout space, so the progress indicator takes its place
        // without shifting the row.
        if (it.switchLoading) {
            swAction.invisible()
            progress.visible()
        } else {
            swAction.visible()
            progress.invisible()
        }

        // 0 to 59 are shown as seconds, exactly 60 as one minute, and any other value, such as 120
        // or a negative number, as the off text. For example, 30 gives "30" plus the seconds
        // label.
        val durationValue = when (it.duration) {
            in 0..59 -> "${it.duration} ${getString(R.string.router_siren_setting_duration_sec)}"
            60 -> "1 ${getString(R.string.router_siren_setting_duration_min)}"
            else -> getString(R.string.router_siren_setting_duration_off)
        }

        durationCell.value = durationValue
        // The listener is reset on each render so the dialog opens with the most recent duration,
        // not the one from the first state.
        durationCell.setOnClickListener { _ -> showDurationDialog(it.duration) }

        // A null tamper hides the tamper group and both its controls with gone, so they take no
        // space. A non-null value shows them with the same loading swap as the main switch.
        if (it.tamper != null) {
            swTamperAction.isChecked = it.tamper
            progressTamper.color = getColorCompat(R.color.icons_tint)
            tamperGroup.visible()
            if (it.tamperLoading) {
                swTamperAction.invisible()
                progressTamper.visible()
            } else {
                swTamperAction.visible()
                progressTamper.invisible()
            }
        } else {
            tamperGroup.gone()
            swTamperAction.gone()
            progressTamper.gone()
        }
    }

    private fun showDurationDialog(duration: Int) {
        // This stops a second dialog from stacking on top when the cell is tapped again while one
        // is open.
        if (durationDialog?.isShowing == true) return

        durationDialog = SirenDurationDialog(this).apply {
            // The dialog starts at the current duration, and the chosen value is passed straight
            // to changeDuration.
            initValue(duration) { viewModel.changeDuration(it) }
        }

        durationDialog?.show()
    }

    companion object {

        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"

        fun getLaunchIntent(context: Context, uniqueId: String) =
            Intent(context, SirenSettingActivity::class.java).apply {
                putExtra(KEY_UNIQUE_ID, uniqueId)
            }
    }
}
