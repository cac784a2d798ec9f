/*
 * Android screen where the user reviews a configured scenario template, names it, picks a
 * background image and saves it. onCreate seeds the view model with the template from the launch
 * intent, then sets up the toolbar and views and subscribes to the view model. Every state
 * emission redraws both device lists, the background, the click handlers and the name error.
 * One-off events show an error snackbar or open the scenario screen. Results from the image picker
 * and the template editor are passed back to the view model, which emits a new state.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.save

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.scenario.models.ConfiguredTemplate
import com.quatetro.smarthome.ui.screen.main.scenario.models.StateRes
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenarioTemplateViewModel.Event
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenarioTemplateViewModel.State
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.addTextChangedListener
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.dpToPx
import kotlinx.android.synthetic.main.activity_save_scenario_template_details.*
import javax.inject.Inject

class SaveScenariosTemplateActivity : AbsMvvmActivity<SaveScenarioTemplateViewModel>() {

    companion object {
        
        private const val KEY_TEMPLATE = "KEY_TEMPLATE"

        fun launch(activity: Activity, template: ConfiguredTemplate) {
            val intent = Intent(activity, SaveScenariosTemplateActivity::class.java)
            // With CLEAR_TOP plus SINGLE_TOP, an existing instance is brought to the front and
            // activities above it are removed. That instance gets the new intent through
            // onNewIntent instead of being created again.
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(KEY_TEMPLATE, template)
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Lazy so imageLoader is read only after injection has filled it. The two adapters differ only
     * in the predicate flag, which picks the predicate or the action side of the template.
     */
    private val predicateAdapter: SaveDevicesAdapter by lazy {
        SaveDevicesAdapter(
            predicate = true,
            imageLoader = imageLoader
        )
    }

    private val actionAdapter: SaveDevicesAdapter by lazy {
        SaveDevicesAdapter(
            predicate = false,
            imageLoader = imageLoader
        )
    }

    override fun provideViewModelClass(): Class<SaveScenarioTemplateViewModel> {
        return SaveScenarioTemplateViewModel::class.java
    }

    override fun initializeInjection(appComponent: AppComponent) {
       appComponent.inject(this) 
    }

    private val snackBar by snackBar()

    private val progressDialog by progressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is seeded before views are wired and observation starts, so the state it
        // holds already belongs to this intent's template.
        viewModel.initState(getTemplate())
        initToolbar()
        initViews()
        observeViewModel()
    }

    override fun provideLayoutResId(): Int = R.layout.activity_save_scenario_template_details

    private fun initViews() {
        rvPredicate.adapter = predicateAdapter
        rvAction.adapter = actionAdapter

        etName.addTextChangedListener { viewModel.updateName(it) }

        btnSave.setOnClickListener { viewModel.save() }
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.scenarios_template_create_title)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Throws if the extra is missing or is not a ConfiguredTemplate; launch is the shown way to
     * supply it.
     */
    private fun getTemplate(): ConfiguredTemplate =
        (intent.getParcelableExtra<Parcelable>(KEY_TEMPLATE) as? ConfiguredTemplate)!!

    private fun observeViewModel() {
        observeLiveDataNullSafety(viewModel.stateLiveData, this::renderState)
        (viewModel.eventsObservable.subscribe { handleEvent(it) }).disposeOnDestroy()
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.SomethingWentWrong -> snackBar.show(
                root,
                R.string.common_error_something_went_wrong,
                72f.dpToPx()
            )
            Event.SuccessfulCreated -> {
                Launcher.launchScenarioScreen(activity = this)
            }
        }
    }

    private fun renderState(state: State) {
        // progressDialog is nullable, so the loading flag is applied only when a dialog exists.
        progressDialog?.show(state.loading)
        predicateAdapter.updateItems(state.predicateDevices, state.getActionSting(predicate = true))
        actionAdapter.updateItems(state.actionDevices, state.getActionSting(predicate = false))
        if (state.imageUri != null) {
            imageLoader.loadUriInto(ivBackground, Uri.parse(state.imageUri))
        } else {
            ivBackground.setImageResource(state.template.template.placeholder)
        }
        // These listeners are reassigned on every render so each click uses the latest imageUri
        // and template rather than ones captured earlier.
        ivBackground.setOnClickListener {
            // request code 3: image selection, handled in onActivityResult
            Launcher.launchSelectImageActivityForResult(
                activity = this,
                requestCode = 3,
                localImageUri = state.imageUri?.let { Uri.parse(it) }
            )
        }
        // Tapping any predicate device opens the template editor for the whole predicate side. The
        // edited template returns through onActivityResult.
        predicateAdapter.deviceClickListener = {
            Launcher.launchUpdateScenariosTemplateActivity(
                activity = this,
                template = state.template,
                predicate = true
            )
        }
        actionAdapter.deviceClickListener = {
            Launcher.launchUpdateScenariosTemplateActivity(
                activity = this,
                template = state.template,
                predicate = false
            )
        }

        val showNameError = state.emptyName
        if (showNameError) {
            tilName.error = getString(R.string.scenarios_template_create_empty_name)
        } else {
            // Clearing the text alone leaves the error area enabled, so it is also disabled once
            // the name is valid.
            tilName.error = null
            tilName.isErrorEnabled = false
        }
    }

    /**
     * Example: for StateChoose with config.state true, the label is stateRes.first; with false it
     * is stateRes.second. For SingleAction the label is its name. Any other StateRes subtype fails
     * the cast and throws.
     */
    private fun State.getActionSting(predicate: Boolean): String {
        val stateRes = template.template.getState(predicate)
        val config = if (predicate) template.predicateConfig else template.actionConfig
        val res = if (stateRes is StateRes.StateChoose) {
            if (config.state) stateRes.first else stateRes.second
        } else {
            (stateRes as StateRes.SingleAction).name
        }
        return getString(res)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, leaving the current state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                // selected background image
                3 -> data?.let {
                    // Passes null when the picker returned no URI.
                    viewModel.setImageUri(it.data?.toString())
                }
                // updated template configuration
                1005 -> data?.let {
                    // The !! throws if the editor's result lacks the configured template extra.
                    viewModel.updateTemplate(
                        template = it.getParcelableExtra<ConfiguredTemplate>(
                            "KEY_CONFIGURED_TEMPLATE"
                        )!!
                    )
                }
            }
        }
    }
}
