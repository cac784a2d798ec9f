/*
 * Shows a bottom sheet where the user picks a date for a statistics period, from calendar items
 * that CalendarViewModel produces and an injected CalendarAdapter displays. initView injects
 * dependencies, sizes and lays out the RecyclerView for the period, and forwards item taps to
 * viewModel.selectDate. onStart sets up the view model, scrolls to the selected index when the
 * adapter reports its first data, and passes every new state's items to the adapter. Each event
 * from the view model hands its date to onDoneClick and dismisses the sheet.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.models.statistic.Period
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.updateLayoutParams
import kotlinx.android.synthetic.main.bottom_sheet_calendar.*
import java.util.Date
import javax.inject.Inject

class CalendarBottomSheet(
    context: Context,
    val date: Date,
    private val period: Period
) : MvvmBottomSheet<CalendarViewModel>(context) {

    @Inject
    lateinit var calendarAdapter: CalendarAdapter

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    /**
     * Receives the chosen date just before the sheet is dismissed; a null value means the choice
     * is dropped.
     */
    var onDoneClick: ((Date) -> Unit)? = null
    override val peekHeight = -1

    override fun provideViewModelClass(): Class<CalendarViewModel> = CalendarViewModel::class.java

    private val root: ConstraintLayout
        get() = findViewById(R.id.root)!!

    override val parent: View get() {
        return root.parent as View
    }

    override val layoutId: Int get() {
        return R.layout.bottom_sheet_calendar
    }

    override fun onStart() {
        super.onStart()
        viewModel.setup(date, period)

        // The scroll is posted so it runs after the RecyclerView has laid out the new items; with
        // no state yet it goes to position 0.
        calendarAdapter.fistDataReceived = {
            findViewById<RecyclerView>(R.id.rvCalendar).post {
                findViewById<RecyclerView>(R.id.rvCalendar).scrollToPosition(viewModel.currentState?.selectedIndex ?: 0)
            }
        }
        viewModel.eventsObservable.subscribe {
            onDoneClick?.invoke(it.date)
            dismiss()
        }.save()

        observeLiveDataNullSafety(viewModel.stateLiveData) {
            calendarAdapter.setItems(it.items)
        }
    }

    override fun initView() {
        super.initView()
        (context.applicationContext as QuatetroApp).appComponent.inject(this)

        // Only the YEAR period always wraps its content; other periods get a fixed height when
        // subscriptions are enabled.
        val isLimitedBottomSheet = period != Period.YEAR
        if (isLimitedBottomSheet) {
            if (featureToggleProvider.subscriptionsEnabled()) {
                // Posted because the grandparent's measuredHeight is only meaningful after layout.
                // Example: a 1000px grandparent with 104dp equal to 300px gives (1000 - 300) *
                // 0.75 = 525px.
                root.post {
                    rvCalendar.updateLayoutParams {
                        height =
                            ((root.parent.parent.let { it as View }.measuredHeight - 104f.dpToPx()) * 0.75f).toInt()
                    }
                }
            } else {
                rvCalendar.updateLayoutParams {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        } else {
            rvCalendar.updateLayoutParams {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        ivAdd.gone()
        divider.invisible()
        tvTitle.text = context.getString(R.string.statistics_common_calendar)

        with(rvCalendar) {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // DAY and WEEK use a seven-column reversed grid: day and empty cells fill one column,
            // while every other item spans all seven and takes a whole row.
            if (period == Period.DAY || period == Period.WEEK) {
                layoutManager = RtlGridLayoutManager(context, 7, RecyclerView.VERTICAL, true).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // A missing state or an out-of-range position falls back to EmptyItem,
                            // so the lookup returns a span of 1 instead of failing.
                            val item = viewModel.currentState?.items?.getOrNull(position) ?: CalendarItem.EmptyItem
                            return if (item is CalendarItem.DayItem || item is CalendarItem.EmptyItem) {
                                1
                            } else {
                                7
                            }
                        }

                    }
                }
            } else {
                // Other periods show one item per row; reverseLayout is true here as in the grid,
                // so the first item sits at the bottom.
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            }
            calendarAdapter.onDateSelectListener = {
                viewModel.selectDate(it)
            }
            adapter = calendarAdapter
        }
        // The groupDays views are hidden for YEAR and MONTH, which use the linear list instead of
        // the day grid.
        if (period == Period.YEAR || period == Period.MONTH) {
            findViewById<Group>(R.id.groupDays).gone()
        }
    }

    /**
     * Rows the adapter can show; which types appear depends on what the view model builds for the
     * period.
     */
    sealed class CalendarItem{

        data class YearItem(
            val date: Date,
            val year: Int,
            val selected: Boolean,
            val inPeriod: Boolean
        ) : CalendarItem()

        data class MonthSelectableItem(
            val date: Date,
            val monthIndex: Int,
            val year: Int?,
            val selected: Boolean,
            val inPeriod: Boolean
        ): CalendarItem()

        data class MonthItem(
            val monthIndex: Int,
            val year: Int?
        ): CalendarItem()

        object EmptyItem: CalendarItem()

        /**
         * bgType and selectedBgType take values from ItemType; selectedBgType may be null.
         */
        data class DayItem(
            val date: Date,
            val dayOfWeek: Int,
            val bgType: ItemType,
            val selectedBgType: ItemType?
        ) : CalendarItem() {
            enum class ItemType {
                START, SINGLE, CENTER, END, NONE
            }
        }

    }


}
