/*
 * Builds the item list for a statistics date picker in one of three layouts: a day grid grouped
 * into rows and months for day or week periods, a list of months, or a list of years. setup stores
 * an initial state, then combines the statistics limits from the use case with the latest date and
 * period pushed into dateSubject. Each combination becomes items plus the index of the last
 * selected item, which is written to the state on the main thread. selectDate needs setup to have
 * run first: it reads the period held in dateSubject, updates the state, posts a DateSelected
 * event and pushes the new pair, which rebuilds the list.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar

import com.quatetro.domain.models.statistic.Period
import com.quatetro.domain.usecase.user.GetStatisticsLimitsUseCase
import com.quatetro.domain.usecase.user.StatisticsLimits
import com.quatetro.domain.util.dayStart
import com.quatetro.domain.util.daysToStartOfWeek
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarBottomSheet.CalendarItem
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarBottomSheet.CalendarItem.DayItem.ItemType
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CalendarViewModel @Inject constructor(
    private val getStatisticsLimitsUseCase: GetStatisticsLimitsUseCase
): StatefulViewModel<CalendarViewModel.State, CalendarViewModel.DateSelected>() {

    /**
     * As a BehaviorSubject it keeps the last date and period pair, and selectDate reads the period
     * back from it.
     */
    private val dateSubject = BehaviorSubject.create<Pair<Date, Period>>()

    fun setup(selectedDate: Date, period: Period) {
        // Only the first call has effect, so later calls keep the existing state and never start a
        // second subscription.
        if (currentState != null) return

        // Starts with no items and index -1, so a state exists before the first list arrives.
        putState(
            State(
                emptyList(), -1, selectedDate
            )
        )

        // combineLatest waits until both the limits and a date have been emitted, then recomputes
        // whenever either changes, so new limits also refresh the list.
        val disposable = Observable.combineLatest(
getStatisticsLimitsUseCase.execute(),
 dateSubject,
object : BiFunction<StatisticsLimits, Pair<Date, Period>, Pair<List<CalendarItem>, Int>> {
override fun apply(
limits: StatisticsLimits,
date: Pair<Date, Period>
): Pair<List<CalendarItem>, Int> {
// The layout follows the period given to setup; DAY and WEEK share one grid, and every value other
// than DAY, WEEK and MONTH falls to the year list.
val list = when (period) {
Period.DAY, Period.WEEK -> generateDayWeekCalendar(limits, date.first, date.second)
Period.MONTH-> generateMonthCalendar(limits, date.first)
else -> generateYearCalendar(limits, date.first)
            }
// Items are newest first, so for a selected week this finds its earliest day; the index stays -1
// when nothing is selected.
val selectedIndex = list.indexOfLast { item ->
 when(item) {
is CalendarItem.DayItem -> item.selectedBgType != null
is CalendarItem.MonthSelectableItem -> item.selected
is CalendarItem.YearItem -> item.selected
else -> false
            }
            }
return list to selectedIndex
            }
            }
            ).subscribeOnIoObserveOnMain().subscribe({
            // Replaces only items and index, keeping any selectedDate that selectDate set in the
            // meantime.
            val state = currentState ?: return@subscribe
            putState(
                state.copy(
                    items = it.first,
                    selectedIndex = it.second
                )
            )
        }, {
            // An error ends this stream; the trace is printed and the error goes to the shared
            // handler.
            it.printStackTrace()
            defaultHandleException(it)
        })
        disposable.addToClearedDisposable()

        // Sent after subscribing; together with the first limits it produces the first list.
        dateSubject.onNext(selectedDate to period)
    }

    /**
     * Lists years newest first from the current one, each dated January 1. Example: today 10 March
     * 2024 with maxDays 400 gives a limit of 4 February 2023, so 2024 and 2023 are listed, and
     * 2022, which ends before that limit, stops the loop.
     */
    private fun generateYearCalendar(
        limits: StatisticsLimits,
        selectedDate: Date
    ): List<CalendarItem> {
        val items = mutableListOf<CalendarItem>()

        val calendar = Calendar.getInstance()
        calendar.time = Date().dayStart()
        // currentDataLimitDate decides inPeriod, while maxDataLimitDate decides how far back years
        // go.
        calendar.add(Calendar.DAY_OF_YEAR, -limits.currentDays)
        val currentDataLimitDate = calendar.time
        calendar.time = Date().dayStart()
        calendar.add(Calendar.DAY_OF_YEAR, -limits.maxDays)
        val maxDataLimitDate = calendar.time

        calendar.time = Date().dayStart()
        calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR))
        var currentDate = calendar.time

        while (currentDate.time > maxDataLimitDate.time) {
            // The last day gives the year's end for the checks; January 1 is the item date and the
            // point the YEAR step goes back from.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR))
            currentDate = calendar.time
            calendar.set(Calendar.DAY_OF_YEAR, 1)

            if (currentDate.time < maxDataLimitDate.time) break

            val year = calendar.get(Calendar.YEAR)
            val date = calendar.time
            // Selection needs an exact millisecond match with January 1 at day start.
            val isSelected = selectedDate.time == calendar.time.time
            val inPeriod = currentDate.time > currentDataLimitDate.time

            items.add(CalendarItem.YearItem(date, year, isSelected, inPeriod))
            calendar.add(Calendar.YEAR, -1)
        }
        return items
    }

    // Walks backwards day by day from the end of the current week, adding month headers and row padding.
    private fun generateDayWeekCalendar(
        limits: StatisticsLimits,
        selectedDate: Date,
        period: Period
    ): List<CalendarItem> {
        val items = mutableListOf<CalendarItem>()

        val calendar = Calendar.getInstance()
        calendar.time = Date().dayStart()
        val realSelectedDate = selectedDate.dayStart()

        // Moves ahead by 6 minus daysToStartOfWeek to the last cell of the current week's row.
        calendar.add(Calendar.DAY_OF_YEAR, 6 - calendar.time.daysToStartOfWeek())

        val currentDateStart = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(0)).dayStart()
        var month = calendar.get(Calendar.MONTH)
        var year = calendar.get(Calendar.YEAR)
        val currentYear = calendar.get(Calendar.YEAR)
        // currentLine counts day cells added, future days excluded, so both limits are compared
        // against days rather than rows.
        var currentLine = 0

        while (currentLine <= limits.maxDays) {
            var dayOnLine = 0
            // dayOnLine 0 is the rightmost column and 6 the leftmost; each DayItem gets 6 -
            // dayOnLine as its column.
            while (dayOnLine < 7) {
                val dateAfterCurrent = calendar.time.time > currentDateStart.time
                val isToday = calendar.time.time == currentDateStart.time
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val isLastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) == day

                // For DAY the grid stops mid-row once the count passes maxDays, closing with the
                // current month's header; WEEK finishes the row instead.
                if (period == Period.DAY && currentLine > limits.maxDays) {
                    val yearForMonth = if (year != currentYear) year else null
                    val monthItem = CalendarItem.MonthItem(month, yearForMonth)
                    items.add(monthItem)
                    return items
                }

                // Month breaks are drawn only for days before today, so a month change in the
                // future part of this week just updates month below.
                val isDateContainedInCurrentMonth = calendar.time.time >= currentDateStart.time
                if (calendar.get(Calendar.MONTH) != month && !isDateContainedInCurrentMonth) {
                    // Example: the month changes at dayOnLine 3, with three days in columns 6, 5
                    // and 4. Then 7 - 3 = 4 empty cells fill columns 3 to 0, the finished month's
                    // header follows, and three empty cells put the new month's first day in
                    // column 3.
                    if (dayOnLine != 0) {
                        for (i in 0 until (6 - dayOnLine) + 1) {
                            items.add(CalendarItem.EmptyItem)
                        }
                    }
                    // The year is shown only when it differs from the year where the walk began.
                    val yearForMonth = if (year != currentYear) year else null
                    val monthItem = CalendarItem.MonthItem(month, yearForMonth)
                    items.add(monthItem)

                    month = calendar.get(Calendar.MONTH)
                    year = calendar.get(Calendar.YEAR)

                    for (i in 0 until dayOnLine) {
                        items.add(CalendarItem.EmptyItem)
                    }
                } else {
                    month = calendar.get(Calendar.MONTH)
                    year = calendar.get(Calendar.YEAR)
                }

                // Future days keep their cell but stay empty and don't count toward the limits.
                if (dateAfterCurrent) {
                    items.add(CalendarItem.EmptyItem)
                } else {
                    // In WEEK mode realSelectedDate is a week start (see selectDate), so the
                    // selected week runs from it through six days later.
                    val isSelected = realSelectedDate.time == calendar.time.time && period == Period.DAY
                    val isSelectedWeek = realSelectedDate.time <= calendar.time.time
                            && (realSelectedDate.time + TimeUnit.DAYS.toMillis(6)) >= calendar.time.time
                    // Shape of the data band, read left to right: NONE past currentDays. Otherwise
                    // a band ends at the right edge, at today and at a month's last day, and
                    // begins at the left edge, on the 1st and at the currentDays or maxDays
                    // boundary. SINGLE marks a cell that both begins and ends one, such as a 1st
                    // in the rightmost column.
                    val bgType = if (currentLine > limits.currentDays) {
                        ItemType.NONE
                    } else if (dayOnLine == 6 && isLastDayOfMonth) {
                        ItemType.SINGLE
                    } else if (dayOnLine == 6 && isToday) {
                        ItemType.SINGLE
                    } else if (dayOnLine == 0 && day == 1) {
                        ItemType.SINGLE
                    } else if (day == 1) {
                        ItemType.START
                    } else if (isLastDayOfMonth) {
                        ItemType.END
                    } else if (dayOnLine == 0 && currentLine == limits.currentDays) {
                        ItemType.SINGLE
                    } else if (dayOnLine == 6 && isToday) {
                        ItemType.SINGLE
                    } else if (dayOnLine == 0 || isToday) {
                        ItemType.END
                    } else if (currentLine == limits.maxDays
                        && (!isSelectedWeek || period != Period.WEEK)
                    ) {
                        ItemType.START
                    } else if (currentLine == limits.currentDays
                        && (!isSelectedWeek || period != Period.WEEK)
                    ) {
                        ItemType.START
                    } else if (dayOnLine == 6) {
                        ItemType.START
                    } else {
                        ItemType.CENTER
                    }

                    // The same shape rules apply to the week highlight, so a selected week
                    // crossing a month edge splits into separate pieces.
                    val selectedBgColor = when {
                        dayOnLine == 6 && isLastDayOfMonth -> ItemType.SINGLE
                        dayOnLine == 6 && isToday -> ItemType.SINGLE
                        dayOnLine == 0 && day == 1 -> ItemType.SINGLE
                        day == 1 -> ItemType.START
                        isLastDayOfMonth -> ItemType.END
                        period == Period.DAY && currentLine == limits.maxDays -> ItemType.START
                        day == 1 -> ItemType.START
                        dayOnLine == 0 || isToday -> ItemType.END
                        dayOnLine == 6 -> ItemType.START
                        else -> ItemType.CENTER
                    }
                    // Only a non-null value marks a day as selected, which is what setup's index
                    // search looks for.
                    val colorType = if (isSelected && period == Period.DAY) {
                        ItemType.SINGLE
                    } else if (isSelectedWeek && period == Period.WEEK) {
                        selectedBgColor
                    } else {
                        null
                    }

                    items.add(CalendarItem.DayItem(
                        calendar.time, 6 - dayOnLine, bgType, colorType
                    ))
                    currentLine++
                }
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                dayOnLine++
            }
        }
        // Closes the oldest month reached, so each run of days is followed by its header in list
        // order.
        val yearForMonth = if (year != currentYear) year else null
        val monthItem = CalendarItem.MonthItem(month, yearForMonth)
        items.add(monthItem)

        return items
    }

    /**
     * Works like the year list but per month: newest first, each item dated the 1st, with the year
     * given only outside the current year, and inPeriod when the month ends after the currentDays
     * cutoff.
     */
    private fun generateMonthCalendar(
        limits: StatisticsLimits,
        selectedDate: Date
    ): List<CalendarItem> {
        val items = mutableListOf<CalendarItem>()

        val calendar = Calendar.getInstance()
        calendar.time = Date().dayStart()
        val currentYear = calendar.get(Calendar.YEAR)

        calendar.add(Calendar.DAY_OF_YEAR, -limits.currentDays)
        val currentDataLimitDate = calendar.time
        calendar.time = Date().dayStart()
        calendar.add(Calendar.DAY_OF_YEAR, -limits.maxDays)
        val maxDataLimitDate = calendar.time

        calendar.time = Date().dayStart()
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        var currentDate = calendar.time

        while (currentDate.time > maxDataLimitDate.time) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            currentDate = calendar.time
            calendar.set(Calendar.DAY_OF_MONTH, 1)

            // Only a month ending before the maxDays cutoff stops the loop, so a month partly
            // inside the range is still listed.
            if (currentDate.time < maxDataLimitDate.time) break

            val year = calendar.get(Calendar.YEAR)
            val date = calendar.time
            val month = calendar.get(Calendar.MONTH)
            val monthYear = if (currentYear != year) year else null
            // Selection needs an exact match with the 1st of the month at day start.
            val isSelected = selectedDate.time == calendar.time.time
            val inPeriod = currentDate.time > currentDataLimitDate.time

            items.add(CalendarItem.MonthSelectableItem(date, month, monthYear, isSelected, inPeriod))
            calendar.add(Calendar.MONTH, -1)
        }
        return items
    }

    fun selectDate(date: Date) {
        // Does nothing until setup has pushed a pair, since the period comes from dateSubject.
        val period = dateSubject.value?.second ?: return
        // For WEEK the date moves back by daysToStartOfWeek; a date 3 days into its week goes back
        // 3 days, so every day of a week selects the same week start.
        val selectedDate = if (period == Period.WEEK) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.add(Calendar.DAY_OF_YEAR, -date.daysToStartOfWeek())
            calendar.time
        } else date
        // The state is updated first, then the event is posted, then the new pair makes the
        // combined stream rebuild items and selectedIndex.
        currentState?.copy(selectedDate = selectedDate)?.let(::putState)
        postEvent(DateSelected(selectedDate))
        dateSubject.onNext(selectedDate to period)
    }

    /**
     * selectedIndex is -1 until a list is built, and again whenever no item is selected.
     */
    data class State(
        val items: List<CalendarItem>,
        val selectedIndex: Int,
        val selectedDate: Date
    )

    /**
     * Event payload; in WEEK mode the date is the week start.
     */
    data class DateSelected(
        val date: Date
    )
}
