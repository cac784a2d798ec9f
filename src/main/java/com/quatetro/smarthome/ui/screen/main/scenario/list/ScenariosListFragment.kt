/*
 * Shows the user's scenarios in a list driven by ScenarioViewModel: each State emitted through
 * LiveData sets the list, the empty placeholder, the refresh spinner, the filter counter and the
 * compact-view toggle, while one-off Events become snackbars or open the filter screen. Filter
 * choices come back through onActivityResult and are passed to the view model, which emits new
 * state. When a unique id argument is present, the list is pre-filtered to that device name and
 * the filter menu item is hidden.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.BaseFilterMvvmFragment
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.ScenarioListItem
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenarioViewModel.Event
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenarioViewModel.State
import com.quatetro.smarthome.ui.screen.shared.filter.FilterActivity
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.addScrollYListener
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.fragment_scenarios_new.*

import javax.inject.Inject

class ScenariosListFragment : BaseFilterMvvmFragment<ScenarioViewModel>() {

    companion object {
        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"

        /**
         * Returns null when the fragment has no arguments or the key was never stored; null means
         * the list is not tied to a device.
         */
        fun ScenariosListFragment.getUniqueId() = arguments?.getString(KEY_UNIQUE_ID)

        /**
         * A null uniqueId leaves the bundle empty, so getUniqueId later yields null.
         */
        fun getArguments(uniqueId: String? = null) = Bundle().apply {
            uniqueId?.let { putString(KEY_UNIQUE_ID, it) }
        }
    }

    override fun provideViewModelClass() = ScenarioViewModel::class.java

    @Inject
    lateinit var featureToggle: FeatureToggleProvider

    @Inject
    lateinit var imageLoader: ImageLoader

    private val snackBar: SnackBarHolder by snackBar()

    override fun provideLayoutResId() = R.layout.fragment_scenarios_new

    override fun initializeInjection(appComponent: AppComponent) = appComponent.inject(this)

    override fun onFilterItemClick() {
        viewModel.onFiltersClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Lazy so the injected imageLoader is set before first use; as a fragment property the same
     * adapter is reattached each time the view is recreated.
     */
    private val scenariosAdapter by lazy {
        ScenariosAdapter(
            isCompactViewEnabled = false,
            imageLoader = imageLoader,
            onActionClick = { viewModel.onActionClick(it) },
            onItemClick = { openScenarioDetails(it) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvScenariosList.adapter = scenariosAdapter
        ivCompactView.setOnClickListener { viewModel.switchCompactView() }
        // Moves the compact-view toggle up with the list content; a scroll offset of 120 px gives
        // translationY -120.
        rvScenariosList.addScrollYListener {
            ivCompactView.translationY = -rvScenariosList.computeVerticalScrollOffset().toFloat()
        }
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
        // The subscription is disposed when the view is destroyed, so events never reach views
        // that no longer exist.
        viewModel.eventsObservable.subscribe { onEvent(it) }.also { disposeOnDestroyView(it) }
        swDevicesRefresh.setOnRefreshListener { viewModel.refresh() }
        // The pull-to-refresh spinner is scaled and travels from 32 dp to 72 dp from the top.
        swDevicesRefresh.setProgressViewOffset(true, 32.dpToPx(), 72.dpToPx())
        // Runs on every view creation, so the single-device filter under the key device_names is
        // applied again after the view is rebuilt.
        getUniqueId()?.let { uniqueName ->
            viewModel.onSelectFilters(mapOf(Pair("device_names", listOf(uniqueName))))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any result with request code 1004 and non-null data
        // applies its filter selection.
        if (requestCode == 1004 && data != null) {
            val filters = FilterActivity.getFilterSelection(data)
            viewModel.onSelectFilters(filters)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The filter action is hidden whenever a unique id was supplied.
        menu.findItem(R.id.action_filter)?.isVisible = getUniqueId() == null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // With the toggle off, the template menu is never inflated, so action_select_template
        // cannot be selected.
        if (featureToggle.scenarioTemplatesEnabled()) {
            inflater.inflate(R.menu.select_template, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_select_template) {
            Launcher.launchSelectScenariosTemplateActivity(requireActivity())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openScenarioDetails(scenario: ScenarioListItem) {
        Launcher.launchScenarioDetailsActivity(requireContext(), scenario.scenario)
    }

    private fun renderState(state: State) {
        swDevicesRefresh.isRefreshing = state.loading
        // A null list matches neither branch, so visibility stays as the previous render left it.
        when {
            state.scenariosSimpleList?.isNotEmpty() == true -> {
                rvScenariosList.visible()
                ivCompactView.visible()
                llNoScenariosPlaceholder.gone()
            }
            state.scenariosSimpleList?.isEmpty() == true -> {
                rvScenariosList.gone()
                ivCompactView.gone()
                llNoScenariosPlaceholder.visible()
            }
        }
        // Counts the entries in the selected filter map; null shows 0.
        filterActionView?.setCounter(state.selectedFilters?.size ?: 0)
        // A null list clears the adapter.
        scenariosAdapter.updateItems(state.scenariosSimpleList.orEmpty())
        scenariosAdapter.compactView = state.compactView
        ivCompactView.setImageResource(
            if (state.compactView) R.drawable.ic_full_view else R.drawable.ic_compact_view
        )
    }

    private fun onEvent(event: Event) {
        // Any other Event type falls through to the generic error snackbar.
        when (event) {
            is Event.ArmLocationResult -> onArmLocationEvent(event)
            is Event.ToggleScenarioResult -> onToggleScenarioEvent(event)
            is Event.OpenFiltersScreen -> Launcher.launchFilterActivity(
                fragment = this,
                previouslySelected = event.selectedFilters,
                forScenarios = true
            )
            else -> snackBar.show(
                root = root,
                text = R.string.common_error_something_went_wrong,
                marginBottom = 8f.dpToPx()
            )
        }
    }

    private fun onToggleScenarioEvent(event: Event.ToggleScenarioResult) {
        // Branch order matters: a success with isLaunched true shows the start message, and any
        // other success shows the stop message.
        val messageId = when {
            event.success && event.isLaunched -> R.string.scenario_message_start_success
            event.success -> R.string.scenario_message_stop_success
            else -> R.string.common_error_something_went_wrong
        }
        snackBar.show(root, getString(messageId), 8f.dpToPx())
    }

    private fun onArmLocationEvent(event: Event.ArmLocationResult) {
        val messageId = when {
            // With armableCount 3: armedCount 3 gives armed, 1 gives partially armed, 0 gives
            // disarmed; when both counts are 0, the first branch matches and shows armed.
            event.success && event.armedCount == event.armableCount -> R.string.scenarios_location_was_armed
            event.success && event.armedCount > 0 -> R.string.scenarios_location_was_partialy_armed
            event.success -> R.string.scenarios_location_was_disarmed
            else -> R.string.common_error_something_went_wrong
        }
        snackBar.show(root, getString(messageId), 8f.dpToPx())
    }
}
