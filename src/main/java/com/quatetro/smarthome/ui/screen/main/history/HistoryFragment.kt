/*
 * Shows a paged list of history events with an all/alarms toggle, a horizontal week calendar and a
 * filter counter, all driven by HistoryViewModel. onViewCreated wires the views first, then calls
 * viewModel.init with the optional device id from the arguments. It then renders every state from
 * stateLiveData and reacts to one-off events from eventsObservable, which open other screens or
 * show snackbars. The filter screen's selection comes back through onActivityResult and is passed
 * to the view model, which emits a new state.
 */
package com.quatetro.smarthome.ui.screen.main.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.TitleProvider
import com.quatetro.smarthome.common.mvvm.BaseFilterMvvmFragment
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.shared.filter.FilterActivity
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.RecyclerViewPaginationListener
import com.quatetro.smarthome.utils.addScrollListener
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.ui.animateElevation
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setGone
import kotlinx.android.synthetic.main.fragment_history_new_non_app_bar.*
import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.textResource
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HistoryFragment : BaseFilterMvvmFragment<HistoryViewModel>(),
    TitleProvider {

    @Inject
    lateinit var adapterCalendar: WeekRVAdapter

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Lazy, so the adapter is built on first use in initHistoryList, after injection has filled
     * imageLoader.
     */
    private val adapterHistory by lazy { HistoryEventRVAdapter(imageLoader) }

    /**
     * Assigned in initHistoryList, which runs before the state observer is registered, so
     * renderState can always read it.
     */
    private lateinit var pagination: RecyclerViewPaginationListener

    private val snackBarHolder by snackBar()

    override fun provideViewModelClass(): Class<HistoryViewModel> {
        return HistoryViewModel::class.java
    }

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    protected override fun provideLayoutResId() = R.layout.fragment_history_new_non_app_bar

    override fun onFilterItemClick() {
        viewModel.onFilterClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any checked id other than btnAlarms, including btnAll, means all events. renderState's
        // check calls only re-fire this when the checked button actually changes.
        rgFilterGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.showAlarmsOnly(
                checkedId == R.id.btnAlarms
            )
        }

        initHistoryList()
        initCalendar()

        viewModel.init(deviceId)
        // The options menu is offered only when the fragment was opened without a device id.
        setHasOptionsMenu(deviceId == null)

        observeLiveDataNullSafety(viewModel.stateLiveData) { state ->
            renderState(state)
        }

        viewModel.eventsObservable
            .subscribe(::onEvent)
            .disposeOnDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without data are ignored before the request code is
        // checked.
        if (resultCode != Activity.RESULT_OK) return

        if (data == null) return

        when (requestCode) {
            // request code used when launching the filter screen
            1004 -> {
                // A null selection leaves the current filters unchanged.
                FilterActivity.getFilterSelection(data)
                    ?.let(viewModel::setSelectedFilters)
            }
        }
    }

    /**
     * Init history list
     */
    private fun initHistoryList() {
        val layoutManager = LinearLayoutManager(context)
        rvHistory.apply {
            adapter = adapterHistory
            this.layoutManager = layoutManager
        }

        adapterHistory.onItemClick = { viewModel.handleEventClick(it) }

        rvHistory.animateElevation(clFilterLayout)

        pagination = RecyclerViewPaginationListener(layoutManager)
        // The listener asks the view model for more pages. Its perPage, isLastPage and isLoading
        // flags are refreshed from each state in renderState.
        pagination.loadMore = viewModel::loadMore

        rvHistory.addOnScrollListener(pagination)

        swipeRefresh.setProgressViewOffset(true, 0, 42.dpToPx())

        swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh requests no reload; it only hides the spinner after a random delay
            // of 500 to 2000 ms. The safe call covers the view being gone by then.
            swipeRefresh.postDelayed({ swipeRefresh?.isRefreshing = false }, (500L..2000L).random())
        }
    }

    private fun renderState(state: HistoryViewModel.State) {
        if (state.alarmsOnly) {
            tvEmptyView.textResource = R.string.history_empty_message_alarms
            tvEmptyViewDetails.textResource = R.string.history_empty_message_alarms_detail

            rgFilterGroup.check(R.id.btnAlarms)
        } else {
            tvEmptyView.textResource = R.string.history_empty_message
            tvEmptyViewDetails.textResource = R.string.history_empty_message_detail

            rgFilterGroup.check(R.id.btnAll)
        }

        // Both placeholder texts are shown only when the state asks for a placeholder.
        tvEmptyView.setGone(!state.showPlaceHolder)
        tvEmptyViewDetails.setGone(!state.showPlaceHolder)

        adapterCalendar.updateDates(state.calendarDays, state.selectedDate)
        adapterHistory.locationImageUrl = state.locationImageUrl
        adapterHistory.locationName = state.locationName
        pagination.perPage = state.count
        pagination.isLastPage = state.isLastPage
        pagination.isLoading = state.loading

        filterActionView?.setCounter(state.filterCount)

        // Items are replaced only when no load is in flight, so a pending page doesn't clear the
        // list.
        if (!state.loading) {
            val history = rvHistory

            // Read before updating. It is 0 when the top item is fully visible, NO_POSITION (-1)
            // when no item is, and defaults to 0 if the layout manager isn't linear.
            val firstVisiblePosition = (history.layoutManager as? LinearLayoutManager)
                ?.findFirstCompletelyVisibleItemPosition()
                ?: 0

            (history.adapter as HistoryEventRVAdapter).updateItems(state.filtered, true)

            // A user already at the top, position 0, is kept there so new items above are shown. A
            // user scrolled to position 12, or at -1, keeps their place.
            if (firstVisiblePosition == 0) {
                history.scrollToPosition(0)
            }
        }

        activity?.setTitle(state.title)
    }

    private fun onEvent(event: HistoryViewModel.Event) {
        when (event) {
            is HistoryViewModel.Event.DeviceDetails -> {
                Launcher.DeviceDetails.open(requireActivity(), event.device)
            }

            is HistoryViewModel.Event.DeviceNotExists -> {
                snackBarHolder.show(
                    root,
                    R.string.history_device_is_no_longer_available,
                    64f.dpToPx()
                )
            }

            is HistoryViewModel.Event.OpenRecord -> {
                HistoryUtils.recordEvent(requireActivity(), correctDateFormatter, event.event)
            }

            is HistoryViewModel.Event.OpenFilters -> {
                Launcher.launchFilterActivity(this, event.selectedFilters)
            }

            is HistoryViewModel.Event.ScenarioDetails -> {
                Launcher.launchScenarioDetailsActivity(requireContext(), event.scenario.scenario)
            }

            // No `is` check because ScenarioNotExists is a single object, not a class.
            HistoryViewModel.Event.ScenarioNotExists -> {
                snackBarHolder.show(root, R.string.scenario_not_found, 64f.dpToPx())
            }
        }
    }

    /**
     * Init calendar
     */
    private fun initCalendar() {
        // reverseLayout puts adapter position 0 at the right edge, so scrolling left reaches
        // higher positions.
        dateNavigator.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)

        adapterCalendar.onDateClick = viewModel::onDateSelected

        dateNavigator.adapter = adapterCalendar
        (dateNavigator.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        dateNavigator.addScrollListener(::handleCalendarScrollState)

        // Makes the calendar settle one page at a time, so an idle state lands on a whole item.
        PagerSnapHelper().attachToRecyclerView(dateNavigator)
    }

    /**
     * Runs once scrolling stops and sets the title to the month of the first fully visible
     * calendar item. It returns early when no item is fully visible.
     */
    private fun handleCalendarScrollState(recyclerView: RecyclerView, state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val position = (recyclerView.layoutManager as LinearLayoutManager)
                .findFirstCompletelyVisibleItemPosition()

            if (position == RecyclerView.NO_POSITION) return

            viewModel.setTitle(adapterCalendar.getItem(position).monthName)
        }
    }

    override val title: String get() {
        // Without a state title, this falls back to the full month name of the date three days
        // ago. On March 2 that date is February 27, so it yields February.
        return viewModel.defaultState.title
            ?: correctDateFormatter.format(Date(Date().time - TimeUnit.DAYS.toMillis(3L)), "MMMM")
    }

    companion object {
        private const val ARG_DEVICE_ID = "device_id"

        /**
         * The id may be null, and the deviceId extension reads it back as null, meaning no single
         * device.
         */
        fun prepareBundle(deviceId: String?): Bundle {
            return bundleOf(ARG_DEVICE_ID to deviceId)
        }

        private val HistoryFragment.deviceId: String?
            get() = arguments?.getString(ARG_DEVICE_ID)
    }
}
