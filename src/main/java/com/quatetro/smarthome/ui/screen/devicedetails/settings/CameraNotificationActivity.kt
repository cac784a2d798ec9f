/*
 * Shows and toggles the camera notification setting for one endpoint, whose ID arrives in the
 * launch intent. Here the activity wires up observation itself. observeViewModel binds the view
 * model's state LiveData to renderState and subscribes to its event stream, with errors routed to
 * onViewModelError. onCreate hands the endpoint ID to DeviceDelegate and viewModel.init before
 * observing. Each tap on the switch row then calls viewModel.switch(), and the resulting state
 * redraws the screen.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraNotificationViewModel
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.activity_camera_notification.*

import javax.inject.Inject

class CameraNotificationActivity : AbsMvvmActivity<CameraNotificationViewModel>() {

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    companion object {

        /**
         * Intent extra key shared by getLaunchIntent and getEndpointId.
         */
        private const val EXTRA_ENDPOINT_ID = "endpoint_id"

        /**
         * endpointId is nullable here, but getEndpointId asserts non-null. A null passed in makes
         * onCreate throw, so callers must supply a real ID.
         */
        fun getLaunchIntent(context: Context, endpointId: String?): Intent {
            return Intent(context, CameraNotificationActivity::class.java).also {
                it.putExtra(EXTRA_ENDPOINT_ID, endpointId)
            }
        }

        private fun CameraNotificationActivity.getEndpointId(): String {
            return this.intent?.getStringExtra(EXTRA_ENDPOINT_ID)!!
        }
    }

    /**
     * Snackbar helper obtained through a property delegate; it is used by onNewEvent to report
     * errors.
     */
    private val snackBar by snackBar()

    override fun provideViewModelClass(): Class<CameraNotificationViewModel> {
        return CameraNotificationViewModel::class.java
    }

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same endpoint ID is given to the delegate and the view model, so both target the
        // same camera.
        deviceDelegate.setup(this, getEndpointId())
        viewModel.init(getEndpointId())

        initToolbar()
        // Runs after viewModel.init, so renderState receives states for the endpoint that was just
        // set.
        observeViewModel()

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
            getString(R.string.camera_notification_title)
    }

    private fun observeViewModel() {
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
        // The subscription is handed to disposeOnDestroy so it is tied to this activity's destroy.
        // Stream errors go to onViewModelError rather than to onNewEvent.
        viewModel.eventsObservable.subscribe(::onNewEvent, ::onViewModelError).disposeOnDestroy()
    }

    /**
     * The title and description texts both come from enable. For example, enable=true with
     * loading=false shows camera_notification_on, description_on and a visible checked switch.
     * With loading=true the switch is hidden and the progress indicator shows instead.
     */
    private fun renderState(state: CameraNotificationViewModel.State) {
        val text =
            if (state.enable) R.string.camera_notification_on else R.string.camera_notification_off
        val description =
            if (state.enable) R.string.camera_notification_description_on else R.string.camera_notification_description
        tvValue.setText(text)
        tvDescription.setText(description)
        swAction.isChecked = state.enable
        progress.color = getColorCompat(R.color.icons_tint)

        if (state.loading) {
            swAction.invisible()
            progress.visible()
        } else {
            swAction.visible()
            progress.invisible()
        }
    }

    /**
     * SomethingWentWrong is the only event case, reported as a generic error snackbar anchored on
     * root.
     */
    private fun onNewEvent(event: CameraNotificationViewModel.Event) {
        when (event) {
            is CameraNotificationViewModel.Event.SomethingWentWrong -> {
                snackBar.show(root, R.string.common_error_something_went_wrong)
            }
        }
    }

    override fun provideLayoutResId(): Int = R.layout.activity_camera_notification
}
