/*
 * Shows a screen for linking hazard devices to an endpoint and turning hazard warnings on or off.
 * The view model holds the state and this activity draws it. setArgs reads the source and endpoint
 * id from the intent and passes them to the device delegate and the view model. renderState then
 * draws each new state: the warning switch, the device list, the Done button, and a toolbar whose
 * look depends on the source and on failure. When the state reports it is ready to switch, the
 * screen leaves once, going to the main screen for provisioning or finishing otherwise.
 */
package com.quatetro.smarthome.ui.screen.hazarddevices

import android.os.Bundle
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.hazarddevices.list.HazardDeviceAdapter
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.activity_hazard_devices.*
import javax.inject.Inject

class HazardDevicesActivity : StatefulActivity<HazardDevicesViewModel.State, HazardDevicesViewModel.Event, HazardDevicesViewModel>() {

    @Inject
    lateinit var adapter: HazardDeviceAdapter

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    /**
     * Set by readyToSwitch so that later states that still have isReadyToSwitch true do not
     * navigate a second time.
     */
    var isSwitchDone: Boolean = false

    override fun provideLayoutResId(): Int = R.layout.activity_hazard_devices
    override fun provideViewModelClass(): Class<HazardDevicesViewModel> = HazardDevicesViewModel::class.java
    override fun initializeInjection(appComponent: AppComponent) = appComponent.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // Views and listeners are wired up before the delegate and view model are initialised.
        setArgs()
    }

    private fun setArgs() {
        // Without extras, neither the delegate nor the view model gets initialised.
        intent.extras?.let {
            // A missing or non-Source value makes this non-null cast throw.
            val source = it.getSerializable(KEY_SOURCE) as Source
            val endpointId = it.getString(KEY_ENDPOINT_ID) ?: ""
            deviceDelegate.setup(this, endpointId)
            viewModel.init(source, endpointId)
        }
    }

    private fun initViews() {
        setSupportActionBar(toolbar)
        setTitle(R.string.hazard_power_link_title)
        rvDevices.adapter = adapter
        btnDone.setText(R.string.common_button_done)

        adapter.callback = { viewModel.onDeviceClick(it) }
        btnDone.setOnClickListener { viewModel.onDoneClick() }
    }

    override fun handleEvent(event: HazardDevicesViewModel.Event) {
        when(event) {
            is HazardDevicesViewModel.Event.SomethingWentWrong -> snackBar.show(root, R.string.common_error_something_went_wrong)
        }
    }

    override fun HazardDevicesViewModel.State.renderState() {
        val state = this
        progressDialog?.show(state.loading)

        // The listener is detached while isChecked is set from state, so the programmatic change
        // does not call enableWarnings and feed back into the state.
        swWarning.setOnCheckedChangeListener(null)
        swWarning.isChecked = state.isWarningSwitchActive
        swWarning.setOnCheckedChangeListener { _, isChecked -> viewModel.enableWarnings(isChecked) }

        // While warnings are off, the devices title is dimmed to 38% opacity.
        tvDevicesTitle.alpha = if (state.isWarningSwitchActive) 1f else 0.38f

        adapter.swapItems(state.items)

        // In provisioning and not-configured flows, Done is always shown, and a close icon appears
        // only after a failure.
        if (state.sourceFrom == Source.PROVISION || state.sourceFrom == Source.NOT_CONFIGURED) {
            btnDone.visible()

            if (state.failed) {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                toolbar.setNavigationIcon(R.drawable.ic_close)
                toolbar.setNavigationOnClickListener { onBackPressed() }

                // Posted to run after the icon change. The title margin is 0 dp when there is a
                // close icon and 72 dp when there is no icon.
                toolbar.post { toolbar.titleMarginStart = 0.dpToPx() }
            } else {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                toolbar.navigationIcon = null

                toolbar.post { toolbar.titleMarginStart = 72.dpToPx() }
            }
        } else {
            // In the settings flow, Done appears only once something has changed.
            btnDone.setGone(!state.somethingChanged)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationIcon(R.drawable.ic_back_white)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }

        if (state.isReadyToSwitch) {
            readyToSwitch(state)
        }
    }

    private fun readyToSwitch(state: HazardDevicesViewModel.State) {
        // Handle multiple ready to switch events
        if (isSwitchDone) return
        isSwitchDone = true

        // Provisioning continues to the main screen, and the other sources return to the caller.
        if (state.sourceFrom == Source.PROVISION) {
            Launcher.openMainScreen(this)
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        // Back is ignored while there is no state, and also in the provisioning or not-configured
        // flows until a failure occurs. For example, PROVISION with failed false does nothing.
        viewModel.currentState?.let { state ->
            if (state.sourceFrom == Source.SETTINGS || state.failed) {
                super.onBackPressed()
            }
        }
    }

    enum class Source {
        PROVISION, NOT_CONFIGURED, SETTINGS
    }

    companion object {
        private const val KEY_SOURCE = "KEY_SOURCE"
        private const val KEY_ENDPOINT_ID = "KEY_ENDPOINT_ID"

        /**
         * Builds the extras that setArgs reads. Both keys are needed for the screen to initialise.
         */
        fun createBundleParams(source: Source, endpointId: String) = Bundle().apply {
            putString(KEY_ENDPOINT_ID, endpointId)
            putSerializable(KEY_SOURCE, source)
        }
    }
}
