/*
 * Shows history as rows of days, one row per HistoryWeek, by filling the existing child views of
 * each row layout. Selection is one shared date. A tap stores it, reports the row position and
 * date through onDateClick, and rebinds that row. updateDates replaces the weeks and the selected
 * date together, then rebinds every row. Each day cell gets its number, device indicators, a
 * background and text color that depend on selection, and a progress spinner tied to the sync
 * flag.
 */
package com.quatetro.smarthome.ui.screen.main.history

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.ui.customview.DeviceColorIndicatorView
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.inflateView
import com.quatetro.smarthome.utils.view.setGone

import java.util.Date

import javax.inject.Inject

class WeekRVAdapter @Inject constructor(private val correctDateFormatter: CorrectDateFormatter) :
    BaseRVAdapter<HistoryWeek, WeekRVAdapter.WeekViewHolder>() {
    /**
     * Receives the tapped row's layout position and the day's date.
     */
    var onDateClick: ((position: Int, date: Date) -> Unit)? = null
    /**
     * Compared with Date equality, so a cell is highlighted only when its date matches to the
     * millisecond.
     */
    private var selectedKey: Date? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder =
        WeekViewHolder(parent.inflateView(R.layout.item_history_week_days))


    override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class WeekViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: HistoryWeek) {
            // The row layout needs at least as many children as the week has days; day i fills
            // child i.
            val layout = itemView as LinearLayout
            item.days.forEachIndexed { index, day ->
                bindDay(layout.getChildAt(index), day)
            }
        }

        @SuppressLint("SetTextI18n")
        private fun bindDay(root: View, item: WeekDay) {
            root.findViewById<TextView>(R.id.tvHistoryDay).text = correctDateFormatter.format(item.date, "dd")
            root.findViewById<DeviceColorIndicatorView>(R.id.dcIndicator).processIndicators(item.indicatorTypes)
            val isSelected = (selectedKey == item.date)
            root.findViewById<TextView>(R.id.tvHistoryDay).setBackgroundResource(getBackground(isSelected, item))
            root.findViewById<TextView>(R.id.tvHistoryDay).setTextColor(
                ContextCompat.getColor(
                    root.context,
                    getTextColorForItem(isSelected, item)
                )
            )
            root.setOnClickListener {
                // The key is set before notifying, so the rebound row already sees the new
                // selection.
                selectedKey = item.date
                onDateClick?.invoke(layoutPosition, item.date)
                notifyItemChanged(layoutPosition)
            }
            // The spinner is tinted with the same color as the day text.
            root.findViewById<ProgressBar>(R.id.progress).indeterminateDrawable.setColorFilter(
                root.context.getColorCompat(getTextColorForItem(isSelected, item)),
                PorterDuff.Mode.SRC_ATOP
            )
            root.findViewById<ProgressBar>(R.id.progress).setGone(!item.sync)
        }

        @SuppressLint("SwitchIntDef")
        @DrawableRes
        private fun getBackground(isSelected: Boolean, item: WeekDay): Int {
            // Unselected days get 0, which removes any background left over when this recycled
            // view was bound before.
            return when {
                isSelected && item.hasAlarms -> R.drawable.date_selected_alarm
                isSelected && !item.hasAlarms -> R.drawable.date_selected_normal
                else -> 0
            }
        }

        @SuppressLint("SwitchIntDef")
        @ColorRes
        private fun getTextColorForItem(isSelected: Boolean, item: WeekDay): Int {
            // Selected days always use the selected color; unselected days turn red when they have
            // alarms.
            return when {
                isSelected -> R.color.history_date_selected
                !isSelected && !item.hasAlarms -> R.color.history_date_not_selected
                !isSelected && item.hasAlarms -> R.color.red
                else -> R.color.history_date_not_selected

            }
        }
    }

    fun updateDates(items: List<HistoryWeek>, date: Date?) {
        // The selected date is stored before rebinding, then every row is notified so each cell
        // redraws against it.
        selectedKey = date
        updateItems(items, false)
        notifyItemRangeChanged(0, items.size)
    }
}
