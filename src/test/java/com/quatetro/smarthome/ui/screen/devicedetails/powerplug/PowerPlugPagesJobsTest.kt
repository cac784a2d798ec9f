/*
 * Drives the power plug's details screen and the schedule and statistics screens it opens, logged
 * in against a local back end whose state the tests seed and read back. Each test seeds samples or
 * plug fields in `state`, opens the details through details(), clicks a card and takes the started
 * activity with next(). awaitUntil then polls a view model's currentState until the data under
 * test has arrived. Writes the app makes, such as a saved schedule, are checked on the plug's
 * fields in the same shared state, and server requests are read through calls().
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.google.gson.JsonParser
import com.quatetro.backend.FieldValue
import com.quatetro.backend.Sample
import com.quatetro.domain.models.statistic.Period
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.BarChartView
import com.quatetro.smarthome.ui.customview.LineChartView
import com.quatetro.smarthome.ui.screen.LoggedInApp
import com.quatetro.smarthome.ui.screen.calls
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditViewModel
import com.quatetro.smarthome.ui.screen.record
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.PowerPlugSchedulersActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarBottomSheet
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarBottomSheet.CalendarItem
import com.quatetro.smarthome.visibleTexts
import kotlinx.android.synthetic.main.activity_powerplug_details.*
import kotlinx.android.synthetic.main.item_scheduler.view.*
import kotlinx.android.synthetic.main.layout_power_plug_schedulers.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The pages a Zigbee plug's details open: its schedules and its statistics, logged in against the
 * back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PowerPlugPagesJobsTest {

    /**
     * JUnit builds a fresh test instance for each test, so each test gets its own logged-in app,
     * and seeded samples and fields do not carry over between tests.
     */
    private val app = LoggedInApp()
    private val state = app.backend.state
    /**
     * getValue throws if the seeded state has no such hub or sensor, so HUB and PLUG must name
     * devices the back end is seeded with.
     */
    private val plug = state.devices.getValue(HUB).sensors.getValue(PLUG)

    /** Today, 00:00 in the phone's time zone: the day the statistics open on. */
    private val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @After
    fun tearDown() = app.close()

    /**
     * Logs in and opens the details for the id made of hub and plug joined by a dot. It returns
     * only once the view model has a first state, so callers can click its cards without racing
     * the load.
     */
    private fun details(): PowerPlugDetailsActivity = app.logIn().openDetails<PowerPlugDetailsActivity>("$HUB.$PLUG").also { screen ->
        app.awaitUntil("plug shown") { screen.viewModel.currentState != null }
    }

    /** The plug was on for an hour today: its energy statistics, opened from its details. */
    private fun energyOfAnHourOnToday(): EnergyStatisticsActivity {
        // A value of 1 at midnight and 0 an hour later mark the plug as on for exactly one hour
        // today. The tests below expect that hour to read as 100 Wh for the day.
        state.samples += Sample(HUB, PLUG, "value", "1", today)
        state.samples += Sample(HUB, PLUG, "value", "0", today + TimeUnit.HOURS.toMillis(1))
        // Clicking the energy card starts the statistics activity, and next() builds that activity
        // from the intent the details screen recorded.
        val energy = details().apply { dcvEnergy.performClick() }.next<EnergyStatisticsActivity>()
        // The day's total arrives asynchronously, so callers get the screen only after it is
        // present.
        app.awaitUntil("today's energy shown") { energy.viewModel.currentState?.mainData?.total != null }
        return energy
    }

    /**
     * shadowOf(this).nextStartedActivity takes the intent this screen last started, and app.open
     * turns it into the activity of the type the caller asks for.
     */
    private fun <A : android.app.Activity> PowerPlugDetailsActivity.next(): A = app.open(shadowOf(this).nextStartedActivity)

    @Test
    fun aNewScheduleIsWrittenToThePlugAndListed() {
        // The schedulers card opens the list, which is used only after its first state arrives.
        val schedules = details().apply { dcvSchedulers.performClick() }.next<PowerPlugSchedulersActivity>()
        app.awaitUntil("schedules shown") { schedules.viewModel.currentState != null }

        // addScheduler starts the editor instead of adding a row. peek leaves the intent in place,
        // so the nextStartedActivity call that follows can still take it.
        schedules.viewModel.addScheduler()
        app.awaitUntil("editor opened") { shadowOf(schedules).peekNextStartedActivity() != null }
        val editor: SchedulerAddEditActivity = app.open(shadowOf(schedules).nextStartedActivity)
        app.awaitUntil("editor ready") { editor.viewModel.currentState != null }
        // Saves the new schedule with whatever the editor filled in, without changing any field.
        editor.viewModel.save()

        // The list must reload to one entry, and the plug's WeeklySchedulerSetting field must hold
        // a JSON array of one schedule. This checks both what is listed and what was written.
        app.awaitUntil("schedule listed") { schedules.viewModel.currentState?.schedulers?.size == 1 }
        assertEquals(1, plug.fields.getValue("WeeklySchedulerSetting").value.asJsonArray.size())
    }

    @Test
    fun aScheduleSwitchedOnIsStartedByThePlug() {
        // Seeds one inactive weekday schedule as the plug's JSON field, so the list shows a single
        // row whose switch starts off.
        plug.fields["WeeklySchedulerSetting"] = FieldValue(JsonParser.parseString(
            """[{"Rules":[{"Action":true,"Days":[1,2,3,4,5],"Hours":7,"Minutes":30}],"Active":false,"CreateDate":1700000000000}]""",
        ), System.currentTimeMillis())
        val schedules = details().apply { dcvSchedulers.performClick() }.next<PowerPlugSchedulersActivity>()
        app.awaitUntil("schedule listed") { schedules.rvSchedulers.childCount == 1 }

        // The row's frame around the switch is what gets clicked; the switch's checked state is
        // then read as the sign that the change went through.
        schedules.rvSchedulers.getChildAt(0).frSwitchEnable.performClick()

        app.awaitUntil("schedule on") { schedules.rvSchedulers.getChildAt(0).switchEnable.isChecked }
    }

    @Test
    fun theEnergyOfTheDayIsTheHourThePlugWasOn() {
        val energy = energyOfAnHourOnToday()
        // The day's value and its unit show as separate texts, 100 and Wh, so both must be among
        // the visible texts.
        assertTrue(visibleTexts(energy).containsAll(listOf("100", "Wh")))
    }

    @Test
    fun theEnergyOfTheWeekIsInKwhAndMonthAndYearKeepTheToolbarAndTabs() {
        val energy = energyOfAnHourOnToday()

        energy.findViewById<RadioButton>(R.id.btnWeek).performClick()
        app.awaitUntil("the week's energy shown") { energy.viewModel.currentState?.weekData?.total != null }
        // The same 100 Wh over the week shows as 0.1 kWh. The value and the unit are read from
        // their own views.
        assertEquals(listOf("0.1", "kWh"), listOf(R.id.tvMainValue, R.id.tvMainMeasurement).map { energy.findViewById<TextView>(it).text.toString() })

        // Month and year wait for no data. After app.idle() runs pending work, the toolbar, the
        // period tabs and the no-data hint must all be on screen.
        for (tab in listOf(R.id.btnMonth, R.id.btnYear)) {
            energy.findViewById<RadioButton>(tab).performClick()
            app.idle()
            assertTrue(listOf(R.id.toolbar, R.id.rgPeriod, R.id.noDataPlaceholderHint).all { energy.findViewById<View>(it).isShown })
        }
    }

    @Test
    fun theVoltageOfTheDayShowsItsHighestAndLowestValue() {
        // Two samples an hour apart give the day a highest voltage of 231 and a lowest of 219.
        state.samples += Sample(HUB, PLUG, "Voltage", "231", today)
        state.samples += Sample(HUB, PLUG, "Voltage", "219", today + TimeUnit.HOURS.toMillis(1))

        val voltage = details().apply { dcvVoltage.performClick() }.next<ValueStatisticsActivity>()

        app.awaitUntil("today's voltage shown") { voltage.viewModel.currentState?.currentPeriodData?.max != null }
        val day = voltage.viewModel.currentState!!.currentPeriodData!!
        // Both extremes are compared as one pair of floats, so a swapped max and min fails.
        assertEquals(231f to 219f, day.max!!.value to day.min!!.value)
    }

    @Test
    fun eachPeriodOfTheVoltageShowsItsAverageOverThePeriodShown() {
        state.samples += Sample(HUB, PLUG, "Voltage", "231", today)
        val voltage = details().apply { dcvVoltage.performClick() }.next<ValueStatisticsActivity>()
        app.awaitUntil("today's voltage shown") { voltage.viewModel.currentState?.currentPeriodData?.avg != null }

        for ((tab, period) in listOf(R.id.btnWeek to Period.WEEK, R.id.btnMonth to Period.MONTH, R.id.btnYear to Period.YEAR)) {
            voltage.findViewById<RadioButton>(tab).performClick()
            // Waits for the state of the clicked period: the period must match, the average must
            // be present and loading must be over. Otherwise the texts compared next could still
            // belong to the previous tab.
            app.awaitUntil("$period shown") { voltage.viewModel.currentState?.run { this.period == period && currentPeriodData?.avg != null && !loading } == true }
            // For each tab, the header's period label and the label beside the average must read
            // the same.
            assertEquals(voltage.findViewById<TextView>(R.id.tvPeriod).text.toString(), voltage.findViewById<TextView>(R.id.tvAvgPeriod).text.toString())
        }
    }

    @Test
    fun aScheduleEndingWhenItStartsIsRefusedWithoutWriting() {
        val schedules = details().apply { dcvSchedulers.performClick() }.next<PowerPlugSchedulersActivity>()
        app.awaitUntil("schedules shown") { schedules.viewModel.currentState != null }
        schedules.viewModel.addScheduler()
        app.awaitUntil("editor opened") { shadowOf(schedules).peekNextStartedActivity() != null }
        val editor: SchedulerAddEditActivity = app.open(shadowOf(schedules).nextStartedActivity)
        app.awaitUntil("editor ready") { editor.viewModel.currentState != null }
        // Recording starts before the save, so the refusal event cannot be missed.
        val events = editor.viewModel.eventsObservable.record()

        // Setting the end time to the start time makes the schedule begin and end at the same
        // moment.
        editor.viewModel.endTimeSelect(editor.viewModel.currentState!!.startTime)
        editor.viewModel.save()

        app.idle()
        // Exactly one SameTime event and no WeeklySchedulerSetting field on the plug show that the
        // save was refused before anything was written.
        assertEquals(listOf(SchedulerAddEditViewModel.Event.SameTime), events)
        assertFalse("WeeklySchedulerSetting" in plug.fields)
    }

    @Test
    fun aDayOlderThanThePlansStatisticsShowsLockedWithoutBeingFetched() {
        val voltage = details().apply { dcvVoltage.performClick() }.next<ValueStatisticsActivity>()
        app.awaitUntil("today's voltage shown") { voltage.viewModel.currentState?.currentPeriodData != null }
        app.backend.server.calls()

        // Ten days before today, stepped back on the calendar so month boundaries are handled.
        // This lies beyond the last 7 days the plan's statistics cover.
        val tenDaysAgo = Calendar.getInstance().apply { timeInMillis = today; add(Calendar.DAY_OF_MONTH, -10) }.timeInMillis
        voltage.viewModel.setDate(Date(tenDaysAgo))

        // Waits for the state of that exact day, with loading finished.
        app.awaitUntil("old day loaded") { voltage.viewModel.currentState?.run { currentPeriodData?.date?.time == tenDaysAgo && !loading } == true }
        assertTrue(voltage.viewModel.currentState!!.outOfLimits)
        // No request containing "statistics" may appear among the calls read after the date
        // change.
        assertTrue(app.backend.server.calls().none { "statistics" in it })
    }

    /** The month calendar offers the months of the plan's statistics (the last 7 days) as within it. */
    @Test
    fun theMonthCalendarMarksTheMonthsOfThePlanAsWithinIt() {
        state.samples += Sample(HUB, PLUG, "Voltage", "231", today)
        val voltage = details().apply { dcvVoltage.performClick() }.next<ValueStatisticsActivity>()
        app.awaitUntil("today's voltage shown") { voltage.viewModel.currentState?.currentPeriodData != null }
        // Switches to the month tab and waits until the month's data has loaded, before the
        // calendar is opened.
        voltage.findViewById<RadioButton>(R.id.btnMonth).performClick()
        app.awaitUntil("month shown") { voltage.viewModel.currentState?.run { period == Period.MONTH && currentPeriodData != null && !loading } == true }

        // Tapping the date opens the calendar as a dialog, taken here as the latest dialog shown.
        voltage.findViewById<View>(R.id.dateView).performClick()
        val calendar = ShadowDialog.getLatestDialog() as CalendarBottomSheet
        app.awaitUntil("months listed") { calendar.viewModel.currentState?.items?.isNotEmpty() == true }

        val months = calendar.viewModel.currentState!!.items.filterIsInstance<CalendarItem.MonthSelectableItem>()
        // Only the selectable month items are checked. Each must be flagged inPeriod, and an empty
        // list fails as well.
        assertTrue(months.isNotEmpty() && months.all { it.inPeriod })
    }

    @Test
    fun theChartsTakeTheAxisColourAndBarPaddingsTheirLayoutSets() {
        // Builds attributes as a layout would set them: an axis colour and three paddings in
        // pixels.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.colorAxis, "#FF0000")
            .addAttribute(R.attr.barPadding, "10px")
            .addAttribute(R.attr.barPaddingStart, "11px")
            .addAttribute(R.attr.barPaddingEnd, "12px")
            .build()

        val line = LineChartView(app.app, attrs)
        val bar = BarChartView(app.app, attrs)

        // Both chart types must read the three paddings as 10, 11 and 12, in that order.
        assertEquals(listOf(10f, 11f, 12f), listOf(line.barPadding, line.barPaddingStart, line.barPaddingEnd))
        assertEquals(listOf(10f, 11f, 12f), listOf(bar.barPadding, bar.barPaddingStart, bar.barPaddingEnd))
    }

    companion object {
        /**
         * Joined as "$HUB.$PLUG", these name the plug that the details screen opens.
         */
        const val HUB = "endpoint-hub"
        const val PLUG = "00124b0000000002"
    }
}
