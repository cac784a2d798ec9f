/*
 * Shows one scenario's details (header image, an arm-status control and a list of items) and lets
 * the user toggle the scenario, edit delays and open its settings. onCreate hands the launch
 * intent's scenario id to the view model, then listens to two channels: state LiveData, redrawn by
 * renderState, and a one-shot event stream that onEvent routes to navigation or snackbars.
 * Arm-location scenarios show armed-device counts and hide the settings item, while custom
 * scenarios show their name, image and settings. Delay edits open bottom sheets from adapter
 * callbacks, and each is tracked so a second tap while one is showing is ignored.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDialog
import com.quatetro.domain.models.location.Scenario
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.alarm.delay.AlarmDelayBottomSheet
import com.quatetro.smarthome.ui.screen.notification.BaseBellMvvmActivity
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.activity_scenario_details.*
import javax.inject.Inject

class ScenarioDetailsActivity : BaseBellMvvmActivity<ScenarioDetailViewModel>() {

    companion object {

        private const val KEY_SCENARIO_ID = "SCENARIO_ID"

        fun getLaunchIntent(context: Context, scenarioId: String): Intent {
            val intent = Intent(context, ScenarioDetailsActivity::class.java)
            intent.putExtra(KEY_SCENARIO_ID, scenarioId)
            return intent
        }

        /**
         * The !! throws if the activity was started with an intent that lacks this extra, so it
         * should be launched through getLaunchIntent.
         */
        private fun ScenarioDetailsActivity.getScenarioId(): String {
            return intent.getStringExtra(KEY_SCENARIO_ID)!!
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    private val progress: AppCompatDialog? by progressDialog()
    private val snackBar: SnackBarHolder by snackBar()

    /**
     * Lazy so that the lateinit imageLoader is read only on first use in onCreate, not while the
     * activity is being constructed.
     */
    private val adapter by lazy { ScenarioDetailsRVAdapter(imageLoader) }

    /**
     * Stays null until onCreateOptionsMenu runs, so renders before that leave the settings item's
     * visibility untouched.
     */
    private var settingsMenuItem: MenuItem? = null

    /**
     * Both sheet references are kept so a sheet that is still showing blocks opening a duplicate.
     */
    private var delayBottomSheet: ArmDelayBottomSheet? = null
    private var delayAlarmBottomSheet: AlarmDelayBottomSheet? = null

    override fun provideViewModelClass() = ScenarioDetailViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun provideLayoutResId() = R.layout.activity_scenario_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id must reach the view model before state is observed and before any click can call
        // toggleScenario.
        viewModel.init(getScenarioId())

        initToolbar()
        observeViewModel()

        armStatusView.setOnClickListener {
            viewModel.toggleScenario()
        }

        rvItems.adapter = adapter
        adapter.delayClickListener = { min, sec ->
            showArmDelayBottomSheet(min, sec)
        }
        adapter.delayAlarmClickListener = {
            showAlarmDelayBottomSheet(it)
        }
    }

    /**
     * min and sec are the current delay reported by the adapter row, used as the sheet's starting
     * value.
     */
    private fun showArmDelayBottomSheet(min: Int, sec: Int) {
        // Delay can't be changed while the scenario is running or loading
        val status = viewModel.currentState?.scenario?.status
        if (status == "RUNNING" || status == "LOADING") {
            snackBar.show(root, R.string.delay_action_arming_warning, 8f.dpToPx())
            return
        }
        if (delayBottomSheet?.isShowing == true) {
            return
        }
        // If the state has no location name yet, no sheet opens. On confirm, the chosen minutes
        // and seconds go to the view model together with the arm-devices title string.
        viewModel.currentState?.locationName?.let {
            delayBottomSheet = ArmDelayBottomSheet(this, it, ArmDelayBottomSheet.Delay(min, sec)) { timeDelay ->
                viewModel.updateDelay(
                    timeDelay.min, timeDelay.sec, getString(R.string.scenarios_arm_devices_title)
                )
            }
            delayBottomSheet?.show()
        }
    }

    private fun showAlarmDelayBottomSheet(uiDevice: UIDevice) {
        if (delayAlarmBottomSheet?.isShowing == true) {
            return
        }
        // Sensors pass their own id as the second key, and other device types pass null, so only
        // the endpoint identifies them.
        delayAlarmBottomSheet = AlarmDelayBottomSheet(
            this,
            uiDevice.endpointId,
            if (uiDevice.type.isSensor) {
                uiDevice.id
            } else {
                null
            },
            uiDevice.name,
            uiDevice.alarmDelay
        )
        delayAlarmBottomSheet?.show()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.settings, menu)
        settingsMenuItem = menu?.findItem(R.id.action_settings)
        // Called after settingsMenuItem is assigned, so a later render can apply the settings
        // item's visibility that earlier renders had to skip.
        viewModel.refreshState()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Unknown items give false, so the || falls through to super, which handles cases such as the
     * home/up item.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_settings -> {
            viewModel.onSettingsClick()
            true
        }
        else -> false
    } || super.onOptionsItemSelected(item)

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The title is cleared here and filled in once renderState has a loaded scenario.
        toolbar.title = ""
    }

    private fun observeViewModel() {
        // State is rendered on each LiveData update, and the event subscription is tied to destroy
        // so it doesn't outlive the activity.
        observeLiveDataNullSafety(viewModel.stateLiveData) { state ->
            renderState(state)
        }

        (viewModel.eventsObservable.subscribe { onEvent(it) }).disposeOnDestroy()
    }

    private fun onEvent(event: ScenarioDetailViewModel.Event) {
        when (event) {
            is ScenarioDetailViewModel.Event.OpenSettings -> {
                Launcher.launchScenarioSettings(this, event.scenario)
            }
            is ScenarioDetailViewModel.Event.ToggleScenarioResult -> {
                onToggleScenarioEvent(event)
            }
            is ScenarioDetailViewModel.Event.ArmLocationResult -> {
                onArmLocationEvent(event)
            }
        }
    }

    private fun renderState(state: ScenarioDetailViewModel.State) {
        progress?.show(state.loading)

        // The full layout is shown only when both the scenario and its type flag are known.
        // Otherwise every content view is hidden.
        if (state.scenario != null && state.armLocationScenario != null) {
            // The defaults 0 and -1 make a missing armable count fail the armed <= armable check
            // in setToolbarText, so the no-devices text is shown.
            setToolbarText(
                state.armedCount ?: 0, state.armableCount ?: -1, state.armLocationScenario, state.scenario
            )

            ivDeviceDetailCover.visible()
            armStatusView.visible()
            rvItems.visible()
            ivOverlay.visible()
            bottomGradient.visible()

            setHeaderImageTint(state.scenario)

            if (state.armLocationScenario) {
                settingsMenuItem?.isVisible = false
                setHeaderArmLocation(state)
            } else {
                settingsMenuItem?.isVisible = true
                setHeaderCustomScenario(state.scenario)
            }

            adapter.armScenario = state.armLocationScenario
            adapter.updateItems(state.adapterItems)
        } else {
            setDataForNotLoadedScenario()
        }
    }

    private fun setToolbarText(
        armedCount: Int,
        armableCount: Int,
        armLocationScenario: Boolean,
        scenario: Scenario
    ) {
        if (armLocationScenario) {
            // With 3 armed of 5 armable this formats the counts 3 and 5. A count greater than the
            // total, such as 0 against the default -1, shows the no-devices text instead.
            toolbar.title = if (armedCount <= armableCount) {
                getString(R.string.scenarios_armeddevices_devices_armed, armedCount, armableCount)
            } else {
                getString(R.string.scenarios_armeddevices_no_devices_armed)
            }
            toolbar.setSubtitle(R.string.scenarios_arm_devices_title)
        } else {
            toolbar.title = scenario.name
            toolbar.subtitle = null
        }
    }

    private fun setDataForNotLoadedScenario() {
        toolbar.title = ""
        ivDeviceDetailCover.gone()
        ivOverlay.gone()
        bottomGradient.gone()
        armStatusView.gone()
        rvItems.gone()
    }

    private fun setHeaderImageTint(scenario: Scenario) {
        // Statuses other than ON and OFF leave the overlay as it was.
        when (scenario.status) {
            "ON" -> ivOverlay.gone()
            "OFF" -> ivOverlay.visible()
        }
    }

    private fun setHeaderCustomScenario(scenario: Scenario) {
        scenario.imageUrl?.let {
            imageLoader.loadImageInto(ivDeviceDetailCover, it)
        }

        // RUNNING and any unknown status leave the arm-status view unchanged for custom scenarios.
        when (scenario.status) {
            "ON" -> armStatusView.activated()
            "OFF" -> armStatusView.notActivated()
            "LOADING" -> armStatusView.loading()
        }
    }

    private fun setHeaderArmLocation(state: ScenarioDetailViewModel.State) {
        // Any missing value returns before the header is touched, keeping whatever it showed
        // before.
        val scenario = state.scenario ?: return
        val armedCount = state.armedCount ?: return
        val armableCount = state.armableCount ?: return

        ivDeviceDetailCover.setImageResource(R.drawable.bg_scenario_default)

        // With zero armable devices the control cannot be tapped.
        armStatusView.isEnabled = armableCount != 0

        when(scenario.status) {
            "ON" -> {
                // ON with 2 of 5 armed shows partial arm, and 5 of 5 shows full arm.
                if (armedCount < armableCount) {
                    armStatusView.partialArm()
                } else {
                    armStatusView.arm()
                }
            }
            "OFF" -> armStatusView.disarm()
            "LOADING" -> armStatusView.loading()
            "RUNNING" -> armStatusView.timer(
                scenario.statusChangedTime,
                scenario.predicate.parameters?.minute ?: 0,
                scenario.predicate.parameters?.second ?: 0
            )
        }

    }

    private fun onToggleScenarioEvent(event: ScenarioDetailViewModel.Event.ToggleScenarioResult) {
        // Any failure shows the generic error. On success, isLaunched picks between the start and
        // stop messages.
        val resourceId: Int = when {
            event.success -> {
                if (event.isLaunched)
                    R.string.scenario_message_start_success
                else
                    R.string.scenario_message_stop_success
            }
            else -> R.string.common_error_something_went_wrong
        }

        snackBar.show(root, resourceId, 8f.dpToPx())
    }

    private fun onArmLocationEvent(event: ScenarioDetailViewModel.Event.ArmLocationResult) {

        // On success, 5 of 5 armed reports armed, 2 of 5 partially armed and 0 disarmed. Zero
        // armed of zero armable counts as equal and also reports armed.
        val resourceId: Int = when {
            event.success -> {
                when {
                    event.armedCount == event.armableCount -> R.string.scenarios_location_was_armed
                    event.armedCount > 0 -> R.string.scenarios_location_was_partialy_armed
                    else -> R.string.scenarios_location_was_disarmed
                }
            }
            else -> R.string.common_error_something_went_wrong
        }

        snackBar.show(root, resourceId, 8f)
    }
}
