/*
 * Shows schedulers in a RecyclerView, one row per SchedulerUi with a time range, a day summary, an
 * enable switch and a loading spinner. updateItems diffs the current list against the new one with
 * SchedulersDiffCallback, stores the new list, then dispatches only the changed rows. Each view
 * holder keeps the item it last bound, so its row and switch click handlers pass that item to the
 * callbacks given to the adapter.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.models.device.SchedulerUi
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.getString
import com.quatetro.smarthome.utils.getStringArray
import com.quatetro.smarthome.utils.view.setInvisible
import kotlinx.android.synthetic.main.item_scheduler.view.*

class SchedulersRvAdapter(
        private val correctDateFormatter: CorrectDateFormatter,
        private val onItemClickListener: (SchedulerUi) -> Unit,
        private val onSwitchClickListener: (SchedulerUi) -> Unit
) : BaseRVAdapter<SchedulerUi, SchedulersRvAdapter.SchedulersViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchedulersViewHolder =
            SchedulersViewHolder(
                inflate(parent, R.layout.item_scheduler),
                correctDateFormatter,
                onItemClickListener,
                onSwitchClickListener
            )

    override fun onBindViewHolder(holder: SchedulersViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // The diff reads this.items as the old list, so it must run before super.updateItems replaces
    // it; the row updates then come from dispatchUpdatesTo.
    override fun updateItems(items: List<SchedulerUi>, notify: Boolean) {
        val diffResult = DiffUtil.calculateDiff(SchedulersDiffCallback(
                this.items,
                items
        ))
        super.updateItems(items, false)
        diffResult.dispatchUpdatesTo(this)
    }

    class SchedulersViewHolder constructor(
            view: View,
            val correctDateFormatter: CorrectDateFormatter,
            val onItemClickListener: (SchedulerUi) -> Unit,
            val onSwitchClickListener: (SchedulerUi) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Null until the first bind, so a click that arrives before any bind does nothing.
         */
        private var data: SchedulerUi? = null

        init {
            itemView.frSwitchEnable.setOnClickListener {
                data?.let { onSwitchClickListener.invoke(it) }
            }
            itemView.setOnClickListener {
                data?.let { onItemClickListener.invoke(it) }
            }
        }

        /**
         * A loading item hides the switch and shows a running spinner in its place. A locked item
         * makes both the row and the switch unclickable.
         */
        fun bind(scheduler: SchedulerUi) {
            data = scheduler
            itemView.tvTime.text = createTimeString(scheduler)
            itemView.tvDays.text = createDaysString(scheduler)
            itemView.switchEnable.isChecked = scheduler.scheduler.enabled
            itemView.switchEnable.setInvisible(scheduler.loading)
            itemView.progress.setInvisible(!scheduler.loading)
            itemView.progress.color = itemView.context.getColorCompat(R.color.powerplug_timer)
            if (scheduler.loading) itemView.progress.start()
            else itemView.progress.stop()
            itemView.isClickable = !scheduler.locked
            itemView.frSwitchEnable.isClickable = !scheduler.locked
        }

        /**
         * Builds an action label, then ": ", then a day summary. Day numbers 0 to 6 index the
         * day-name arrays, with 0–4 treated as weekdays and 5–6 as the weekend. For example, days
         * {1, 3} give the short names at indexes 1 and 3, joined by a space in array order.
         */
        private fun createDaysString(scheduler: SchedulerUi): String {
            val daysOfWeekString =
                    when (scheduler.scheduler.days.size) {
                        7 -> getString(R.string.powerplug_schedule_every_day)
                        1 -> getStringArray(R.array.daysOfWeek)[scheduler.scheduler.days.first()]
                        else -> {
                            // The size check keeps a set that also holds other days from being
                            // summarised as weekdays. The same check applies to the weekend case.
                            if (scheduler.scheduler.days.containsAll(setOf(0, 1, 2, 3, 4)) && scheduler.scheduler.days.size == 5)
                                getString(R.string.powerplug_schedule_every_weekday)
                            else if (scheduler.scheduler.days.containsAll(setOf(5, 6)) && scheduler.scheduler.days.size == 2)
                                getString(R.string.powerplug_schedule_every_weekend)
                            else
                                getStringArray(R.array.daysOfWeekShort).mapIndexedNotNull { index, day ->
                                    if (scheduler.scheduler.days.contains(index)) day
                                    else null
                                }.joinTo(StringBuilder(), " ").toString()
                        }
                    }
            // With no end date the label says turn on or turn off. With an end date it says
            // working or not working time, depending on the on flag.
            return StringBuilder().append(
                    if (scheduler.endDate == null) {
                        if (scheduler.scheduler.on) getString(R.string.powerplug_schedule_turn_on)
                        else getString(R.string.powerplug_schedule_turn_off)
                    } else {
                        if (scheduler.scheduler.on) getString(R.string.powerplug_schedule_working_time)
                        else getString(R.string.powerplug_schedule_not_working_time)
                    }
            ).append(": ").append(daysOfWeekString).toString()
        }

        /**
         * A start time alone gives one formatted time. With an end date it gives "start - end",
         * both formatted in 12- or 24-hour style by correctDateFormatter.
         */
        private fun createTimeString(scheduler: SchedulerUi): String =
                correctDateFormatter.formatTime12or24(scheduler.startDate)
                        .plus(scheduler.endDate?.let { " - ${correctDateFormatter.formatTime12or24(it)}" }.orEmpty())
    }
}
