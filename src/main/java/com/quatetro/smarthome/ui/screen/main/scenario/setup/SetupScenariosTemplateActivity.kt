/*
 * Configures a scenario template by choosing devices and, for some templates, one of two states.
 * It starts either with a fresh Template or with a ConfiguredTemplate plus a predicate flag, and
 * hands whichever it got to the view model before setting up views and observers. User actions go
 * to the view model. Each published state is rendered into the list, texts and radio group.
 * Emitted events show a snackbar, finish, open the save screen, or return the updated template as
 * the result.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.setup

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.scenario.models.ConfiguredTemplate
import com.quatetro.smarthome.ui.screen.main.scenario.models.StateRes
import com.quatetro.smarthome.ui.screen.main.scenario.models.Template
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenarioTemplateViewModel.Event.GoBack
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenarioTemplateViewModel.Event.GoNext
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenarioTemplateViewModel.Event.NoDevicesSelected
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenarioTemplateViewModel.Event.Update
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setGone

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_setup_scenario_template_details.*

class SetupScenariosTemplateActivity : AbsMvvmActivity<SetupScenarioTemplateViewModel>() {

    @Inject
    lateinit var imageLoader: ImageLoader

    // This is created lazily because imageLoader is only set once injection has run.
    private val adapter: DevicesAdapter by lazy { DevicesAdapter(imageLoader) }
    private val snackBar: SnackBarHolder by snackBar()

    override fun provideViewModelClass() = SetupScenarioTemplateViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) = appComponent.inject(this)

    override fun provideLayoutResId() = R.layout.activity_setup_scenario_template_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When both extras are present, both initState calls run and the configured template is
        // applied last.
        getTemplate()?.let { viewModel.initState(it) }
        getConfiguredTemplate()?.let { viewModel.initState(it, getPredicate()) }

        initToolbar()
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        rvDevices.layoutManager = LinearLayoutManager(this)
        rvDevices.adapter = adapter
        // Only the id is passed on; the view model decides the new selection, which returns
        // through renderState.
        adapter.deviceClickListener = { viewModel.onDeviceSelected(it.id) }

        btnNext.setOnClickListener { viewModel.next() }

        // Checking rbFirst reports true, and any other checked id reports false.
        rgState.setOnCheckedChangeListener { _, checkedId ->
            viewModel.changeState(checkedId == R.id.rbFirst)
        }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.scenarios_template_title)
        }
        // The up arrow goes through onBackPressed, so the view model decides whether to leave.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun observeViewModel() {
        // The event subscription is disposed with the activity, so events stop after destroy.
        observeLiveDataNullSafety(viewModel.stateLiveData) { renderState(it) }
        (viewModel.eventsObservable.subscribe { handleEvent(it) }).disposeOnDestroy()
    }

    private fun handleEvent(event: SetupScenarioTemplateViewModel.Event) {
        when (event) {
            NoDevicesSelected -> snackBar.show(
                root,
                R.string.scenarios_template_setup_no_device_selected,
                72f.dpToPx()
            )
            GoBack -> finish()
            is GoNext -> Launcher.launchSaveScenariosTemplateActivity(this, event.configuredTemplate)
            is Update -> {
                // The result goes back to the caller that used startActivityForResult, which reads
                // it under KEY_CONFIGURED_TEMPLATE.
                val intent = Intent()
                intent.putExtra(KEY_CONFIGURED_TEMPLATE, event.configuredTemplate)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun renderState(viewState: SetupScenarioTemplateViewModel.State) {
        adapter.updateItems(viewState.devices, viewState.selectedIds)

        // The title, info text and device prompt are each chosen by the template for either the
        // predicate side or the action side.
        val title = viewState.template.template.getTitle(viewState.predicate)
        supportActionBar?.title = getString(title)

        val info = viewState.template.template.getDetail(viewState.predicate)
        tvInfo.text = getString(info)

        val devices = viewState.template.template.getSelect(viewState.predicate)
        tvDevices.text = getString(devices)

        // Only a StateChoose template shows the radio group, its label and the four dividers; all
        // other templates hide them.
        val state = viewState.template.template.getState(viewState.predicate) as? StateRes.StateChoose
        rgState.setGone(state == null)
        tvState.setGone(state == null)
        divider.setGone(state == null)
        divider2.setGone(state == null)
        divider3.setGone(state == null)
        divider44.setGone(state == null)
        state?.let {
            tvState.setText(it.title)
            rbFirst.setText(it.first)
            rbSecond.setText(it.second)
        }

        // The checked button mirrors the stored state of the side being edited: predicateConfig
        // when predicate is true, otherwise actionConfig, with true mapping to rbFirst. Checking a
        // button also fires the rgState listener, which reports the same value back through
        // changeState.
        if (if (viewState.predicate) {
                viewState.template.predicateConfig.state
            } else {
                viewState.template.actionConfig.state
            }
        ) {
            rbFirst.isChecked = true
        } else {
            rbSecond.isChecked = true
        }
    }

    // Back does not finish directly; the view model replies with a GoBack event, which finishes
    // the activity.
    override fun onBackPressed() = viewModel.previous()

    private fun getTemplate() = intent.getSerializableExtra(KEY_TEMPLATE) as? Template

    private fun getConfiguredTemplate() =
        intent.getParcelableExtra<ConfiguredTemplate>(KEY_CONFIGURED_TEMPLATE)

    // This defaults to true when the extra is absent, as on the Template launch path, which never
    // sets it.
    private fun getPredicate() = intent.getBooleanExtra(KEY_PREDICATE, true)

    companion object {

        private const val KEY_TEMPLATE = "KEY_TEMPLATE"
        // This key is public because callers read the result extra with it.
        const val KEY_CONFIGURED_TEMPLATE = "KEY_CONFIGURED_TEMPLATE"
        private const val KEY_PREDICATE = "KEY_PREDICATE"

        // For a fresh Template, CLEAR_TOP with SINGLE_TOP reuses an instance already in the task
        // and clears the activities above it.
        fun launch(activity: Activity, template: Template) {
            val intent = Intent(activity, SetupScenariosTemplateActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(KEY_TEMPLATE, template)
            }
            activity.startActivity(intent)
        }

        // For an existing ConfiguredTemplate, the activity is started for a result under request
        // code 1005, and the Update event returns the edited template.
        fun launch(activity: Activity, template: ConfiguredTemplate, predicate: Boolean) {
            val intent = Intent(activity, SetupScenariosTemplateActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(KEY_CONFIGURED_TEMPLATE, template)
                putExtra(KEY_PREDICATE, predicate)
            }
            activity.startActivityForResult(intent, 1005)
        }
    }
}
