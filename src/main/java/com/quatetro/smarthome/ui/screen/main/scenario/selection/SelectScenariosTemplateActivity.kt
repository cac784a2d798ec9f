/*
 * Shows the list of scenario templates. The activity injects itself, obtains its ViewModel and
 * renders each published State into TemplatesRVAdapter. Row clicks go to the details screen, or to
 * the setup screen when a template needs no more devices. In onCreate the click listeners are
 * assigned before the adapter is attached to the RecyclerView, because the adapter hands them to
 * each view holder when that holder is created. State may arrive before then; the lazy adapter
 * only stores the items until it is attached.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.selection

import android.os.Bundle

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import kotlinx.android.synthetic.main.activity_select_scenario.*

class SelectScenariosTemplateActivity : AbsMvvmActivity<SelectScenarioTemplateViewModel>() {

    override fun provideLayoutResId() = R.layout.activity_select_scenario

    override fun provideViewModelClass(): Class<SelectScenarioTemplateViewModel> = SelectScenarioTemplateViewModel::class.java
    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    private val snackBar by snackBar()
    private val adapter by lazy { TemplatesRVAdapter() }

    // LifeCycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        observeViewModel()
        initList()
    }

    private fun initList() {
        adapter.detailsClickListener = { template ->
            Launcher.launchDetailsScenariosTemplateActivity(this, template.template)
        }
        adapter.selectClickListener = { templateUi ->
            if (templateUi.needDevices == 0) {
                Launcher.launchSetupScenariosTemplateActivity(this, templateUi.template)
            } else {
                snackBar.show(root, R.string.scenarios_template_no_devices)
            }
        }
        recyclerView.adapter = adapter
    }

    // Tool bar

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // Set up the action bar
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.scenarios_template_title)
        }
        // The toolbar's up arrow acts like the system back button and closes this screen.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    // View Model

    private fun observeViewModel() {
        observeLiveDataNullSafety(viewModel.stateLiveData, this::renderState)
    }

    private fun renderState(state: SelectScenarioTemplateViewModel.State) {
        adapter.updateItems(state.scenarios)
    }

}
