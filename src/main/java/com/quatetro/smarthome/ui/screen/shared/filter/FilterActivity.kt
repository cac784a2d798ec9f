/*
 * Shows a list of filter options, lets the user check items, and returns the chosen values to the
 * caller as an activity result. Callers build the launch intent with one of the companion
 * factories, which pack per-segment settings and earlier selections into a parcelable extras
 * object. onCreate reads that object back, converts it to a domain FilterConfig and passes it to
 * the view model's init. The view model pushes State objects that drive the list, the clear
 * action's look and the empty placeholders, while item checks, clear taps and apply clicks flow
 * back to it. A FiltersSelection event ends the screen with RESULT_OK and a serializable map from
 * segment names to selected values, which callers read with getFilterSelection.
 */
package com.quatetro.smarthome.ui.screen.shared.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatetro.domain.models.filter.FilterConfig
import com.quatetro.domain.models.filter.FilterSegmentConfig
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.utils.actionview.CounterActionView
import com.quatetro.smarthome.utils.actionview.actionView
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.activity_filter.*
import javax.inject.Inject

class FilterActivity :
    AbsMvvmActivity<FilterViewModel>(),
    IsHeaderResolver {

    companion object {

        /**
         * KEY_CONFIG carries the launch settings in, and KEY_SELECTION carries the chosen values
         * back out.
         */
        private const val KEY_CONFIG = "KEY_CONFIG"
        private const val KEY_SELECTION = "KEY_SELECTION"

        /**
         * Reads the result written by getResultIntent, and yields null when the extra is absent or
         * is not a HashMap.
         */
        fun getFilterSelection(intent: Intent): Map<String, List<String>>? {
            return intent
                .takeIf { it.hasExtra(KEY_SELECTION) }
                ?.getSerializableExtra(KEY_SELECTION)
                ?.let { it as? HashMap<String, List<String>> }
        }

        /**
         * Builds a filter with two segments, device types then rooms, each preselected from the
         * earlier selection.
         */
        fun getAllDevicesFilterLaunchIntent(
            context: Context,
            selection: Map<String, List<String>>?
        ): Intent {
            // The map keys match the segment names, so a map from getFilterSelection can be passed
            // straight back in; for example {"device_types": ["lamp"]} preselects lamp and leaves
            // rooms empty, and a null selection starts both segments empty.
            val selectedDeviceTypes = selection?.get("device_types") ?: listOf()
            val selectedRooms = selection?.get("room_names") ?: listOf()
            val segments = listOf(
                SegmentConfig(
                    "device_types",
                    selectedDeviceTypes,
                    true
                ),
                SegmentConfig(
                    "room_names",
                    selectedRooms
                )
            )
            return getLaunchIntent(
                context,
                FilterActivityExtras(
                    titleRes = R.string.devicefilter_title,
                    useFilterRules = true,
                    segments = segments
                )
            )
        }

        /**
         * Offers only a device-type segment, and passes a room_names item filter holding just
         * roomId alongside it, so the room is fixed rather than selectable.
         */
        fun getRoomDetailsFilterLaunchIntent(
            context: Context,
            selection: Map<String, List<String>>?,
            roomId: String
        ): Intent {
            val selectedDeviceTypes = selection?.get("device_types") ?: listOf()
            val itemFilters = mapOf("room_names" to listOf(roomId))
            val segments = listOf(
                SegmentConfig(
                    "device_types",
                    selectedDeviceTypes,
                    true,
                    itemFilters
                )
            )
            return getLaunchIntent(
                context,
                FilterActivityExtras(
                    titleRes = R.string.devicefilter_title,
                    useFilterRules = true,
                    segments = segments
                )
            )
        }

        /**
         * Covers device types plus device names, with useFilterRules off and the third segment
         * argument false, unlike the two device-list factories.
         */
        fun getHistoryFilterLaunchIntent(
            context: Context,
            previouslySelected: Map<String, List<String>>?
        ): Intent {
            val selectedDeviceTypes = previouslySelected?.get("device_types") ?: listOf()
            val selectedDevices = previouslySelected?.get("device_names") ?: listOf()
            val segments = listOf(
                SegmentConfig(
                    "device_types",
                    selectedDeviceTypes,
                    false
                ),
                SegmentConfig(
                    "device_names",
                    selectedDevices
                )
            )
            return getLaunchIntent(
                context,
                FilterActivityExtras(
                    titleRes = R.string.history_historyfilter_title,
                    useFilterRules = false,
                    segments = segments
                )
            )
        }

        /**
         * Uses a single device-names segment; forScenarios is only forwarded into the extras and
         * from there into FilterConfig.
         */
        fun getScenariosFilterLaunchIntent(
            context: Context,
            previouslySelected: Map<String, List<String>>?,
            forScenarios: Boolean = false
        ): Intent {
            val selectedDevices = previouslySelected?.get("device_names") ?: listOf()
            val segments = listOf(
                SegmentConfig(
                    "device_names",
                    selectedDevices,
                    true
                )
            )
            return getLaunchIntent(
                context,
                FilterActivityExtras(
                    titleRes = R.string.scenarios_scenariofilter_title,
                    useFilterRules = false,
                    segments = segments,
                    forScenarios = forScenarios
                )
            )
        }

        /**
         * Each public factory funnels through here, so an activity started through the companion
         * always has KEY_CONFIG.
         */
        private fun getLaunchIntent(context: Context, config: FilterActivityExtras): Intent {
            return Intent(context, FilterActivity::class.java)
                .putExtra(KEY_CONFIG, config)
        }

        /**
         * Copies into a HashMap because putExtra needs a Serializable here, and getFilterSelection
         * casts back to that same type.
         */
        private fun getResultIntent(data: Map<String, List<String>>): Intent {
            return Intent().putExtra(KEY_SELECTION, HashMap(data))
        }

        /**
         * Throws if the activity was started without KEY_CONFIG, that is, not through
         * getLaunchIntent.
         */
        private fun getConfig(activity: FilterActivity): FilterActivityExtras {
            return activity.intent.getParcelableExtra(KEY_CONFIG)!!
        }

        /**
         * Converts the extras into the domain FilterConfig segment by segment, keeping their
         * order; titleRes is not carried over because only the activity uses it.
         */
        private fun toFilterConfig(extras: FilterActivityExtras): FilterConfig {
            val segments = extras.segments.map { segmentConfig ->
                FilterSegmentConfig(
                    segmentConfig.name,
                    segmentConfig.onlyAvailable,
                    segmentConfig.selectedItems,
                    segmentConfig.itemsFilters
                )
            }
            return FilterConfig(
                segments,
                extras.useFilterRules,
                extras.forScenarios
            )
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Lazy because imageLoader is a lateinit set during injection; the adapter's first use is in
     * initList, which runs after super.onCreate.
     */
    private val adapter: FilterAdapter by lazy {
        FilterAdapter(imageLoader)
    }

    /**
     * This is the clear-filter action view with its counter text; it is nullable, so every access
     * to it is null-guarded.
     */
    private val bellActionView: CounterActionView? by actionView(R.layout.action_view_clear_filter, R.id.tvCounter)

    override fun provideLayoutResId() = R.layout.activity_filter

    override fun provideViewModelClass() = FilterViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        btnApplyFilter.setOnClickListener { viewModel.onApplyFilterClick() }

        initToolbar()
        initList()

        observeLiveDataNullSafety(viewModel.stateLiveData) { renderState(it) }
        // The subscription is disposed on destroy, so events do not reach a destroyed activity.
        viewModel.eventsObservable.subscribe { onEvent(it) }.disposeOnDestroy()

        // The title comes from the launch extras, and init starts the view model with the
        // converted config.
        val config = getConfig(this)
        setTitle(config.titleRes)
        viewModel.init(toFilterConfig(config))
    }

    /**
     * Reattaches the custom view and its click handler each time the menu is prepared; tapping the
     * view clears the selection through reset.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_clear_filter)?.actionView = bellActionView?.actionView
        bellActionView?.actionView?.setOnClickListener {
            viewModel.reset()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.clear_filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Closing finishes without setResult, so the caller gets the default cancelled result with
        // no selection.
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun initList() {
        rvFilterList.layoutManager = LinearLayoutManager(this)
        rvFilterList.adapter = adapter
        // Each checked item is forwarded to the view model, and the list changes only when a new
        // state comes back.
        adapter.onItemChecked = {
            viewModel.onItemSelected(it)
        }

        // The decoration asks this activity, through isHeader, which rows are headers.
        rvFilterList.addItemDecoration(HeaderItemDecoration(rvFilterList, this))
    }

    private fun renderState(state: FilterViewModel.State) {
        // The clear action is enabled only while something is selected; when disabled it is drawn
        // at half opacity.
        bellActionView?.actionView?.isEnabled = state.hasSelected
        if (state.hasSelected) {
            bellActionView?.actionView?.alpha = 1f
        } else {
            bellActionView?.actionView?.alpha = 0.5f
        }
        adapter.updateItems(state.items)

        // Both placeholder views show only when the state has no items.
        if (state.items.isEmpty()) {
            noDevicePlaceholder.visible()
            noDevicePlaceholderHint.visible()
        } else {
            noDevicePlaceholder.gone()
            noDevicePlaceholderHint.gone()
        }
    }

    /**
     * FiltersSelection is the only event handled; it returns the selection and closes the screen.
     */
    private fun onEvent(e: FilterViewModel.Event) {
        when (e) {
            is FilterViewModel.Event.FiltersSelection -> {
                setResult(RESULT_OK, getResultIntent(e.data))
                finish()
            }
        }
    }

    /**
     * Rows whose item is an Int count as headers, and getOrNull makes an out-of-range position a
     * non-header instead of throwing.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return adapter.items.getOrNull(itemPosition) is Int
    }
}
