/*
 * Shows the calendar bottom sheet's list of CalendarBottomSheet.CalendarItem entries, with one
 * adapter delegate drawing each subtype: month headers, empty filler cells, day cells, and
 * selectable month and year cells. New lists go through AsyncListDifferDelegationAdapter, which
 * diffs them with CalendarItemCallback before the rows update. Day, selectable-month and year
 * cells pass the date of the item bound at tap time to onDateSelectListener; headers and empty
 * cells take no clicks. fistDataReceived fires once, the first time getItemCount reports a
 * non-empty list.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.visible
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import org.jetbrains.anko.windowManager

class CalendarAdapter @Inject constructor(
    val context: Context
) : AsyncListDifferDelegationAdapter<CalendarBottomSheet.CalendarItem>(
    CalendarItemCallback
) {

    /**
     * Read lazily from the default display on first use and never refreshed, so a later change in
     * width is not picked up; only the day label offset uses it.
     */
    private val screenWidth by lazy {
        DisplayMetrics().run {
            context.windowManager.defaultDisplay.getMetrics(this)
            widthPixels
        }
    }

    /**
     * Set to true in init and cleared after the first non-empty count, so fistDataReceived can
     * fire at most once per adapter.
     */
    private var firstTime = false

    var fistDataReceived: (() -> Unit)? = null

    var onDateSelectListener: ((date: Date) -> Unit)? = null

    /**
     * Each delegate handles one item subtype, so adding them here only decides which delegate
     * draws which subtype; nothing else depends on this order.
     */
    init {
        delegatesManager.addDelegate(monthDelegate())
        delegatesManager.addDelegate(dayDelegate())
        delegatesManager.addDelegate(emptyDelegate())
        delegatesManager.addDelegate(monthSelectableDelegate())
        delegatesManager.addDelegate(yearSelectableDelegate())
        firstTime = true
    }

    private fun yearSelectableDelegate() = adapterDelegateLayoutContainer<CalendarBottomSheet.CalendarItem.YearItem, CalendarBottomSheet.CalendarItem>(
        R.layout.item_calendar_month_selectable
    ) {
        // The listener is set once when the view holder is created, but it reads item when tapped,
        // so it always reports the currently bound year's date.
        itemView.setOnClickListener {
            onDateSelectListener?.invoke(item.date)
        }

        bind {
            // A background shows only for a selected or in-period year; 0 clears any background
            // left over from a recycled cell.
            itemView.setBackgroundResource(
                when {
                    !(item.selected || item.inPeriod) -> 0
                    else -> R.drawable.bg_calendar_single
                }
            )
            // The tint is applied even when the background was cleared, with no visible effect in
            // that case.
            itemView.setBackgroundTint(
                if (item.selected)
                    R.color.calendar_selected
                else
                    R.color.calendar_in_limit
            )
            containerView.findViewById<TextView>(R.id.tvMonth).setTextColor(
                context.getColorCompat(
                    if (item.selected)
                        R.color.white
                    else
                        R.color.grayish
                )
            )
            containerView.findViewById<TextView>(R.id.tvMonth).text = item.year.toString()
        }
    }

    private fun monthSelectableDelegate() =
        adapterDelegateLayoutContainer<CalendarBottomSheet.CalendarItem.MonthSelectableItem, CalendarBottomSheet.CalendarItem>(
            R.layout.item_calendar_month_selectable
        ) {

            itemView.setOnClickListener {
                onDateSelectListener?.invoke(item.date)
            }

            // Loaded once per view holder, not on each bind; monthIndex must be a valid index into
            // this array or bind throws.
            val months = context.resources.getStringArray(R.array.months)

            bind {
                itemView.setBackgroundResource(
                    when {
                        !(item.selected || item.inPeriod) -> 0
                        else -> R.drawable.bg_calendar_single
                    }
                )
                itemView.setBackgroundTint(
                    if (item.selected)
                        R.color.calendar_selected
                    else
                        R.color.calendar_in_limit
                )
                containerView.findViewById<TextView>(R.id.tvMonth).setTextColor(
                    context.getColorCompat(
                        if (item.selected)
                            R.color.white
                        else
                            R.color.grayish
                    )
                )
                // A null year gives just the month name; otherwise the year is added after a
                // space.
                containerView.findViewById<TextView>(R.id.tvMonth).text =
                    months[item.monthIndex] + (item.year?.let { " $it" } ?: "")
            }
        }

    private fun dayDelegate() =
        adapterDelegateLayoutContainer<CalendarBottomSheet.CalendarItem.DayItem, CalendarBottomSheet.CalendarItem>(
            R.layout.item_calendar_day
        ) {
            // One Calendar per view holder, reused on every bind only to pull the day of month
            // from item.date.
            val calendar = Calendar.getInstance()

            itemView.setOnClickListener {
                onDateSelectListener?.invoke(item.date)
            }

            bind {
                calendar.time = item.date
                containerView.findViewById<TextView>(R.id.tvDay).text =
                    calendar.get(Calendar.DAY_OF_MONTH).toString()
                // A day counts as selected whenever selectedBgType is set, whatever its value; the
                // drawable prefers the selection shape over the period shape.
                val selected = item.selectedBgType != null
                containerView.findViewById<TextView>(R.id.tvDay)
                    .setBackgroundResource(getBg(item.selectedBgType ?: item.bgType))
                containerView.findViewById<TextView>(R.id.tvDay).setBackgroundTint(
                    if (selected)
                        R.color.calendar_selected
                    else
                        R.color.calendar_in_limit
                )
                // The side strips join a day to its neighbours; a SINGLE selection keeps them in
                // the period tint, so a lone selected circle sits inside the in-period band.
                containerView.findViewById<View>(R.id.bgViewStart).setBackgroundTint(
                    if (item.selectedBgType == CalendarBottomSheet.CalendarItem.DayItem.ItemType.SINGLE)
                        R.color.calendar_in_limit
                    else if (selected)
                        R.color.calendar_selected
                    else
                        R.color.calendar_in_limit
                )
                containerView.findViewById<View>(R.id.bgViewEnd).setBackgroundTint(
                    when {
                        item.selectedBgType == CalendarBottomSheet.CalendarItem.DayItem.ItemType.SINGLE -> R.color.calendar_in_limit
                        selected -> R.color.calendar_selected
                        else -> R.color.calendar_in_limit
                    }
                )
                // A START, CENTER or END period shape decides which strips show; only when bgType
                // is SINGLE or NONE does the selection shape decide. For example, bgType CENTER
                // with selectedBgType SINGLE shows both strips, while bgType NONE with
                // selectedBgType START shows only the end strip.
                when ((if (item.bgType != CalendarBottomSheet.CalendarItem.DayItem.ItemType.SINGLE && item.bgType != CalendarBottomSheet.CalendarItem.DayItem.ItemType.NONE) item.bgType else item.selectedBgType)) {
                    CalendarBottomSheet.CalendarItem.DayItem.ItemType.START -> {
                        containerView.findViewById<View>(R.id.bgViewEnd).visible()
                        containerView.findViewById<View>(R.id.bgViewStart).invisible()
                    }
                    CalendarBottomSheet.CalendarItem.DayItem.ItemType.END -> {
                        containerView.findViewById<View>(R.id.bgViewEnd).invisible()
                        containerView.findViewById<View>(R.id.bgViewStart).visible()
                    }
                    CalendarBottomSheet.CalendarItem.DayItem.ItemType.CENTER -> {
                        containerView.findViewById<View>(R.id.bgViewEnd).visible()
                        containerView.findViewById<View>(R.id.bgViewStart).visible()
                    }
                    else -> {
                        containerView.findViewById<View>(R.id.bgViewEnd).invisible()
                        containerView.findViewById<View>(R.id.bgViewStart).invisible()
                    }
                }
                containerView.findViewById<TextView>(R.id.tvDay).setTextColor(
                    context.getColorCompat(
                        if (item.selectedBgType != null)
                            R.color.white
                        else
                            R.color.grayish
                    )
                )
                // Horizontal offset of the day label depending on its column in the week
                containerView.findViewById<TextView>(R.id.tvDay).translationX = screenWidth.toFloat()
                    .minus(32f.dpToPx())
                    .minus(7f * 40f.dpToPx())
                    .div(7f)
                    .div(2f)
                    .let { translationX ->
                        when (item.dayOfWeek) {
                            // Columns move by a fraction of the base value, about −10.3, −6.9,
                            // −3.5, 0, +3.5, +6.9 and +10.3 px for columns 0 to 6 in that example;
                            // column 3 and any value outside 0 to 6 stay at 0.
                            0 -> -translationX
                            1 -> translationX * 0.33f - translationX
                            2 -> translationX * 0.66f - translationX
                            4 -> translationX - 0.66f * translationX
                            5 -> translationX - 0.33f * translationX
                            6 -> translationX
                            else -> 0f
                        }
                    }
            }
        }

    /**
     * Maps a period or selection shape to its drawable; null or any other value gives 0, which
     * clears the background.
     */
    private fun getBg(type: CalendarBottomSheet.CalendarItem.DayItem.ItemType?): Int {
        return when (type) {
            CalendarBottomSheet.CalendarItem.DayItem.ItemType.START -> R.drawable.bg_calendar_start
            CalendarBottomSheet.CalendarItem.DayItem.ItemType.SINGLE -> R.drawable.bg_calendar_single
            CalendarBottomSheet.CalendarItem.DayItem.ItemType.CENTER -> R.drawable.bg_calendar_center
            CalendarBottomSheet.CalendarItem.DayItem.ItemType.END -> R.drawable.bg_calendar_end
            else -> 0
        }
    }

    /**
     * Month headers show text only and take no clicks, unlike the selectable month cells.
     */
    private fun monthDelegate() =
        adapterDelegateLayoutContainer<CalendarBottomSheet.CalendarItem.MonthItem, CalendarBottomSheet.CalendarItem>(
            R.layout.item_calendar_month
        ) {

            val months = context.resources.getStringArray(R.array.months)

            bind {
                containerView.findViewById<TextView>(R.id.tvMonth).text =
                    months[item.monthIndex] + (item.year?.let { " $it" } ?: "")
            }
        }

    /**
     * Filler cells keep the grid in step, such as before the first day of a month, and need no
     * binding.
     */
    private fun emptyDelegate() =
        adapterDelegateLayoutContainer<CalendarBottomSheet.CalendarItem.EmptyItem, CalendarBottomSheet.CalendarItem>(
            R.layout.item_calendar_empty
        ) {
        }

    /**
     * RecyclerView calls this often; the first call that sees a non-empty list fires
     * fistDataReceived and clears the flag, and an empty list leaves the flag set until data
     * arrives.
     */
    override fun getItemCount(): Int {
        return super.getItemCount().also {
            if (it > 0 && firstTime) {
                fistDataReceived?.invoke()
                firstTime = false
            }
        }
    }
}
