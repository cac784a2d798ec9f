/*
 * Shows a list of device statistics for one selected date and is driven by StatisticsViewModel.
 * The fragment reads an optional unique id from its arguments and passes it to initState. It then
 * draws every State emitted on stateLiveData and handles one-off Events from eventsObservable.
 * User actions (swipe refresh, period arrows, reset, the calendar picker and adapter item
 * callbacks) go to the view model, which pushes a new State back. Events either show a snackbar or
 * open an energy or value detail screen through Launcher.
 */
package com.quatetro.smarthome.ui.screen.main.statistics

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.models.statistic.Period
import com.quatetro.domain.util.QuatetroDateUtils
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarBottomSheet
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.getDayOfWeek
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.ui.animateElevation
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setGone
import kotlinx.android.synthetic.main.fragment_statistics.*
import java.util.Date
import javax.inject.Inject

class StatisticsFragment : AbsMvvmFragment<StatisticsViewModel>() {
    companion object {
        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"

        /**
         * Reads back the id stored by getArguments; it is null when the fragment has no arguments
         * or was given a null id.
         */
        val StatisticsFragment.uniqueId get() = this.arguments?.getString(KEY_UNIQUE_ID)

        fun getArguments(uniqueId: String?) = Bundle().apply {
            putString(KEY_UNIQUE_ID, uniqueId)
        }
    }

    private var calendarBottomSheet: CalendarBottomSheet? = null

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    private val snackBar: SnackBarHolder by snackBar()

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    private val adapter: StatisticsAdapter by lazy {
        // Created lazily so the injected formatter and toggle provider are already set on first
        // access; the flag tells the adapter whether an id was supplied.
        StatisticsAdapter(uniqueId != null, correctDateFormatter, featureToggleProvider)
    }

    override fun provideLayoutResId(): Int = R.layout.fragment_statistics

    override fun provideViewModelClass(): Class<StatisticsViewModel> {
        return StatisticsViewModel::class.java
    }

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initState(uniqueId)

        observeLiveDataNullSafety(viewModel.stateLiveData) { renderState(it) }

        // The subscription is tied to the fragment's destruction through disposeOnDestroy.
        viewModel.eventsObservable.subscribe { handleEvents(it) }.disposeOnDestroy()

        // The refresh spinner scales in and travels from 0 to 56dp below the top edge.
        swRefresh.setProgressViewOffset(true, 0, 56.dpToPx())
        swRefresh.setOnRefreshListener {
            viewModel.reloadAll()
            // The swipe indicator is cleared at once, so the spinner is not shown while reloadAll
            // runs.
            swRefresh.isRefreshing = false
        }

        rvStatistics.adapter = adapter
        (rvStatistics.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        rvStatistics.layoutManager = layoutManager
        // Passes 24dp as the elevation used for dateView while the list scrolls.
        rvStatistics.animateElevation(dateView, elevation = 24f.dpToPx())

        btnDayNext.setOnClickListener { viewModel.nextPeriod() }
        btnDayPrevious.setOnClickListener { viewModel.previousPeriod() }
        btnReset.setOnClickListener { viewModel.updateTime() }

        // The adapter callbacks forward each item's load, reload and details requests to the view
        // model.
        adapter.apply {
            statisticShowListener = {
                viewModel.load(it)
            }
            statisticReloadListener = {
                viewModel.reload(it)
            }
            statisticDetailsClickListener = {
                viewModel.openDetails(it)
            }
        }
    }

    /**
     * DateLimit only shows a snackbar; the two open-details events pick the energy or value screen
     * and pass the event's date.
     */
    private fun handleEvents(event: StatisticsViewModel.Event) {
        when (event) {
            StatisticsViewModel.Event.DateLimit -> {
                snackBar.show(root, R.string.statistics_common_date_not_available)
            }
            is StatisticsViewModel.Event.OpenDetailsEnergy -> Launcher.launchEnergyStatistics(
                activity,
                event.statistics.device.uniqueId,
                event.statistics.device.name,
                event.statistics.device.type.model,
                event.date
            )
            is StatisticsViewModel.Event.OpenDetailsValue -> Launcher.launchValueStatistics(
                activity,
                event.statistics.device.uniqueId,
                event.statistics.type,
                event.date
            )
        }
    }

    private fun renderState(envState: StatisticsViewModel.State) {
        adapter.updateDate(envState.statistic)
        // The listener is rebound on every render so the picker always opens on the latest state's
        // date.
        dateView.setOnClickListener { showPickerDialog(envState) }
        tvFirstDate.text = getDateString(envState.date)
        // An empty statistic list hides the refresh layout and shows the placeholder and its hint;
        // a non-empty list does the reverse.
        swRefresh.setGone(envState.statistic.isEmpty())
        noStatisticPlaceholder.setGone(envState.statistic.isNotEmpty())
        noStatisticPlaceholderHint.setGone(envState.statistic.isNotEmpty())
        // A disabled arrow is drawn at 0.38 alpha instead of full opacity.
        btnDayNext.alpha = if (envState.nextEnabled) 1.0f else 0.38f
        btnDayPrevious.alpha = if (!envState.previousEnabled) 0.38f else 1.0f
        btnReset.setGone(!envState.resetAvailable)
    }

    private fun getDateString(date: Date): String {
        // Date equality compares exact timestamps, so this branch runs only when the date equals
        // today or yesterday as QuatetroDateUtils defines them; every other date is prefixed with
        // its day-of-week name.
        return if (date == QuatetroDateUtils.today || date == QuatetroDateUtils.yesterday) {
            "${correctDateFormatter.format(date, "COMPLEX_MONTH_DAY_FORMATTER")}, " +
                    correctDateFormatter.format(date, "d MMM")
        } else {
            // day of week
            "${date.getDayOfWeek(requireContext())}, ${correctDateFormatter.format(
                date,
                "d MMM"
            )}"

        }
    }

    private fun showPickerDialog(envState: StatisticsViewModel.State) {
        // Keeps a second sheet from opening while one is already showing.
        if (calendarBottomSheet?.isShowing == true) return
        calendarBottomSheet =
            CalendarBottomSheet(requireContext(), envState.date, Period.DAY).apply {
                // The chosen date goes to setDate, and the view model then emits a new State that
                // this fragment renders.
                onDoneClick = { selected -> this@StatisticsFragment.viewModel.setDate(selected) }
            }
        calendarBottomSheet?.show()
    }
}
