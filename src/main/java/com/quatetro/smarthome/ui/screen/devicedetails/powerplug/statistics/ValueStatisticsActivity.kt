/*
 * Shows one device's measured value as minimum, average, maximum and exceed figures plus a chart,
 * for a day, week, month or year, and lets the user move between periods, pick a date in a
 * calendar sheet, or tap a chart segment to see that segment's figures instead of the whole
 * period's. onCreate reads the unique id, an optional start date and the chart type from the
 * intent, passes them to the view model and wires every control to a view-model call (selectIndex,
 * nextPeriod, previousPeriod, updateTime, setDate). Each State is drawn by renderState, which
 * resets shared views, calls one per-period renderer and then applies navigation and the
 * out-of-limits overlay. Each per-period renderer calls renderStatistic first and then overwrites
 * the date texts and summary rows it formats its own way. Events show a snackbar.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.models.statistic.Period
import com.quatetro.domain.models.statistic.ValueStatisticData
import com.quatetro.domain.util.QuatetroDateUtils
import com.quatetro.domain.util.daysToDate
import com.quatetro.domain.util.daysToStartOfWeek
import com.quatetro.domain.util.dayStart
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.domain.util.latsHour
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.AlwaysInFocusTextView
import com.quatetro.smarthome.ui.customview.LineChartView
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarBottomSheet
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.utils.getDayOfWeek
import com.quatetro.smarthome.utils.ui.animateToolbarShadow
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.getBlurredBitmap
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.isGone
import com.quatetro.smarthome.utils.view.visible
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The base StatefulActivity is bound to this screen's State, Event and view model; renderState and
 * handleEvent are overrides of it, and viewModel, snackBar and progressDialog come from it rather
 * than from this class.
 */
class ValueStatisticsActivity :
    StatefulActivity<ValueStatisticsViewModel.State, ValueStatisticsViewModel.Event, ValueStatisticsViewModel>() {

    /**
     * Intent keys and their readers. getLaunchIntent writes exactly the three extras the readers
     * expect, so each key constant must stay shared by both sides. The chart-type reader casts
     * without a null check, so an intent lacking that extra throws as soon as onCreate reads it.
     */
    companion object {
        private const val EXTRA_DATE_SETTINGS = "date_settings"
        private const val EXTRA_VALUE_CHART_TYPE = "value_chart_type"
        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"

        /**
         * The non-null assertion throws if KEY_UNIQUE_ID is missing, so the screen must be started
         * through getLaunchIntent.
         */
        private fun getUniqueId(activity: ValueStatisticsActivity) =
            activity.intent.getStringExtra(KEY_UNIQUE_ID)!!

        /**
         * The safe cast turns a missing or non-Date extra into null, which onCreate passes on to
         * initView as is.
         */
        private fun getDateSettings(activity: ValueStatisticsActivity) =
            activity.intent.getSerializableExtra(EXTRA_DATE_SETTINGS) as? Date?

        private fun getChartType(activity: ValueStatisticsActivity) =
                activity.intent.getSerializableExtra(EXTRA_VALUE_CHART_TYPE) as ValueStatisticType

        /**
         * The single way to build this screen's intent; the chart type and the date are read back
         * with getSerializableExtra, and a null dateSettings comes back as null.
         */
        fun getLaunchIntent(
            context: Context?,
            uniqueId: String,
            valueStatisticType: ValueStatisticType,
            dateSettings: Date?
        ): Intent =
            Intent(context, ValueStatisticsActivity::class.java).apply {
                putExtra(KEY_UNIQUE_ID, uniqueId)
                putExtra(EXTRA_VALUE_CHART_TYPE, valueStatisticType)
                putExtra(EXTRA_DATE_SETTINGS, dateSettings)
            }
    }

    /**
     * Every displayed number goes through this pattern: at most one fractional digit, no trailing
     * zero, default-locale separator, e.g. 230.46 shows as 230.5 and 12.0 as 12.
     */
    private val decimalFormat = DecimalFormat("#.#")

    /**
     * Held so showCalendar can tell whether a sheet is already on screen; a new sheet replaces
     * this reference each time one is opened.
     */
    private var calendarBottomSheet: CalendarBottomSheet? = null

    /**
     * The injected fields are filled by initializeInjection through appComponent.inject(this);
     * they are first read after super.onCreate returns, so injection must be done by then.
     */
    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    /**
     * Every date and time text on the screen is built through this formatter, either with a
     * pattern string or with formatTime12or24.
     */
    @Inject
    lateinit var formatter: CorrectDateFormatter

    /**
     * Read on each out-of-limits render to choose between showing the subscription button with its
     * hint and showing only the no-data hint.
     */
    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    override fun provideViewModelClass() = ValueStatisticsViewModel::class.java

    override fun provideLayoutResId(): Int = R.layout.activity_value_statistics

    override fun initializeInjection(appComponent: AppComponent) = appComponent.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The delegate and the view model are both keyed by the same unique id from the intent.
        deviceDelegate.setup(this, getUniqueId(this))
        // Hands the view model the id, the optional start date and the chart type; everything
        // drawn later comes from the states it produces.
        viewModel.initView(getUniqueId(this), getDateSettings(this), getChartType(this))

        // The toolbar must be set as the support action bar before renderState writes its
        // subtitle.
        initToolBar()
        initPeriodRadioGroup()

        // A tapped chart segment index goes to selectIndex; the renderers read the selection back
        // from state.selectedData.
        findViewById<LineChartView>(R.id.chartView)?.onPeriodSelectListener = {
            viewModel.selectIndex(it)
        }
        // Tapping the content frame passes null to selectIndex, dropping the segment selection.
        findViewById<FrameLayout>(R.id.frContent).setOnClickListener {
            viewModel.selectIndex(null)
        }
        // Titles, the exceed icon and the unit labels below depend only on the chart type, so they
        // are set once here and renderState does not touch them.
        findViewById<TextView>(R.id.tvMaxTitle).setText(getChartType(this).maxTitle)
        findViewById<TextView>(R.id.tvAvgTitle).setText(getChartType(this).avgTitle)
        findViewById<TextView>(R.id.tvMinTitle).setText(getChartType(this).minTitle)
        findViewById<TextView>(R.id.tvExceedsTitle)
            .setText(getChartType(this).exceedTitle)
        // The date header opens the calendar sheet.
        findViewById<ConstraintLayout>(R.id.dateView).setOnClickListener {
            showCalendar()
        }
        findViewById<ImageView>(R.id.ivExceed).setImageResource(getChartType(this).exceedIcon)
        findViewById<TextView>(R.id.tvMaxPeriodMeasurement)
            .setText(getChartType(this).scale)
        findViewById<TextView>(R.id.tvMinPeriodMeasurement)
            .setText(getChartType(this).scale)
        findViewById<TextView>(R.id.tvAvgPeriodMeasurement)
            .setText(getChartType(this).scale)

        // The arrows only ask the view model to move; renderState changes their alpha from
        // nextEnabled and previousEnabled and does not disable them, so clicks still reach these
        // calls when dimmed.
        findViewById<ImageView>(R.id.btnDayNext).setOnClickListener {
            viewModel.nextPeriod()
        }
        findViewById<ImageView>(R.id.btnDayPrevious).setOnClickListener {
            viewModel.previousPeriod()
        }
        // updateTime with no argument is the reset action; renderState hides this button unless
        // state.resetAvailable is true.
        findViewById<ImageView>(R.id.btnReset).setOnClickListener {
            viewModel.updateTime()
        }
        // This button is only made visible inside the out-of-limits overlay and only when
        // subscriptions are enabled.
        findViewById<Button>(R.id.btnSubscription).setOnClickListener {
            Launcher.launchSubscriptions(this)
        }
        // The four header views are spread into the vararg of animateToolbarShadow on the root
        // ScrollView, with an elevation of 24 dp converted to pixels.
        findViewById<ScrollView>(R.id.root).animateToolbarShadow(*arrayOf(
                findViewById(R.id.dateView),
                findViewById(R.id.divider1),
                findViewById(R.id.rgPeriod),
                findViewById(R.id.toolbar)
            ),
            elevation = 24f.dpToPx())
    }

    /**
     * Opens a calendar sheet at the current period's date and period type, unless one is already
     * showing or no state or period date exists yet.
     */
    private fun showCalendar() {
        // Copied to a local so the smart cast holds for the isShowing check on the mutable field.
        val calendarBottomSheet = calendarBottomSheet
        if (calendarBottomSheet != null && calendarBottomSheet.isShowing) return

        // Before the first state, or when the current period has no date, nothing opens.
        val state = viewModel.currentState ?: return
        val position = state.currentPeriodData?.date ?: return

        // The date picked in the sheet goes to setDate; storing the new sheet lets the isShowing
        // check above see it on the next tap.
        this.calendarBottomSheet = CalendarBottomSheet(this, position, state.period)
            .also { it.onDoneClick = { result -> viewModel.setDate(result) } }
        this.calendarBottomSheet?.show()
    }

    /**
     * Both events show a snackbar anchored to the root ScrollView; only the message differs.
     */
    override fun handleEvent(event: ValueStatisticsViewModel.Event) {
        when (event) {
            ValueStatisticsViewModel.Event.SomethingWentWrong ->
                snackBar.show(
                    findViewById(R.id.root),
                    R.string.common_error_something_went_wrong
                )
            ValueStatisticsViewModel.Event.DateLimit ->
                snackBar.show(
                    findViewById(R.id.root),
                    R.string.statistics_common_date_not_available
                )
        }
    }

    /**
     * Maps the checked radio button to a Period and asks for that period; any id other than day,
     * week or month, including the -1 a RadioGroup reports when its check is cleared, maps to
     * YEAR.
     */
    private fun initPeriodRadioGroup() {
        findViewById<RadioGroup>(R.id.rgPeriod).setOnCheckedChangeListener { _, checkedId ->
            val newSelectedPeriod = when (checkedId) {
                R.id.btnDay -> Period.DAY
                R.id.btnWeek -> Period.WEEK
                R.id.btnMonth -> Period.MONTH
                else -> Period.YEAR
            }
            viewModel.updateTime(newSelectedPeriod)
        }
    }

    /**
     * Inflates the info menu; onOptionsItemSelected handles its action_scheduler item.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.voltage_info, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The action_scheduler item opens the info sheet for this chart type; the call still falls
     * through to super, so the return value is whatever the base returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_scheduler) {
            ValueStatInfoBottomSheet(this, getChartType(this)).show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The title comes from the chart type and stays fixed; the subtitle is the device name, set on
     * every render. The navigation icon calls onBackPressed.
     */
    private fun initToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(getChartType(this).title)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Redraws the whole screen from one state in a fixed order: root shown and placeholders
     * hidden, then the per-period renderer, then chart labels and arrow alphas, then the
     * out-of-limits block, which either covers the content or undoes a previous cover.
     */
    override fun ValueStatisticsViewModel.State.renderState() {
        val state = this
        progressDialog?.show(state.loading)
        supportActionBar?.subtitle = state.deviceName

        findViewById<ScrollView>(R.id.root).visible()
        findViewById<TextView>(R.id.noDataPlaceholderHint).gone()
        findViewById<TextView>(R.id.noDataPlaceholder).gone()
        // For any other Period value no renderer runs, so the period texts from the previous
        // render stay.
        when (state.period) {
            Period.DAY -> renderDay(state)
            Period.WEEK -> renderWeek(state)
            Period.MONTH -> renderMonth(state)
            Period.YEAR -> renderYear(state)
            else -> Unit
        }

        // Labels are rebuilt on every render; monthLabels is true only for MONTH.
        findViewById<LineChartView>(R.id.chartView).setLabelsData(getLabels(state.period))
        findViewById<LineChartView>(R.id.chartView).monthLabels = state.period == Period.MONTH

        // An arrow is drawn at 0.38 alpha when the state reports that direction as not enabled,
        // and at full alpha otherwise.
        val enabledAlpha = 1f
        val disabledAlpha = 0.38f

        findViewById<ImageView>(R.id.btnDayNext).apply {
            alpha = if (state.nextEnabled) enabledAlpha else disabledAlpha
        }
        findViewById<ImageView>(R.id.btnDayPrevious).apply {
            alpha = if (state.previousEnabled) enabledAlpha else disabledAlpha
        }

        findViewById<ImageView>(R.id.btnReset).apply {
            isGone = !state.resetAvailable
        }

        // Out of limits: the overlay is first made fully opaque, the placeholder texts appear, and
        // the subscription button follows the feature toggle.
        if (state.outOfLimits) {
            findViewById<ImageView>(R.id.ivOverlay).apply {
                alpha = 1f
                visible()
            }
            findViewById<TextView>(R.id.noDataPlaceholder).visible()
            findViewById<TextView>(R.id.noDataPlaceholderHint).visible()
            findViewById<Button>(R.id.btnSubscription).isGone =
                !featureToggleProvider.subscriptionsEnabled()
            // The hint follows the same toggle as the button: a subscription prompt when
            // subscriptions are enabled, the plain no-data text otherwise.
            findViewById<TextView>(R.id.noDataPlaceholderHint).setText(
                if (featureToggleProvider.subscriptionsEnabled()) {
                    R.string.statistics_common_not_available_description_need_subscription
                } else {
                    R.string.statistics_common_not_available_description_no_data
                }
            )
            // An empty click listener makes ivBlur clickable, so taps on it stop there instead of
            // reaching the views beneath.
            findViewById<ImageView>(R.id.ivBlur).setOnClickListener { /*consume clicks*/ }
            // Returning true consumes every touch on the root, which also stops the ScrollView
            // from scrolling while the content is covered.
            findViewById<ScrollView>(R.id.root).setOnTouchListener { _, _ -> true }
            // Posted to clContent's queue so it runs after this render returns, with the new texts
            // already in place; only then is the overlay lowered to 0.6, and the blurred image is
            // shown if getBlurredBitmap produced one, else the overlay alone covers the content.
            findViewById<ConstraintLayout>(R.id.clContent).post {
                findViewById<ImageView>(R.id.ivOverlay).alpha = 0.6f
                val bitmap = findViewById<ConstraintLayout>(R.id.clContent).getBlurredBitmap()
                if (bitmap != null) {
                    findViewById<ImageView>(R.id.ivBlur).setImageBitmap(bitmap)
                    findViewById<ImageView>(R.id.ivBlur).visible()
                }
            }
        } else {
            // Undoes each out-of-limits change; clearing the touch listener is required because
            // the true-returning listener would otherwise keep blocking touches and scrolling.
            findViewById<ScrollView>(R.id.root).setOnTouchListener(null)
            findViewById<ImageView>(R.id.ivBlur).gone()
            findViewById<ImageView>(R.id.ivOverlay).gone()
            findViewById<TextView>(R.id.noDataPlaceholder).gone()
            findViewById<TextView>(R.id.noDataPlaceholderHint).gone()
            findViewById<Button>(R.id.btnSubscription).gone()
        }
    }

    /**
     * Uses the same period switch as renderState; an unhandled Period gets no labels.
     */
    private fun getLabels(period: Period): List<String> {
        return when (period) {
            Period.DAY -> getDayLabels()
            Period.WEEK -> getWeekLabels()
            Period.MONTH -> getMonthLabels()
            Period.YEAR -> getYearLabels()
            else -> emptyList()
        }
    }

    /**
     * Twelve fixed two-digit month numbers.
     */
    private fun getYearLabels(): List<String> {
        return listOf(
            "01",
            "02",
            "03",
            "04",
            "05",
            "06",
            "07",
            "08",
            "09",
            "10",
            "11",
            "12"
        )
    }

    /**
     * The month axis marks days 1, 8, 15 and 22; the trailing empty string adds a fifth label with
     * no text.
     */
    private fun getMonthLabels(): List<String> {
        return listOf(
            "1",
            "8",
            "15",
            "22",
            ""
        )
    }

    /**
     * Monday-first weekday names from resources, upper-cased with US rules whatever the device
     * locale.
     */
    private fun getWeekLabels(): List<String> {
        return listOf(
            R.string.powerplug_schedule_mon,
            R.string.powerplug_schedule_tue,
            R.string.powerplug_schedule_wed,
            R.string.powerplug_schedule_thu,
            R.string.powerplug_schedule_fri,
            R.string.powerplug_schedule_sat,
            R.string.powerplug_schedule_sun
        ).map { getString(it).toUpperCase(Locale.US) }
    }

    /**
     * Four labels six hours apart from the start of today, i.e. the clock times 0:00, 6:00, 12:00
     * and 18:00, each written by formatTime12or24.
     */
    private fun getDayLabels(): List<String> {
        val list = mutableListOf<String>()
        val calendar = Calendar.getInstance()
        calendar.time = Date().dayStart()
        list.add(formatter.formatTime12or24(calendar.time))
        for (i in 0 until 3) {
            calendar.add(Calendar.HOUR_OF_DAY, 6)
            list.add(formatter.formatTime12or24(calendar.time))
        }

        return list
    }

    /**
     * Renders one day: header text, then renderStatistic, then chart layout, then the max, avg,
     * min and exceed rows. Each row takes its value from selectedData when a segment is selected
     * and from the whole day otherwise; a null value hides that row's group.
     */
    private fun renderDay(state: ValueStatisticsViewModel.State) {

        val currentPeriodData = state.currentPeriodData
        val selectedData = state.selectedData

        // Falls back to the current time when there is no period data.
        val targetDate = currentPeriodData?.date ?: Date()
        val nowCalendar = Calendar.getInstance()
        // Year of the current moment, read before nowCalendar is moved to the target date.
        val now = nowCalendar.get(Calendar.YEAR)

        // todayFlag means the target is today; tomorrowFlag means one day later is today, i.e. the
        // target is yesterday.
        val todayFlag = DateUtils.isToday(targetDate.time)
        val tomorrowFlag = DateUtils.isToday(targetDate.time + DateUtils.DAY_IN_MILLIS)

        nowCalendar.time = targetDate
        findViewById<AlwaysInFocusTextView>(R.id.tvFirstDate).text =
            if (todayFlag || tomorrowFlag) {
                formatter.format(targetDate, "COMPLEX_MONTH_DAY_FORMATTER") + ", " +
                            formatter.format(targetDate, "d MMMM")
            } else {
                if (now != nowCalendar.get(Calendar.YEAR)) {
                    formatter.format(targetDate, "d MMMM") + " " + nowCalendar.get(Calendar.YEAR)
                } else {
                    formatter.format(targetDate, "d MMMM")
                }
            }

        // Keeps the radio group in step with the period being drawn.
        findViewById<RadioButton>(R.id.btnDay).isChecked = true

        // renderStatistic runs first so the lines below can override tvPeriod and the other texts
        // it set.
        renderStatistic(state)
        // The day chart uses narrow bar paddings and start-aligned labels, unlike the wider
        // paddings of the other periods.
        findViewById<LineChartView>(R.id.chartView).barPadding = 4f.dpToPx()
        findViewById<LineChartView>(R.id.chartView).barPaddingStart = 3f.dpToPx()
        findViewById<LineChartView>(R.id.chartView).barPaddingEnd = 2f.dpToPx()
        findViewById<LineChartView>(R.id.chartView).labelGravity = LineChartView.LabelGravity.START

        // When a segment is selected its max is used even if null, which hides the row; the
        // day-wide max is read only with no selection.
        val maxValue = if (selectedData != null) selectedData.max else currentPeriodData?.max?.value
        if (maxValue != null) {
            findViewById<Group>(R.id.groupMax).visible()
            // Clock time of the maximum; if neither source has a date the text is set to null and
            // the view shows nothing.
            findViewById<TextView>(R.id.tvMaxPeriod).text =
                (selectedData?.maxDate ?: currentPeriodData?.max?.date)
                    ?.let { date -> formatter.formatTime12or24(date) }
            findViewById<TextView>(R.id.tvMaxPeriodValue).text = decimalFormat.format(maxValue)
        } else {
            findViewById<Group>(R.id.groupMax).gone()
        }

        val avgValue = if (selectedData != null) selectedData.avg else currentPeriodData?.avg?.value
        if (avgValue != null) {
            findViewById<Group>(R.id.groupAvg).visible()
            // setPeriodTime writes a time range only for today; with no selection getDateFromIndex
            // returns null and the range ends at the current time.
            setPeriodTime(
                findViewById(R.id.tvAvgPeriod),
                targetDate,
                getDateFromIndex(selectedData?.index)
            )
            findViewById<TextView>(R.id.tvAvgPeriodValue).text = decimalFormat.format(avgValue)
        } else {
            findViewById<Group>(R.id.groupAvg).gone()
        }

        val minValue = if (selectedData != null) selectedData.min else currentPeriodData?.min?.value
        if (minValue != null) {
            findViewById<Group>(R.id.groupMin).visible()
            findViewById<TextView>(R.id.tvMinPeriod).text =
                (selectedData?.minDate ?: currentPeriodData?.min?.date)
                    ?.let { date -> formatter.formatTime12or24(date) }
            findViewById<TextView>(R.id.tvMinPeriodValue).text = decimalFormat.format(minValue)
        } else {
            findViewById<Group>(R.id.groupMin).gone()
        }

        val exceeds = if (selectedData != null) selectedData.exceeds else currentPeriodData?.exceeds
        // The exceed count is shown only together with an average.
        if (exceeds != null && avgValue != null) {
            findViewById<Group>(R.id.groupExceed).visible()
            setPeriodTime(
                findViewById(R.id.tvExceedsPeriod),
                targetDate,
                getDateFromIndex(selectedData?.index)
            )
            findViewById<TextView>(R.id.tvExceedsValue).text = exceeds.toString()
        } else {
            findViewById<Group>(R.id.groupExceed).gone()
        }

        // A selected segment covers one hour: the period texts become the range from the segment's
        // date to one hour later, e.g. a segment at 14:00 shows 14:00 - 15:00. These run last so
        // they replace what setPeriodTime wrote above; the max and min times keep their own clock
        // times.
        if (selectedData != null) {
            setValues(
                findViewById(R.id.tvValue),
                selectedData.avg,
                findViewById(R.id.tvMeasurement)
            )
            val fromDate = selectedData.date
            val toDate = Date(fromDate.time + DateUtils.HOUR_IN_MILLIS)
            setSelectPeriodTime(findViewById(R.id.tvPeriod), fromDate, toDate)
            setSelectPeriodTime(findViewById(R.id.tvExceedsPeriod), fromDate, toDate)
            setSelectPeriodTime(findViewById(R.id.tvAvgPeriod), fromDate, toDate)
        }
    }

    /**
     * Renders a seven-day period. When the week starts on or before state.limitDate, the shown
     * start becomes limitDate, which changes the header, the day count and the period text.
     */
    private fun renderWeek(state: ValueStatisticsViewModel.State) {
        val currentPeriodData = state.currentPeriodData
        val weekStartTime = currentPeriodData?.date ?: Date()
        // Six calendar days from the week start give the seventh day at the same
        // clock time, not the end of that day.
        val weekEndDate =
            Calendar.getInstance().apply { time = weekStartTime; add(Calendar.DAY_OF_MONTH, 6) }.time

        // limited is true when the week's start is at or before state.limitDate; the start used
        // for display then becomes limitDate itself.
        val limited = weekStartTime.time <= state.limitDate.time
        val weekStartDate = if (limited) state.limitDate else weekStartTime

        val nowCalendar = Calendar.getInstance()
        // Current year, read before nowCalendar is moved to the week's ends.
        val now = nowCalendar.get(Calendar.YEAR)

        nowCalendar.time = weekStartDate
        val weekStartYear = nowCalendar.get(Calendar.YEAR)

        nowCalendar.time = weekEndDate
        val weekEndYear = nowCalendar.get(Calendar.YEAR)

        // Header: both years when the week crosses a year boundary, one year in parentheses when
        // the week lies in a year other than the current one, no year otherwise.
        findViewById<AlwaysInFocusTextView>(R.id.tvFirstDate).text =
            if (weekStartYear != weekEndYear) {
                formatter.format(weekStartDate, "d MMM") + " " + weekStartYear +
                        " - " +
                        formatter.format(weekEndDate, "d MMM") + " " + weekEndYear
            } else {
                if (now != weekStartYear) {
                    formatter.format(weekStartDate, "d MMM") + " - " +
                            formatter.format(weekEndDate, "d MMM") +
                            " (" + weekEndYear + ")"
                } else {
                    formatter.format(weekStartDate, "d MMM") + " - " +
                            formatter.format(weekEndDate, "d MMM")
                }
            }
        findViewById<RadioButton>(R.id.btnWeek).isChecked = true
        renderStatistic(state)
        findViewById<LineChartView>(R.id.chartView).barPadding = 18f.dpToPx()
        findViewById<LineChartView>(R.id.chartView).barPaddingStart = 8f.dpToPx()
        findViewById<LineChartView>(R.id.chartView).barPaddingEnd = 10f.dpToPx()
        findViewById<LineChartView>(R.id.chartView).labelGravity = LineChartView.LabelGravity.CENTER

        val currentTime = System.currentTimeMillis()

        // Inside the running week, or when limited, tvDate shows a count of days; for any other
        // week it shows a fixed seven-days string.
        findViewById<TextView>(R.id.tvDate).text =
            if (currentTime > weekStartDate.time && currentTime < weekEndDate.time || limited) {
                // Limited weeks count from the limit date to the week end, the running week counts
                // from its start to today; either count gets one added before display and plural
                // lookup, so a count of 0 shows as 1 day.
                val daysToDate = if (limited) {
                    weekEndDate.daysToDate(weekStartDate)
                } else {
                    Date().daysToStartOfWeek()
                }
                "${daysToDate + 1} ${resources.getQuantityString(
                    R.plurals.statistics_common_days_plural,
                    daysToDate + 1
                )}"
            } else {
                getString(R.string.statistics_energy_seven_days)
            }

        // Inside the running week the shown range ends now rather than on the seventh day.
        val currentWeekEndDate = if (currentTime > weekStartDate.time &&
            currentTime < weekEndDate.time
        ) {
            Date()
        } else {
            weekEndDate
        }
        nowCalendar.time = currentWeekEndDate
        val currentWeekEndYear = nowCalendar.get(Calendar.YEAR)

        // When the week end equals limitDate exactly, a single weekday and date is shown, with the
        // year if it is not the current one; otherwise a dd.MM range using the same year rules as
        // the header but ending at the clamped end.
        findViewById<TextView>(R.id.tvPeriod).text =
            if (weekEndDate.time == state.limitDate.time && now != weekEndYear) {
                getDateString(weekStartDate) + " (" + weekEndYear + ")"
            } else if (weekEndDate.time == state.limitDate.time) {
                getDateString(weekStartDate)
            } else {
                if (weekStartYear != currentWeekEndYear) {
                    formatter.format(weekStartDate, "dd.MM") + "." + weekStartYear +
                            " - " +
                            formatter.format(currentWeekEndDate, "dd.MM") + "." + currentWeekEndYear
                } else {
                    if (now != weekStartYear) {
                        formatter.format(weekStartDate, "dd.MM") + " - " +
                                formatter.format(currentWeekEndDate, "dd.MM") +
                                " (" + currentWeekEndYear + ")"
                    } else {
                        formatter.format(weekStartDate, "dd.MM") + " - " +
                                formatter.format(currentWeekEndDate, "dd.MM")
                    }
                }
            }

        val selectedData = state.selectedData

        // Week rows show the weekday and clock time of the extreme through setWeekTime; a row
        // needs both a value and a time to be shown.
        val maxValue = if (selectedData != null) selectedData.max else currentPeriodData?.max?.value
        val maxValueTime = if (selectedData != null) selectedData.maxDate else currentPeriodData?.max?.date
        if (maxValue != null && maxValueTime != null) {
            findViewById<Group>(R.id.groupMax).visible()
            findViewById<TextView>(R.id.tvMaxPeriod).apply {
                setWeekTime(this, maxValueTime)
            }

            findViewById<TextView>(R.id.tvMaxPeriodValue).text = decimalFormat.format(maxValue)
        } else {
            findViewById<Group>(R.id.groupMax).gone()
        }

        val avgValue = if (selectedData != null) selectedData.avg else currentPeriodData?.avg?.value
        if (avgValue != null) {
            findViewById<Group>(R.id.groupAvg).visible()
            // Copies the tvPeriod text set above, so this must run after tvPeriod is filled.
            findViewById<TextView>(R.id.tvAvgPeriod).apply {
                text = this@ValueStatisticsActivity.findViewById<TextView>(R.id.tvPeriod).text
            }
            findViewById<TextView>(R.id.tvAvgPeriodValue).text = decimalFormat.format(avgValue)
        } else {
            findViewById<Group>(R.id.groupAvg).gone()
        }

        val minValue = if (selectedData != null) selectedData.min else currentPeriodData?.min?.value
        val minValueTime = if (selectedData != null) selectedData.minDate else currentPeriodData?.min?.date
        if (minValue != null && minValueTime != null) {
            findViewById<Group>(R.id.groupMin).visible()
            findViewById<TextView>(R.id.tvMinPeriod).apply {
                setWeekTime(this, minValueTime)
            }
            findViewById<TextView>(R.id.tvMinPeriodValue).text = decimalFormat.format(minValue)
        } else {
            findViewById<Group>(R.id.groupMin).gone()
        }

        val exceeds = if (selectedData != null) selectedData.exceeds else currentPeriodData?.exceeds
        if (exceeds != null && avgValue != null) {
            findViewById<Group>(R.id.groupExceed).visible()
            findViewById<TextView>(R.id.tvExceedsPeriod).apply {
                text = this@ValueStatisticsActivity.findViewById<TextView>(R.id.tvPeriod).text
            }
            findViewById<TextView>(R.id.tvExceedsValue).text = exceeds.toString()
        } else {
            findViewById<Group>(R.id.groupExceed).gone()
        }

        // A selected week segment is one day: tvDate shows the all-day string and each period text
        // becomes that day's weekday and date, replacing the copies made from tvPeriod above.
        if (selectedData != null) {
            setValues(
                findViewById(R.id.tvValue),
                selectedData.avg,
                findViewById(R.id.tvMeasurement)
            )
            findViewById<TextView>(R.id.tvDate).apply {
                text = getString(R.string.statistics_energy_all_day)
            }
            findViewById<TextView>(R.id.tvPeriod).apply {
                text = getDateString(selectedData.date)
            }
            findViewById<TextView>(R.id.tvExceedsPeriod).apply {
                text = getDateString(selectedData.date)
            }
            findViewById<TextView>(R.id.tvAvgPeriod).apply {
                text = getDateString(selectedData.date)
            }
        }
    }

    /**
     * Renders a calendar month starting at the period date, clamped to state.limitDate the same
     * way as the week, with a day count, a date range and the extremes shown as dd.MM plus time.
     */
    private fun renderMonth(state: ValueStatisticsViewModel.State) {

        val currentPeriodData = state.currentPeriodData
        val monthStartDate = currentPeriodData?.date ?: Date()

        val nowCalendar = Calendar.getInstance()
        val now = nowCalendar.get(Calendar.YEAR)
        // Today's day of month, read before nowCalendar is moved to the month start.
        val currentDayOfMonth = nowCalendar.get(Calendar.DAY_OF_MONTH)

        nowCalendar.time = monthStartDate
        // Length of the shown month; adding length minus one days to the 1st lands on the last
        // day, e.g. 29 days after the 1st of a 30-day month is the 30th.
        val maxMonthDate = nowCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        val monthStartYear = nowCalendar.get(Calendar.YEAR)

        // Computed on a clone so the month start in nowCalendar is not shifted by the add;
        // nowCalendar is then set to the end date.
        val monthEndDate = (nowCalendar.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, maxMonthDate - 1)
        }.time
        nowCalendar.time = monthEndDate
        val monthEndYear = nowCalendar.get(Calendar.YEAR)

        // limited is true when the month starts at or before state.limitDate; the shown start then
        // becomes limitDate.
        val limited = monthStartDate.time <= state.limitDate.time
        val monthStartDateNew = if (limited) state.limitDate else monthStartDate

        // The year here is read from nowCalendar, which at this point holds monthEndDate, so it is
        // the month end's year.
        findViewById<AlwaysInFocusTextView>(R.id.tvFirstDate).text =
            if (now != nowCalendar.get(Calendar.YEAR)) {
                formatter.format(monthStartDateNew, "MMMM") +
                        " " + nowCalendar.get(Calendar.YEAR)
            } else {
                formatter.format(monthStartDateNew, "MMMM")
            }

        findViewById<RadioButton>(R.id.btnMonth).isChecked = true
        renderStatistic(state)
        findViewById<LineChartView>(R.id.chartView).barPadding = 18f.dpToPx()
        findViewById<LineChartView>(R.id.chartView).barPaddingStart = 8f.dpToPx()
        findViewById<LineChartView>(R.id.chartView).barPaddingEnd = 10f.dpToPx()
        findViewById<LineChartView>(R.id.chartView).labelGravity = LineChartView.LabelGravity.START

        val currentTime = System.currentTimeMillis()

        // Day of month of limitDate, used to count the days left in a limited month.
        nowCalendar.time = state.limitDate
        val limitDate = nowCalendar.get(Calendar.DAY_OF_MONTH)

        // Inside the running month: the state's current day count when limited (0 if limits is
        // null), else today's day of month. Any other month: its full length, minus the days
        // before limitDate when limited, e.g. a 31-day month limited on day 10 shows 31 - 10 + 1 =
        // 22.
        val daysToDate = if (currentTime > monthStartDateNew.time && currentTime < monthEndDate.time) {
            if (limited) state.limits?.currentDays ?: 0 else currentDayOfMonth
        } else {
            if (limited) maxMonthDate - limitDate + 1 else maxMonthDate
        }

        findViewById<TextView>(R.id.tvDate).text =
            "$daysToDate ${resources.getQuantityString(
                R.plurals.statistics_common_days_plural,
                daysToDate
            )}"

        // Inside the running month the shown range ends now rather than on the month's last day.
        val currentMonthEndDate = if (currentTime > monthStartDateNew.time &&
            currentTime < monthEndDate.time
        ) {
            Date()
        } else {
            monthEndDate
        }
        nowCalendar.time = currentMonthEndDate

        // Same single-day rule as the week when the month end equals limitDate; otherwise a dd.MM
        // range with the start year in parentheses when it is not the current year.
        findViewById<TextView>(R.id.tvPeriod).text =
            if (monthEndDate.time == state.limitDate.time && now != monthEndYear) {
                getDateString(monthStartDateNew) + " (" + monthEndYear + ")"
            } else if (monthEndDate.time == state.limitDate.time) {
                getDateString(monthStartDateNew)
            } else {
                if (now != monthStartYear) {
                    formatter.format(monthStartDateNew, "dd.MM") + " - " +
                            formatter.format(currentMonthEndDate, "dd.MM") +
                            " (" + monthStartYear + ")"
                } else {
                    formatter.format(monthStartDateNew, "dd.MM") + " - " +
                            formatter.format(currentMonthEndDate, "dd.MM")
                }
            }

        val selectedData = state.selectedData

        // Month rows show day, month and clock time of the extreme through setMonthTime.
        val maxValue = if (selectedData != null) selectedData.max else currentPeriodData?.max?.value
        val maxValueTime = if (selectedData != null) selectedData.maxDate else currentPeriodData?.max?.date
        if (maxValue != null && maxValueTime != null) {
            findViewById<Group>(R.id.groupMax).visible()
            findViewById<TextView>(R.id.tvMaxPeriod).apply {
                setMonthTime(this, maxValueTime)
            }
            findViewById<TextView>(R.id.tvMaxPeriodValue).text = decimalFormat.format(maxValue)
        } else {
            findViewById<Group>(R.id.groupMax).gone()
        }

        val avgValue = if (selectedData != null) selectedData.avg else currentPeriodData?.avg?.value
        if (avgValue != null) {
            findViewById<Group>(R.id.groupAvg).visible()
            findViewById<TextView>(R.id.tvAvgPeriod).apply {
                text = this@ValueStatisticsActivity.findViewById<TextView>(R.id.tvPeriod).text
            }
            findViewById<TextView>(R.id.tvAvgPeriodValue).text = decimalFormat.format(avgValue)
        } else {
            findViewById<Group>(R.id.groupAvg).gone()
        }

        val minValue = if (selectedData != null) selectedData.min else currentPeriodData?.min?.value
        val minValueTime = if (selectedData != null) selectedData.minDate else currentPeriodData?.min?.date
        if (minValue != null && minValueTime != null) {
            findViewById<Group>(R.id.groupMin).visible()
            findViewById<TextView>(R.id.tvMinPeriod).apply {
                setMonthTime(this, minValueTime)
            }
            findViewById<TextView>(R.id.tvMinPeriodValue).text = decimalFormat.format(minValue)
        } else {
            findViewById<Group>(R.id.groupMin).gone()
        }

        val exceeds = if (selectedData != null) selectedData.exceeds else currentPeriodData?.exceeds
        if (exceeds != null && avgValue != null) {
            findViewById<Group>(R.id.groupExceed).visible()
            findViewById<TextView>(R.id.tvExceedsPeriod).apply {
                text = this@ValueStatisticsActivity.findViewById<TextView>(R.id.tvPeriod).text
            }
            findViewById<TextView>(R.id.tvExceedsValue).text = exceeds.toString()
        } else {
            findViewById<Group>(R.id.groupExceed).gone()
        }

        // A selected month segment is one day, drawn the same way as a selected week day.
        if (selectedData != null) {
            setValues(
                findViewById(R.id.tvValue),
                selectedData.avg,
                findViewById(R.id.tvMeasurement)
            )
            findViewById<TextView>(R.id.tvDate).apply {
                text = getString(R.string.statistics_energy_all_day)
            }
            findViewById<TextView>(R.id.tvPeriod).apply {
                text = getDateString(selectedData.date)
            }
            findViewById<TextView>(R.id.tvExceedsPeriod).apply {
                text = getDateString(selectedData.date)
            }
            findViewById<TextView>(R.id.tvAvgPeriod).apply {
                text = getDateString(selectedData.date)
            }
        }
    }

    /**
     * Renders a calendar year with the start clamped to state.limitDate; the header is just the
     * start year, tvDate counts months, and a selected segment is shown as a month name.
     */
    private fun renderYear(state: ValueStatisticsViewModel.State) {
        val currentPeriodData = state.currentPeriodData
        val yearStartDate = currentPeriodData?.date ?: Date()

        val nowCalendar = Calendar.getInstance()
        val now = nowCalendar.get(Calendar.YEAR)
        // Current month, 0-based, read before nowCalendar is moved to the year start.
        val currentPeriod = nowCalendar.get(Calendar.MONTH)

        nowCalendar.time = yearStartDate
        val yearStartYear = nowCalendar.get(Calendar.YEAR)

        // The year end is the start plus days-in-year minus one whole days, e.g. 364 days later
        // for a 365-day year; getActualMaximum reads the year that nowCalendar holds, i.e. the
        // start year.
        val yearEndDate = Date(
            yearStartDate.time +
                    TimeUnit
                        .DAYS
                        .toMillis((nowCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) - 1).toLong())
        )

        val yearStartDateNew = if (yearStartDate.time <= state.limitDate.time) {
            state.limitDate
        } else {
            yearStartDate
        }

        nowCalendar.time = yearStartDateNew
        // 0-based month of the shown start, so January is 0.
        val yearStartDateMonth = nowCalendar.get(Calendar.MONTH)

        findViewById<AlwaysInFocusTextView>(R.id.tvFirstDate).text =
            yearStartYear.toString()
        findViewById<RadioButton>(R.id.btnYear).isChecked = true

        renderStatistic(state)
        findViewById<LineChartView>(R.id.chartView).barPadding = 18f.dpToPx()
        findViewById<LineChartView>(R.id.chartView).barPaddingStart = 8f.dpToPx()
        findViewById<LineChartView>(R.id.chartView).barPaddingEnd = 10f.dpToPx()
        findViewById<LineChartView>(R.id.chartView).labelGravity = LineChartView.LabelGravity.CENTER

        // In the current year, months up to and including the current one from the start month,
        // e.g. start 0 in month 4 gives 4 + 1 - 0 = 5; in other years months to the year end, e.g.
        // start month 2 gives 12 - 2 = 10.
        val monthsToDate = if (yearStartYear == now) {
            currentPeriod + 1 - yearStartDateMonth
        } else {
            12 - yearStartDateMonth
        }

        findViewById<TextView>(R.id.tvDate).text =
            "$monthsToDate ${resources.getQuantityString(
                R.plurals.statistics_common_months_plural,
                monthsToDate
            )}"

        // The range ends now in the current year and at the computed year end otherwise.
        nowCalendar.time = if (yearStartYear == now) Date() else yearEndDate

        // Same single-day rule as week and month when the year end equals limitDate; otherwise a
        // dd.MM range without any year.
        findViewById<TextView>(R.id.tvPeriod).text =
            if (yearEndDate.time == state.limitDate.time && now != yearStartYear) {
                getDateString(yearStartDateNew) + " (" + yearStartYear + ")"
            } else if (yearEndDate.time == state.limitDate.time) {
                getDateString(yearStartDateNew)
            } else {
                formatter.format(yearStartDateNew, "dd.MM") + " - " +
                        formatter.format(nowCalendar.time, "dd.MM")
            }

        val selectedData = state.selectedData

        // Year rows use the same setMonthTime format as month rows.
        val maxValue = if (selectedData != null) selectedData.max else currentPeriodData?.max?.value
        val maxValueTime = if (selectedData != null) selectedData.maxDate else currentPeriodData?.max?.date
        if (maxValue != null && maxValueTime != null) {
            findViewById<Group>(R.id.groupMax).visible()
            findViewById<TextView>(R.id.tvMaxPeriod).apply {
                setMonthTime(this, maxValueTime)
            }
            findViewById<TextView>(R.id.tvMaxPeriodValue).text = decimalFormat.format(maxValue)
        } else {
            findViewById<Group>(R.id.groupMax).gone()
        }

        val avgValue = if (selectedData != null) selectedData.avg else currentPeriodData?.avg?.value
        if (avgValue != null) {
            findViewById<Group>(R.id.groupAvg).visible()
            findViewById<TextView>(R.id.tvAvgPeriod).apply {
                text = this@ValueStatisticsActivity.findViewById<TextView>(R.id.tvPeriod).text
            }
            findViewById<TextView>(R.id.tvAvgPeriodValue).text = decimalFormat.format(avgValue)
        } else {
            findViewById<Group>(R.id.groupAvg).gone()
        }

        val minValue = if (selectedData != null) selectedData.min else currentPeriodData?.min?.value
        val minValueTime = if (selectedData != null) selectedData.minDate else currentPeriodData?.min?.date
        if (minValue != null && minValueTime != null) {
            findViewById<Group>(R.id.groupMin).visible()
            findViewById<TextView>(R.id.tvMinPeriod).apply {
                setMonthTime(this, minValueTime)
            }
            findViewById<TextView>(R.id.tvMinPeriodValue).text = decimalFormat.format(minValue)
        } else {
            findViewById<Group>(R.id.groupMin).gone()
        }

        val exceeds = if (selectedData != null) selectedData.exceeds else currentPeriodData?.exceeds
        if (exceeds != null && avgValue != null) {
            findViewById<Group>(R.id.groupExceed).visible()
            findViewById<TextView>(R.id.tvExceedsPeriod).apply {
                text = this@ValueStatisticsActivity.findViewById<TextView>(R.id.tvPeriod).text
            }
            findViewById<TextView>(R.id.tvExceedsValue).text = exceeds.toString()
        } else {
            findViewById<Group>(R.id.groupExceed).gone()
        }

        // A selected year segment is a month: tvDate shows the all-month string and each period
        // text shows the month name of the segment's date.
        if (selectedData != null) {
            setValues(
                findViewById(R.id.tvValue),
                selectedData.avg,
                findViewById(R.id.tvMeasurement)
            )
            findViewById<TextView>(R.id.tvDate).apply {
                text = getString(R.string.statistics_common_all_month)
            }
            findViewById<TextView>(R.id.tvPeriod).apply {
                text = formatter.format(selectedData.date, "MMMM")
            }
            findViewById<TextView>(R.id.tvExceedsPeriod).apply {
                text = formatter.format(selectedData.date, "MMMM")
            }
            findViewById<TextView>(R.id.tvAvgPeriod).apply {
                text = formatter.format(selectedData.date, "MMMM")
            }
        }
    }

    /**
     * Shared base for every period: sets the chart unit, shows the date header, writes generic
     * tvDate and tvPeriod texts that the period renderers partly overwrite, puts the period
     * average in the large value, and gives the chart its point count, selection and avg, max and
     * min series, each an empty list when missing.
     */
    private fun renderStatistic(state: ValueStatisticsViewModel.State) {
        val currentPeriodData = state.currentPeriodData

        findViewById<LineChartView>(R.id.chartView).measurements = getString(getChartType(this).scale)
        val selectedData = state.selectedData

        findViewById<ConstraintLayout>(R.id.dateView).visible()
        val targetDate = currentPeriodData?.date ?: Date()
        findViewById<TextView>(R.id.tvDate).text = getTodayDateString(targetDate)
        findViewById<TextView>(R.id.tvPeriod).apply {
            setPeriodTime(this, targetDate, getDateFromIndex(selectedData?.index))
        }
        // Always the period-wide average here; each period renderer replaces it with the segment's
        // average when a segment is selected.
        setValues(
            findViewById(R.id.tvValue),
            currentPeriodData?.avg?.value,
            findViewById(R.id.tvMeasurement)
        )
        // The number of chart points is derived by the Period from the target date.
        findViewById<LineChartView>(R.id.chartView).size = state.period.chartPoints(targetDate)
        findViewById<LineChartView>(R.id.chartView).selectedSegmentIndex = selectedData?.index
        findViewById<LineChartView>(R.id.chartView).setData(
            currentPeriodData?.avg?.chart ?: listOf(),
            currentPeriodData?.max?.chart ?: listOf(),
            currentPeriodData?.min?.chart ?: listOf()
        )
    }

    /**
     * Maps a chart index to the start of today plus index + 1 hours, e.g. index 5 gives 6:00; null
     * or -1 gives null, which setPeriodTime reads as a range running to now.
     */
    private fun getDateFromIndex(index: Int?): Date? {
        return if (index != null && index != -1) {
            val timeInMilis = TimeUnit.HOURS.toMillis(index + 1L)
            Date(Date().dayStart().time + timeInMilis)
        } else {
            null
        }
    }

    /**
     * Uses Date equality, so only a date equal to the millisecond to QuatetroDateUtils.today or
     * yesterday gets the complex text; any other gets day and short month upper-cased in the
     * default locale.
     */
    private fun getTodayDateString(date: Date): String {
        return if (date == QuatetroDateUtils.today || date == QuatetroDateUtils.yesterday) {
            formatter.format(date, "COMPLEX_MONTH_DAY_FORMATTER")
        } else {
            formatter.format(date, "d MMM").toUpperCase(Locale.getDefault())
        }
    }

    /**
     * The unit label follows the value: set and shown with the formatted number, hidden when the
     * value is null and the no-data string is shown instead.
     */
    private fun setValues(textView: TextView, value: Float?, measurement: TextView) {
        measurement.text = getString(getChartType(this).scale)
        if (value != null) {
            measurement.visible()
            textView.text = decimalFormat.format(value)
        } else {
            measurement.gone()
            textView.setText(R.string.statistics_energy_no_data)
        }
    }

    /**
     * Writes a time range only when the date is today and either no end was given or latsHour() is
     * false for the current time; otherwise writes the all-day string. The range ends at endDate,
     * or at now when endDate is null.
     */
    private fun setPeriodTime(textView: TextView, date: Date, endDate: Date? = null) {
        val date2 = endDate ?: Date()
        val hasTime = DateUtils.isToday(date.time) && (endDate == null || !Date().latsHour())

        if (hasTime) {
            textView.text = getTimePeriodFormat(date, date2)
        } else {
            textView.setText(R.string.statistics_energy_all_day)
        }
    }

    private fun setSelectPeriodTime(textView: TextView, date: Date, endDate: Date) {
        textView.text = getTimePeriodFormat(date, endDate)
    }

    /**
     * Both ends go through formatTime12or24, so they follow the same 12/24-hour choice.
     */
    private fun getTimePeriodFormat(date: Date, endDate: Date): String {
        return formatter.formatTime12or24(date) + " - " + formatter.formatTime12or24(endDate)
    }

    /**
     * Weekday name taken through the view's context, then the clock time.
     */
    private fun setWeekTime(textView: TextView, date: Date) {
        textView.text = date.getDayOfWeek(textView.context) +
                ", " + formatter.formatTime12or24(date)
    }

    /**
     * Day and month followed by the clock time; shared by month and year rows.
     */
    private fun setMonthTime(textView: TextView, date: Date) {
        textView.text = formatter.format(date, "dd.MM") +
                " " + formatter.formatTime12or24(date)
    }

    /**
     * Weekday and dd.MM, the text used for a single day in week, month and year views.
     */
    private fun getDateString(date: Date) =
        date.getDayOfWeek(this) + ", " + formatter.format(date, "dd.MM")
}
