/*
 * Shows a scenario template passed in through the launching intent and helps the user buy or pair
 * the devices it needs. onCreate sets up the toolbar, gives the template to the view model and
 * observes its state, then wires the device list. Buy clicks go through the details view model,
 * whose event opens a shop link. Connect clicks either start camera provisioning or go through hub
 * selection, whose events start device-type provisioning. The upgrade button moves on to template
 * setup only when every required device has a unit available.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.templatedetails

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.contract.resource.LinkProvider
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.scenario.models.Template
import com.quatetro.smarthome.ui.screen.pairing.slectgateway.SelectHubViewModel
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setGone
import kotlinx.android.synthetic.main.activity_scenario_template_details.*
import javax.inject.Inject

class DetailsScenariosTemplateActivity : AbsMvvmActivity<DetailsScenarioTemplateViewModel>() {

    companion object {
        private const val KEY_TEMPLATE = "KEY_TEMPLATE"

        fun launch(activity: Activity, template: Template) {
            val intent = Intent(activity, DetailsScenariosTemplateActivity::class.java)
            // If an instance already exists in the task, the activities above it are closed and
            // that instance is brought forward rather than a new one being created.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The cast picks the Serializable overload of putExtra, matching the
            // getSerializableExtra read in getTemplate.
            intent.putExtra(KEY_TEMPLATE, template as java.io.Serializable);
            activity.startActivity(intent)
        }

        /**
         * Declared as an extension so it can read the activity's intent; the cast throws if the
         * extra is missing or of another type.
         */
        private fun DetailsScenariosTemplateActivity.getTemplate(): Template {
            return intent.getSerializableExtra(KEY_TEMPLATE) as Template
        }
    }

    @Inject
    lateinit var linkProvider: LinkProvider

    private val snackBar by snackBar()

    private val adapter by lazy { TemplateDevicesRVAdapter() }

    /**
     * Built with the same factory as the main view model, on first use in observeViewModel or a
     * connect click.
     */
    private val selectGatewayViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SelectHubViewModel::class.java]
    }

    override fun provideViewModelClass() = DetailsScenarioTemplateViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) = appComponent.inject(this)

    override fun provideLayoutResId() = R.layout.activity_scenario_template_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()
        observeViewModel()
        initList()
    }

    private fun initList() {
        rvRequiredDevices.adapter = adapter
        adapter.buyClickListener = { viewModel.openShop(it.type) }
        // Cameras go straight to provisioning with the matching DeviceType; plugs and door and
        // motion sensors go through hub selection. Other types do nothing.
        adapter.connectClickListener = {
            when (it.type) {
                UIDevice.Type.CameraFixed -> Launcher.Provision.launchSelectDeviceDataObtainWay(this, DeviceType.FixedCamera)
                UIDevice.Type.CameraMotion -> Launcher.Provision.launchSelectDeviceDataObtainWay(this, DeviceType.MotionCamera)
                UIDevice.Type.Powerplug, UIDevice.Type.PowerplugZwave, UIDevice.Type.Door, UIDevice.Type.Motion ->
                    selectGatewayViewModel.onSensorPairingSelected(it.type.model)
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun observeViewModel() {
        // Runs on every onCreate, so a recreated activity seeds the view model again from the
        // intent.
        viewModel.initState(getTemplate())

        observeLiveDataNullSafety(viewModel.stateLiveData, this::renderState)

        // Any event from hub selection, whatever it carries, opens device-type provisioning.
        selectGatewayViewModel.eventsObservable.subscribe {
            Launcher.Provision.selectDeviceTypeProvision(this)
        }.disposeOnDestroy()

        viewModel.eventsObservable.subscribe {
            // Every event is handled as OpenBrowser; any other event type makes this cast throw
            // ClassCastException.
            it as DetailsScenarioTemplateViewModel.Event.OpenBrowser
            openBrowser(it.type, it.domain)
        }.disposeOnDestroy()
    }

    private fun openBrowser(type: UIDevice.Type<*>, domain: String) {
        val link = linkProvider.getLink(LinkProvider.LinkType.SHOP, domain)
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // With no app able to handle the VIEW intent, a snackbar is shown instead of crashing.
        try {
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            snackBar.show(root, R.string.common_error_browser_not_found)
        }

    }

    private fun renderState(state: DetailsScenarioTemplateViewModel.State) {
        ivPlaceholder.setImageResource(state.template.template.placeholder)
        tvTitle.setText(state.template.template.title)
        tvSubTitle.setText(state.template.template.subtitle)
        tvDetails.setText(state.template.template.detailsFull)
        dcIndicator.processIndicators(state.template.indicators)
        // Hidden when no device has zero units available. Counts [1, 0] show it; counts [2, 1]
        // hide it.
        tvStatus.setGone(state.devices.none { it.availableDevices == 0 })
        adapter.updateItems(state.devices)
        // The listener is set again on each render, so it checks the latest state.
        btnUpgrade.setOnClickListener {
            val freeDevices = state.devices.filter { it.availableDevices >= 1 }
            // Counts [1, 0] leave one free of two, so the snackbar shows. An empty list gives 0 ==
            // 0, and setup opens.
            if (freeDevices.count() == state.devices.count()) {
                Launcher.launchSetupScenariosTemplateActivity(this, state.template.template)
            } else {
                snackBar.show(root, R.string.scenarios_template_no_devices, 72f.dpToPx())
            }
        }
    }

}
