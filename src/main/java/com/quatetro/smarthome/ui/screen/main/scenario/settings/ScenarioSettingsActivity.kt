/*
 * Shows a scenario's settings as a list, opened through getLaunchIntent with the scenario id
 * stored in the intent. onCreate sets up the toolbar, subscribes to the view model's states and
 * events, then passes the id to the view model. Each state refreshes the adapter's items and the
 * progress dialog. Events become navigation or snackbar messages. Image selection is a round trip:
 * a SelectImage event opens the picker, and onActivityResult hands the returned URI string back to
 * the view model.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quatetro.domain.models.location.Scenario
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.R
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.devicedetails.settings.AbsSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingsRVAdapter
import com.quatetro.smarthome.ui.screen.notification.BaseBellMvvmActivity
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import kotlinx.android.synthetic.main.activity_settings.*

class ScenarioSettingsActivity : BaseBellMvvmActivity<ScenarioSettingsViewModel>() {

    private val adapter: SettingsRVAdapter by lazy { SettingsRVAdapter() }

    private val progressDialog by progressDialog()
    private val snackBar by snackBar()

    // Read from the intent on each access; it is null when the extra is absent, and that null goes
    // to the view model as is.
    private val scenarioId: String?
        get() = intent.getStringExtra(KEY_SCENARIO_ID)

    override fun provideViewModelClass(): Class<ScenarioSettingsViewModel> =
        ScenarioSettingsViewModel::class.java

    override fun provideLayoutResId(): Int {
        return R.layout.activity_settings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.common_button_settings)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Subscribing before initWith lets any state or event raised during initialisation reach
        // this screen; the event subscription is disposed when the activity is destroyed.
        observeLiveDataNullSafety(viewModel.stateLiveData) { state -> renderState(state) }
        viewModel.eventsObservable.subscribe { event -> onEvent(event) }.disposeOnDestroy()

        viewModel.initWith(scenarioId)

        rvContent.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes are ignored.
        if (requestCode == REQUEST_CODE_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
            // A missing result intent or data URI gives null, and nothing is sent to the view
            // model.
            val imageUri = data?.data?.toString()
            if (imageUri == null) {
                getSimpleTag()
                return
            }
            viewModel.onImageSelected(imageUri)
        }
    }

    private fun renderState(state: AbsSettingsViewModel.State) {
        adapter.updateItems(state.config)
        // The dialog may be null, in which case loading is not shown.
        progressDialog?.show(state.loading)
    }

    private fun onEvent(event: AbsSettingsViewModel.Event) {
        // SelectImage carries remoteImagePath, so it is matched by type; the other events are
        // compared by equality, and any unmatched event does nothing.
        when {
            event is AbsSettingsViewModel.Event.SelectImage -> {
                Launcher.launchSelectImageActivityForResult(
                    this,
                    requestCode = REQUEST_CODE_SELECT_IMAGE,
                    remoteImagePath = event.remoteImagePath
                )
            }

            event == AbsSettingsViewModel.Event.OpenScenariosScreen -> Launcher.launchScenarioScreen(this)

            event == AbsSettingsViewModel.Event.SomethingWentWrong -> {
                snackBar.show(root, R.string.common_error_something_went_wrong)
            }

            event == AbsSettingsViewModel.Event.ScenarioIsON -> {
                snackBar.show(root, R.string.scenario_edit_on_enable_error)
            }
        }
    }

    companion object {

        private const val KEY_SCENARIO_ID = "scenario_id"

        // Request code for picking a scenario image
        private const val REQUEST_CODE_SELECT_IMAGE = 3

        /**
         * Only the scenario's id goes into the intent, under the same key that scenarioId reads
         * back.
         */
        fun getLaunchIntent(context: Context, scenario: Scenario): Intent {
            val intent = Intent(context, ScenarioSettingsActivity::class.java)
            intent.putExtra(KEY_SCENARIO_ID, scenario.id)
            return intent
        }

    }

}
