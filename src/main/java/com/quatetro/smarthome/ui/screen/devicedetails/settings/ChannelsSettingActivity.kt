/*
 * Shows and edits how a device's two channels are used. The device is identified by a unique id
 * passed in the launch intent. onCreate hands that id to the view model, sets up the toolbar and
 * starts observing. From then on every state emission is rendered by renderState, and user clicks
 * are forwarded back to the view model. One-off error events arrive on a separate observable and
 * are shown as a snackbar.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.ui.customview.DotsProgressBar
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.ChannelsSettingsViewModel
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible

class ChannelsSettingActivity : AbsMvvmActivity<ChannelsSettingsViewModel>() {

    companion object {

        /**
         * Extra key shared by getLaunchIntent for writing and the uniqueId property for reading,
         * so both must keep using this constant.
         */
        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"

        /**
         * Intended entry point: it is the only code here that puts the id extra this screen
         * requires.
         */
        fun getLaunchIntent(context: Context, uniqueId: String): Intent {
            return Intent(context, ChannelsSettingActivity::class.java).apply {
                putExtra(KEY_UNIQUE_ID, uniqueId)
            }
        }

        /**
         * Throws NullPointerException if the activity was started without the extra, so it must
         * not be read before the intent is set.
         */
        private val ChannelsSettingActivity.uniqueId: String
            get() = intent?.getStringExtra(KEY_UNIQUE_ID)!!

    }

    private val snackBar: SnackBarHolder by snackBar()
    private val progressDialog: AppCompatDialog? by progressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model receives its id before observeViewModel subscribes, so it is initialised
        // when the first state is rendered.
        viewModel.init(uniqueId)
        initToolbar()
        observeViewModel()

        // The whole row forwards clicks to the view model; swAction's checked state is only ever
        // written from renderState.
        findViewById<View>(R.id.switchView).setOnClickListener {
            viewModel.switch()
        }
    }

    private fun initToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.mini_relay_settings_channel_usage)
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun observeViewModel() {
        observeLiveDataNullSafety(viewModel.stateLiveData) { renderState(it) }
        // The subscription is tied to the activity's destroy, so events stop being delivered once
        // the screen is gone.
        viewModel.eventsObservable.subscribe { onNewEvent(it) }.disposeOnDestroy()
    }

    /**
     * Both channels on checks the switch and hides the channel selector; e.g. first=true,
     * second=false leaves the switch unchecked, shows the both-off text and checks rbFirst.
     */
    private fun renderState(state: ChannelsSettingsViewModel.State) {
        progressDialog?.show(state.loading)
        findViewById<SwitchCompat>(R.id.swAction).isChecked =
            state.first && state.second
        findViewById<DotsProgressBar>(R.id.progress).color = getColorCompat(R.color.icons_tint)
        findViewById<TextView>(R.id.tvDescription).text =
            getString(
                if (state.first && state.second)
                    R.string.mini_relay_settings_channel_both_on_info
                else
                    R.string.mini_relay_settings_channel_both_off_info
            )

        // invisible rather than gone keeps the switch's space, so swapping in the dots progress
        // does not shift the row.
        if (state.switchLoading) {
            findViewById<SwitchCompat>(R.id.swAction).invisible()
            findViewById<DotsProgressBar>(R.id.progress).visible()
        } else {
            findViewById<SwitchCompat>(R.id.swAction).visible()
            findViewById<DotsProgressBar>(R.id.progress).invisible()
        }

        // Detach the listener so restoring the checked state does not notify the view model
        findViewById<RadioGroup>(R.id.rgState).setOnCheckedChangeListener(null)

        findViewById<AppCompatRadioButton>(R.id.rbFirst).isChecked = state.first
        findViewById<AppCompatRadioButton>(R.id.rbSecond).isChecked = state.second

        // Reattached only after the buttons reflect state, so only real user taps call first() or
        // second().
        findViewById<RadioGroup>(R.id.rgState).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbFirst -> viewModel.first()
                R.id.rbSecond -> viewModel.second()
            }
        }

        // The label, radio group and three dividers share one condition, both channels on, so they
        // change visibility together.
        findViewById<TextView>(R.id.tvSelect).setGone(state.first && state.second)
        findViewById<View>(R.id.divider5).setGone(state.first && state.second)
        findViewById<View>(R.id.divider4).setGone(state.first && state.second)
        findViewById<RadioGroup>(R.id.rgState).setGone(state.first && state.second)
        findViewById<View>(R.id.divider3).setGone(state.first && state.second)

    }

    /**
     * Only SomethingWentWrong is handled, shown as a generic error snackbar anchored to the root
     * layout.
     */
    private fun onNewEvent(event: ChannelsSettingsViewModel.Event) {
        when (event) {
            is ChannelsSettingsViewModel.Event.SomethingWentWrong -> snackBar.show(
                findViewById<LinearLayout>(R.id.root),
                R.string.common_error_something_went_wrong
            )
        }
    }

    /**
     * Layout and view model class are supplied to AbsMvvmActivity, which uses them to set up the
     * screen.
     */
    override fun provideLayoutResId(): Int = R.layout.activity_channels_settings

    override fun provideViewModelClass(): Class<ChannelsSettingsViewModel> = ChannelsSettingsViewModel::class.java
}
