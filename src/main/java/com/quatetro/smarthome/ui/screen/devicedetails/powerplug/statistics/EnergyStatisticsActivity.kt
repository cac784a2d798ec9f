/*
 * Shows one power plug's energy consumption as a bar chart with text summaries for a day, a
 * comparison of two days, or the last seven days. onCreate reads the launch extras, passes them to
 * the view model and wires the period radio group, bar taps and day buttons to view model calls.
 * The view model sends back a State through LiveData, and renderState redraws the whole screen for
 * each state, branching on the period. One-off events arrive on a separate observable and only
 * show snackbars. Every date and number is turned into text by the helpers at the bottom, using
 * the injected CorrectDateFormatter and two DecimalFormats.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.widget.TextView
import com.quatetro.domain.models.statistic.Period
import com.quatetro.domain.models.statistic.StatisticEnergyData
import com.quatetro.domain.util.QuatetroDateUtils
import com.quatetro.domain.util.dayStart
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.domain.util.latsHour
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.customview.BarChartView
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.getDayOfWeek
import com.quatetro.smarthome.utils.fromHtml
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.ui.animateToolbarShadow
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.activity_powerplug_statistics.*
import java.io.Serializable
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt

class EnergyStatisticsActivity : AbsMvvmActivity<EnergyStatisticsViewModel>() {

    companion object {
        /**
         * getLaunchIntent writes these keys and the private readers below read them, so both sides
         * must use the same constants.
         */
        private const val EXTRA_DATE = "date_settings"
        private const val EXTRA_DEVICE_MODEL = "device_model"
        private const val EXTRA_DEVICE_NAME = "device_name"
        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"

        fun getLaunchIntent(
            context: Context?,
            uniqueId: String,
            deviceName: String,
            deviceModel: String,
            date: Date?
        ): Intent {
            val intent = Intent(context, EnergyStatisticsActivity::class.java)
            intent.putExtra(KEY_UNIQUE_ID, uniqueId)
            intent.putExtra(EXTRA_DEVICE_NAME, deviceName)
            intent.putExtra(EXTRA_DEVICE_MODEL, deviceModel)
            // The cast selects the Serializable overload of putExtra; a null date is stored as
            // null, and getDate reads it back as null.
            intent.putExtra(EXTRA_DATE, date as Serializable?)
            return intent
        }

        /**
         * These readers are extensions on the activity so they can reach its intent from the
         * companion; the !! makes onCreate throw if the id, name or model extra is missing.
         */
        private fun EnergyStatisticsActivity.getUniqueId(): String = intent.getStringExtra(KEY_UNIQUE_ID)!!

        private fun EnergyStatisticsActivity.getDeviceName(): String =
            intent.getStringExtra(EXTRA_DEVICE_NAME)!!

        private fun EnergyStatisticsActivity.getDeviceModel(): String =
            intent.getStringExtra(EXTRA_DEVICE_MODEL)!!

        private fun EnergyStatisticsActivity.getDate(): Date? = intent.getSerializableExtra(EXTRA_DATE) as Date?
    }

    private val progressDialog by progressDialog()
    private val snackBar by snackBar()

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    /**
     * Kept so showPickerDialog can tell whether a picker is already on screen and not open a
     * second one.
     */
    private var pickerDialog: DaysPickerDialog? = null

    /**
     * "#.##" keeps at most two decimals and "#.###" three, dropping trailing zeros: 12.3456
     * becomes "12.35" and 5.0 becomes "5".
     */
    private val formatter2 = DecimalFormat("#.##")
    private val formatter3 = DecimalFormat("#.###")

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun provideLayoutResId() = R.layout.activity_powerplug_statistics

    override fun provideViewModelClass(): Class<EnergyStatisticsViewModel> =
        EnergyStatisticsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceDelegate.setup(this, getUniqueId())
        // The date extra may be null; the view model receives it as it is.
        viewModel.initView(getUniqueId(), getDeviceName(), getDeviceModel(), getDate())
        initToolBar()
        initPeriodRadioGroup()

        // A tapped bar index goes to the view model, and the state it emits carries selectedData,
        // which renderState uses for the highlight and the detail texts.
        chartView?.onBarSelectListener = { index ->
            viewModel.selectIndex(index)
        }
        // These buttons only ask the view model to change days; the screen updates when the next
        // state arrives.
        btnDayNext.setOnClickListener {
            viewModel.nextDay()
        }
        btnDayPrevious.setOnClickListener {
            viewModel.previousDay()
        }
        btnReset.setOnClickListener {
            viewModel.resetDays()
        }

        // The listed views are spread into the vararg, and the 24dp elevation is converted to
        // pixels first.
        root.animateToolbarShadow(*arrayOf(
                dateView,
                divider1,
                rgPeriod,
                toolbar
            ),
            elevation = 24f.dpToPx())
        // Each emitted state is fully redrawn, so renderState must set every view it relies on
        // rather than depend on the previous state.
        observeLiveDataForceNonNull(viewModel.stateLiveData) { state ->
            renderState(state)
        }
        // Events are one-off messages shown as snackbars, unlike state, which is redrawn on every
        // emission.
        viewModel.eventsObservable.subscribe { handelEvent(it) }.disposeOnDestroy()
    }

    private fun handelEvent(event: EnergyStatisticsViewModel.Event) {
        when (event) {
            is EnergyStatisticsViewModel.Event.SomethingWentWrong -> {
                snackBar.show(root, R.string.common_error_something_went_wrong)
            }
            is EnergyStatisticsViewModel.Event.DateLimit -> {
                snackBar.show(root, R.string.main_tabs_statistics_date_limit)
            }
        }
    }

    private fun initPeriodRadioGroup() {
        // Any checked id other than day, week or month maps to YEAR. The render methods also set
        // isChecked, which fires this listener when that button was not already checked, so
        // setPeriod then receives the period already in state.
        rgPeriod.setOnCheckedChangeListener { _, checkedId ->
            viewModel.setPeriod(
                when (checkedId) {
                    R.id.btnDay -> Period.DAY
                    R.id.btnWeek -> Period.WEEK
                    R.id.btnMonth -> Period.MONTH
                    else -> Period.YEAR
                }
            )
        }
    }

    private fun initToolBar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.statistics_energy_title)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * root is made visible and the placeholders hidden before branching, because the month and
     * year renders do the opposite; without this reset, switching back to day or week would leave
     * the content hidden.
     */
    private fun renderState(state: EnergyStatisticsViewModel.State) {
        progressDialog?.show(state.loading)
        supportActionBar?.subtitle = state.deviceName

        root.visible()
        noDataPlaceholderHint.gone()
        noDataPlaceholder.gone()
        when {
            state.period == Period.DAY -> {
                renderDay(state)
            }
            state.period == Period.WEEK -> {
                renderWeek(state)
            }
            state.period == Period.MONTH -> {
                renderMonth()
            }
            state.period == Period.YEAR -> {
                renderYear()
            }
        }
        // Passing digits always selects the two-decimal format, so 0.1234 shows as "0.12".
        tvTotalConsumedValue.setFloatValue(state.total, 2)
        chartView.setLabelsData(getLabels(state.period))
        // A null index means no bar is selected.
        chartView.selectedBarIndex = state.selectedData?.index
    }

    /**
     * Month and year get no chart labels.
     */
    private fun getLabels(period: Period): List<String> {
        return when (period) {
            Period.DAY -> {
                getDayLabels()
            }
            Period.WEEK -> {
                getWeekLabels()
            }
            else -> emptyList()
        }
    }

    /**
     * Steps back six days and then forward one day at a time, giving seven labels that end with
     * today; on a Wednesday this yields THU, FRI, SAT, SUN, MON, TUE, WED.
     */
    private fun getWeekLabels(): List<String> {
        val c = Calendar.getInstance()
        val listLabels = arrayListOf<String>()
        c.add(Calendar.DAY_OF_YEAR, -6)
        listLabels.add(getShortDayOfWeek(c.get(Calendar.DAY_OF_WEEK)))
        (0 until 6).forEach {
            c.add(
                Calendar.DAY_OF_YEAR, 1
            )
            listLabels.add(getShortDayOfWeek(c.get(Calendar.DAY_OF_WEEK)))
        }
        return listLabels
    }

    /**
     * An unexpected value maps to the common empty string resource. Uppercasing with Locale.US
     * keeps the case mapping independent of the device language.
     */
    private fun getShortDayOfWeek(dayOfWeek: Int): String {
        return when (dayOfWeek) {
            Calendar.MONDAY -> R.string.powerplug_schedule_mon
            Calendar.TUESDAY -> R.string.powerplug_schedule_tue
            Calendar.WEDNESDAY -> R.string.powerplug_schedule_wed
            Calendar.THURSDAY -> R.string.powerplug_schedule_thu
            Calendar.FRIDAY -> R.string.powerplug_schedule_fri
            Calendar.SATURDAY -> R.string.powerplug_schedule_sat
            Calendar.SUNDAY -> R.string.powerplug_schedule_sun
            else -> R.string.common_empty_string
        }.let { getString(it).uppercase(Locale.US) }
    }

    /**
     * Gives four labels at 0, 6, 12 and 18 hours from the start of today.
     */
    private fun getDayLabels(): List<String> {
        val listLabels = arrayListOf<String>()
        val c = Calendar.getInstance()
        c.time = Date().dayStart()
        listLabels.add(getTimeFormat(c.time))
        (0 until 3).forEach {
            c.add(Calendar.HOUR_OF_DAY, 6)
            listLabels.add(getTimeFormat(c.time))
        }
        return listLabels
    }

    /**
     * In comparison mode the main day's values go into the tvSecond views and the compared day's
     * values into the tvMain views, which the later block at 280 fills. groupMain is made visible
     * and then hidden again at 251 when the main data has no average.
     */
    private fun renderDay(state: EnergyStatisticsViewModel.State) {
        btnDay.isChecked = true
        chartView.measurements = getString(R.string.statistics_wh)
        dateView.visible()
        groupMain.visible()
        groupSecond.setGone(!state.secondDay)
        tvHeaderSecondDate.setGone(!state.secondDay)
        tvSecondMeasurement.setGone(!state.secondDay || state.secondData?.average == null)
        groupSecondAverage.setGone(!state.secondDay || state.secondData?.average == null)
        groupMain.setGone(state.mainData?.average == null)
        groupAverage.gone()
        groupTotal.visible()

        // With no main data, today's date is used as a fallback for the texts and the picker.
        val mainDate = state.mainData?.date ?: Date()
        tvHeaderFirstDate.text = mainDate.getDateString()
        // The comparison branch tints mainView with the second-bar colour because the main day's
        // figures are shown in the second slot.
        if (state.secondDay) {
            tvSecondDate.text = mainDate.getTodayDateString()
            tvSecondPeriod.setPeriodTime(mainDate, getDateFromIndex(state.mainData))
            tvSecondValue.setConsumedValue(
                state.mainData?.total,
                tvMainMeasurement
            )
            mainView.setBackgroundTint(R.color.bar_second)
        } else {
            tvMainDate.text = mainDate.getTodayDateString()
            tvMainPeriod.setPeriodTime(mainDate, getDateFromIndex(state.mainData))
            tvMainValue.setConsumedValue(
                state.mainData?.total,
                tvMainMeasurement
            )
            mainView.setBackgroundTint(R.color.bar_main)
        }
        // Reset is hidden when the main date equals today. In comparison mode this is overwritten
        // at 293 and stays hidden only for exactly today against yesterday.
        btnReset.setGone(mainDate == QuatetroDateUtils.today)
        tvMainConsumedPeriod.setConsumedPeriodTime(
            mainDate,
            getDateFromIndex(state.mainData)
        )
        tvMainConsumedValue.setAverageValue(state.mainData?.average ?: 0f)
        if (state.secondDay) {
            val secondData = state.secondData?.date ?: Date()
            tvMainDate.text = secondData.getTodayDateString()
            tvMainPeriod.setPeriodTime(secondData, getDateFromIndex(state.secondData))
            tvMainValue.setConsumedValue(
                state.secondData?.total,
                tvSecondMeasurement
            )
            tvHeaderSecondDate.text = getString(R.string.powerplug_statistics_vs) + " " +
                    secondData.getDateString()
            tvSecondConsumedPeriod
                .setConsumedPeriodTime(secondData, getDateFromIndex(state.secondData))
            tvSecondConsumedValue.setAverageValue(state.secondData?.average ?: 0f)
            btnReset.setGone(
                mainDate == QuatetroDateUtils.today && secondData == QuatetroDateUtils.yesterday
            )
        }
        // A selected bar replaces the day totals with that bar's values, following the same
        // swapped slots. The period is one hour from the bar's start, so a bar starting at 14:00
        // shows 14:00 - 15:00.
        if (state.selectedData != null) {
            if (!state.secondDay) {
                tvMainValue.setConsumedValue(state.selectedData.main, tvMainMeasurement)
            } else {
                tvMainValue.setConsumedValue(state.selectedData.second, tvMainMeasurement)
                tvSecondValue.setConsumedValue(state.selectedData.main, tvSecondMeasurement)
            }
            val startDate = state.selectedData.date
            val endDate = Date(startDate.time + TimeUnit.HOURS.toMillis(1))
            tvMainPeriod.setSelectPeriodTime(startDate, endDate)
            tvSecondPeriod.setSelectPeriodTime(startDate, endDate)
        }
        // The listener is set again on each render so the picker opens with the dates from the
        // latest state.
        dateView.setOnClickListener {
            showPickerDialog(state)
        }
        val dataFirst = state.mainData?.chartData ?: listOf()
        // Second series data is used only in comparison mode, otherwise the chart gets an empty
        // list.
        val dataSecond = (if (state.secondDay) state.secondData?.chartData else null) ?: listOf()
        chartView.setMainData(dataFirst)
        chartView.setSecondData(dataSecond)
        chartView.barPadding = 4f.dpToPx()
        chartView.barPaddingStart = 3f.dpToPx()
        chartView.barPaddingEnd = 2f.dpToPx()
        chartView.labelGravity = BarChartView.LabelGravity.START
    }

    // End of the last hourly slot that has data, counted from the start of today
    private fun getDateFromIndex(data: StatisticEnergyData?): Date? {
        // indexOfLast gives -1 when every slot is null or the list is empty, and null data gives a
        // null index; both return null. Index 13 gives today's start plus 14 hours, which is
        // 14:00.
        val index = data?.data?.indexOfLast { it != null }
        return if (index != null && index != -1) {
            val date = Date().dayStart()
            Date(date.time + TimeUnit.HOURS.toMillis(index + 1L))
        } else {
            null
        }
    }

    /**
     * Today and yesterday use the formatter's named pattern; any other date uses "d MMM"
     * uppercased in the default locale.
     */
    private fun Date.getTodayDateString(): String {
        return if (this == QuatetroDateUtils.today || this == QuatetroDateUtils.yesterday) {
            correctDateFormatter.format(this, "COMPLEX_MONTH_DAY_FORMATTER")
        } else {
            correctDateFormatter.format(this, "d MMM").uppercase(Locale.getDefault())
        }
    }

    /**
     * A null value hides the unit and shows the no-data text. In Wh the value is rounded to an
     * integer, so 12.6 shows "13"; in kWh it goes through setFloatValue without digits.
     */
    private fun TextView.setConsumedValue(
        value: Float?,
        measurement: TextView,
        kwh: Boolean = false
    ) {
        if (value != null) {
            measurement.visible()
            measurement.text =
                getString(if (kwh) R.string.statistics_kwh else R.string.statistics_wh)
            if (kwh) {
                setFloatValue(value)
            } else {
                text = value.roundToInt().toString()
            }
        } else {
            measurement.gone()
            this.text = getString(R.string.statistics_energy_no_data)
        }
    }

    /**
     * The new dialog takes its mode and both dates from the state given, falling back to now for
     * missing dates, and passes the chosen result to setDaysSettings.
     */
    private fun showPickerDialog(state: EnergyStatisticsViewModel.State) {
        if (pickerDialog?.isShowing == true) return
        pickerDialog = DaysPickerDialog(
            this,
            state.secondDay,
            state.mainData?.date ?: Date(),
            state.secondData?.date ?: Date()
        )
        pickerDialog?.onDoneClick = { date ->
            viewModel.setDaysSettings(date)
        }
        pickerDialog?.show()
    }


    /**
     * Shows the all-day text when the start is not today, or when an end was given and latsHour()
     * holds; otherwise shows "start - end", with the end defaulting to now.
     */
    private fun TextView.setPeriodTime(startTime: Date, endTime: Date? = null) {
        val endTimePeriod = endTime ?: Date()
        text = if (!DateUtils.isToday(startTime.time)
            || (endTime != null && Date().latsHour())
        ) {
            getString(R.string.statistics_energy_all_day)
        } else {
            getTimePeriodFormat(startTime, endTimePeriod)
        }
    }

    /**
     * A selected bar on a day other than today shows the all-day text; on today it shows the bar's
     * hour range.
     */
    private fun TextView.setSelectPeriodTime(startTime: Date, endTime: Date) {
        text = if (!DateUtils.isToday(startTime.time)) {
            getString(R.string.statistics_energy_all_day)
        } else {
            getTimePeriodFormat(startTime, endTime)
        }
    }

    /**
     * When digits is passed the two-decimal format is used for any value. Without it, values below
     * 1 get three decimals (0.4567 becomes "0.457") and others two (3.4567 becomes "3.46").
     */
    private fun TextView.setFloatValue(value: Float, digits: Int? = null) {
        text = if (digits != null) {
            formatter2.format(value)
        } else {
            if (value < 1) {
                formatter3.format(value)
            } else {
                formatter2.format(value)
            }
        }
    }

    /**
     * Values below 1 other than zero keep two decimals, so 0.456 shows "0.46"; everything else is
     * rounded, so 0 shows "0" and 7.5 shows "8".
     */
    private fun TextView.setAverageValue(value: Float) {
        text = if (value < 1 && value != 0f) {
            formatter2.format(value)
        } else {
            value.roundToInt().toString()
        }
    }

    /**
     * Uses the same all-day condition as setPeriodTime. In that case yesterday gets the named
     * pattern and other days get "d MMMM"; otherwise the named pattern is followed by the time
     * range.
     */
    private fun TextView.setConsumedPeriodTime(startTime: Date, endTime: Date? = null) {
        val endTimePeriod = endTime ?: Date()
        text = if (!DateUtils.isToday(startTime.time)
            || (endTime != null && Date().latsHour())
        ) {
            if (startTime != QuatetroDateUtils.yesterday) {
                correctDateFormatter.format(startTime, "d MMMM")
            } else {
                correctDateFormatter.format(startTime, "COMPLEX_MONTH_DAY_FORMATTER")
            }
        } else {
            val date = correctDateFormatter.format(startTime, "COMPLEX_MONTH_DAY_FORMATTER")
            val dayPeriod = getTimePeriodFormat(startTime, endTimePeriod)
            "$date, $dayPeriod"
        }
    }

    /**
     * Both ends use the 12- or 24-hour formatter and are joined with " - ".
     */
    private fun getTimePeriodFormat(startTime: Date, endTime: Date): String {
        val start = correctDateFormatter.formatTime12or24(startTime)
        val end = correctDateFormatter.formatTime12or24(endTime)
        return "$start - $end"
    }

    private fun getTimeFormat(date: Date): String {
        return correctDateFormatter.formatTime12or24(date)
    }

    /**
     * Today and yesterday combine the named pattern with "d MMM". Other dates combine the weekday
     * name from getDayOfWeek with "d MMM".
     */
    private fun Date.getDateString(): String {
        return if (this == QuatetroDateUtils.today || this == QuatetroDateUtils.yesterday) {
            val timePeriod = correctDateFormatter.format(this, "COMPLEX_MONTH_DAY_FORMATTER")
            val date = correctDateFormatter.format(this, "d MMM")
            "$timePeriod, $date"
        } else {
            "${this.getDayOfWeek(this@EnergyStatisticsActivity)}, ${correctDateFormatter.format(this, "d MMM")}"
        }
    }

    /**
     * Week mode hides the day-only views and the date navigation, shows values in kWh, and uses
     * wider bar padding with centred labels. The period starts at the week data's date, or seven
     * days before now when it is missing, and always ends now.
     */
    private fun renderWeek(state: EnergyStatisticsViewModel.State) {
        btnWeek.isChecked = true
        chartView.measurements = getString(R.string.statistics_kwh)
        dateView.gone()
        groupSecond.gone()
        tvSecondMeasurement.gone()
        groupSecondAverage.gone()
        groupMain.gone()
        groupAverage.setGone(state.weekData?.average == null)
        groupTotal.visible()

        mainView.setBackgroundTint(R.color.bar_main)
        secondView.setBackgroundTint(R.color.bar_main)

        chartView.setMainData(state.weekData?.chartData ?: emptyList())
        chartView.setSecondData(emptyList())
        chartView.barPadding = 18f.dpToPx()
        chartView.barPaddingStart = 8f.dpToPx()
        chartView.barPaddingEnd = 10f.dpToPx()
        chartView.labelGravity = BarChartView.LabelGravity.CENTER

        val startDate =
            state.weekData?.date ?: Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7))
        val endDate = Date()
        tvMainDate.text = getString(R.string.statistics_energy_seven_days)
        tvMainPeriod.text =
            "${correctDateFormatter.format(startDate, "d MMM")} - ${correctDateFormatter.format(
                endDate,
                "d MMM"
            )}"
        tvMainValue.setConsumedValue(
            state.weekData?.total,
            tvMainMeasurement,
            true
        )

        tvAverageConsumedPeriod.text =
            "${correctDateFormatter.format(startDate, "d MMM")} - ${correctDateFormatter.format(
                endDate,
                "d MMM"
            )}"
        // Passing digits shows the weekly average with at most two decimals, whatever its size.
        tvAverageConsumedValue.setFloatValue(state.weekData?.average ?: 0f, 2)
        // A selected bar shows that day's kWh and its date with the first letter uppercased, so
        // "monday, 03 Mar" becomes "Monday, 03 Mar".
        if (state.selectedData != null) {
            tvMainValue.setConsumedValue(
                state.selectedData.main,
                tvMainMeasurement,
                true
            )
            tvMainDate.setText(R.string.statistics_energy_all_day)
            val selectedDate = correctDateFormatter.format(
                state.selectedData.date,
                "EEEE, dd MMM"
            )
            tvMainPeriod.text =
                selectedDate.first().uppercaseChar() + selectedDate.substring(1, selectedDate.length)
        }
    }

    /**
     * Month has no chart content: the content and date row are hidden and an HTML hint is shown.
     * renderState still sets the total and labels on the hidden views afterwards.
     */
    private fun renderMonth() {
        btnMonth.isChecked = true
        root.gone()
        dateView.gone()

        noDataPlaceholderHint.visible()
        noDataPlaceholder.visible()
        noDataPlaceholderHint.text = getString(R.string.statistics_energy_no_data_month).fromHtml()
    }

    /**
     * Year behaves like month, with its own HTML hint text.
     */
    private fun renderYear() {
        btnYear.isChecked = true
        root.gone()
        dateView.gone()

        noDataPlaceholderHint.visible()
        noDataPlaceholder.visible()
        noDataPlaceholderHint.text = getString(R.string.statistics_energy_no_data_year).fromHtml()
    }
}
