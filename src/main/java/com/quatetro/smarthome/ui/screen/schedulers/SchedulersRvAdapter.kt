/*
 * Shows device schedules in a RecyclerView. The adapter inflates item_device_scheduler rows and
 * diffs each new list through SchedulersDiffCallback. Each view holder then fills one row from a
 * DeviceSchedulerUi. The holder remembers the item it last bound, so click listeners set up once
 * at creation report whatever item the row currently shows. The forward action decides the row
 * layout: heater and conditioner actions show temperature, conditioners also show mode, and all
 * other actions hide those views.
 */
package com.quatetro.smarthome.ui.screen.schedulers

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.quatetro.domain.models.device.powerplug.DeviceScheduler
import com.quatetro.domain.models.user.TempScale
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.models.device.DeviceSchedulerUi
import com.quatetro.smarthome.ui.screen.redatom.icon
import com.quatetro.smarthome.ui.screen.redatom.getModeStr
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.getString
import com.quatetro.smarthome.utils.getStringArray
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setInvisible

import kotlinx.android.synthetic.main.item_device_scheduler.view.*

class SchedulersRvAdapter(
    private val correctDateFormatter: CorrectDateFormatter,
    private val onItemClickListener: ((DeviceSchedulerUi) -> Unit),
    private val onSwitchClickListener: ((DeviceSchedulerUi) -> Unit),
) : BaseRVAdapter<DeviceSchedulerUi, SchedulersRvAdapter.SchedulersViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchedulersViewHolder {
        return SchedulersViewHolder(
            view = inflate(parent, R.layout.item_device_scheduler),
            correctDateFormatter = correctDateFormatter,
            onItemClickListener = onItemClickListener,
            onSwitchClickListener = onSwitchClickListener,
        )
    }

    override fun onBindViewHolder(holder: SchedulersViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun updateItems(items: List<DeviceSchedulerUi>, notify: Boolean) {
        // The diff is computed against the current items before they are replaced. The base update
        // then runs with notify false, and the dispatched diff sends the row-level change
        // notifications instead.
        val result = DiffUtil.calculateDiff(SchedulersDiffCallback(this.items, items))
        super.updateItems(items, false)
        result.dispatchUpdatesTo(this)
    }

    class SchedulersViewHolder(
        view: View,
        val correctDateFormatter: CorrectDateFormatter,
        val onItemClickListener: ((DeviceSchedulerUi) -> Unit),
        val onSwitchClickListener: ((DeviceSchedulerUi) -> Unit),
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Null until the first bind, so a click on a row that was never bound does nothing.
         */
        private var data: DeviceSchedulerUi? = null

        /**
         * The listeners are registered once per holder and read data only when clicked, so a
         * recycled holder reports its newest item.
         */
        init {
            itemView.frSwitchEnable.setOnClickListener {
                data?.let { onSwitchClickListener(it) }
            }
            itemView.setOnClickListener {
                data?.let { onItemClickListener(it) }
            }
        }

        fun bind(scheduler: DeviceSchedulerUi) {
            data = scheduler
            itemView.tvTime.text = createTimeString(scheduler)
            itemView.tvDays.text = createDaysString(scheduler, scheduler.scheduler.forwardAction)
            itemView.switchEnable.isChecked = scheduler.scheduler.enabled

            // The loading flag swaps the switch for the progress indicator and starts or stops its
            // animation, so the user cannot toggle a scheduler while an update is pending.
            itemView.switchEnable.setInvisible(scheduler.loading)
            itemView.progress.setInvisible(!scheduler.loading)
            itemView.progress.color = itemView.context.getColorCompat(R.color.powerplug_timer)
            if (scheduler.loading) itemView.progress.start()
            else itemView.progress.stop()

            when (val forwardAction = scheduler.scheduler.forwardAction) {
                is DeviceScheduler.Action.Heater -> {
                    val reverseAction = scheduler.scheduler.reverseAction as? DeviceScheduler.Action.Heater
                    // showOn is true when the forward heater action is off and there is no heater
                    // reverse action. In that case the temperature value and icon are hidden.
                    val showOn = !forwardAction.on && reverseAction == null
                    itemView.tvTempValue.setGone(showOn)
                    itemView.ivTemp.setGone(showOn)

                    // Temperature and scale fall back to the reverse heater action. For example, a
                    // forward temp of null with a reverse temp of 22 yields 22. The value text
                    // needs both a temperature and a scale, otherwise the heat string is shown.
                    val temp = forwardAction.temp ?: (reverseAction?.temp)
                    val tempScale = forwardAction.tempScale ?: (reverseAction?.tempScale)
                    // The heater layout pins the guideline at 0 and offsets the icon by 72dp. The
                    // conditioner branch below overwrites both values, which matters because
                    // holders are recycled.
                    itemView.gdTemp.setGuidelinePercent(0f)
                    (itemView.ivTemp.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 72.dpToPx()
                    itemView.tvTempInfo.setGone(temp == null)
                    itemView.tvTempValue.text = if (temp != null && tempScale != null) {
                        "${temp}${tempScale.shortName}"
                    } else {
                        itemView.context.getString(R.string.scheduler_temp_heat)
                    }
                }
                is DeviceScheduler.Action.Conditioner -> {
                    val reverseAction = scheduler.scheduler.reverseAction as? DeviceScheduler.Action.Conditioner
                    val showOn = !forwardAction.on && reverseAction == null
                    val temp = forwardAction.temp ?: (reverseAction?.temp)
                    val mode = forwardAction.mode ?: (reverseAction?.mode)
                    itemView.tvTempValue.setGone(showOn || temp == null)
                    itemView.ivTemp.setGone(showOn || temp == null)
                    itemView.tvTempInfo.setGone(showOn || temp == null)
                    // The guideline sits at 0.55 when a temperature is shown and at 0.90
                    // otherwise, giving the space to whatever remains visible.
                    itemView.gdTemp.setGuidelinePercent(if (!showOn && temp != null) 0.55f else 0.90f)
                    (itemView.ivTemp.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 14.dpToPx()
                    itemView.tvModeInfo.setGone(showOn || mode == null)
                    itemView.tvModeValue.setGone(showOn || mode == null)
                    itemView.ivMode.setGone(showOn || mode == null)
                    // Conditioner temperatures are always labelled with the Celsius short name,
                    // whatever scale the action carries.
                    itemView.tvTempValue.text = if (temp != null) {
                        "${temp}${TempScale.Celsius.shortName}"
                    } else {
                        itemView.context.getString(R.string.scheduler_temp_heat)
                    }
                    // Mode text and icon are set only when a mode exists, and the mode views are
                    // gone in every other case.
                    if (mode != null) {
                        itemView.tvModeValue.text = mode.getModeStr(itemView.context)
                        itemView.ivMode.setImageResource(mode.icon)
                    }
                }
                else -> {
                    // Any other action hides every temperature and mode view and moves the
                    // guideline to 0.90. This clears anything a previous heater or conditioner
                    // binding left on the recycled row.
                    itemView.tvTempInfo.gone()
                    itemView.tvTempValue.gone()
                    itemView.ivTemp.gone()
                    itemView.tvModeInfo.gone()
                    itemView.tvModeValue.gone()
                    itemView.ivMode.gone()
                    itemView.gdTemp.setGuidelinePercent(0.90f)
                }
            }
        }

        private fun createTimeString(ui: DeviceSchedulerUi): String {
            // The result is the formatted start time, with " - " and the formatted end time
            // appended only when an end date exists.
            val timeFrom = correctDateFormatter.formatTime12or24(ui.startDate)
            val timeTo = ui.endDate?.let { " - ${correctDateFormatter.formatTime12or24(it)}" } ?: ""
            return timeFrom + timeTo
        }

        /**
         * The result is a label, then ": ", then a summary of the days. TV actions always use the
         * on/off label. Other actions choose by whether there is an end date and by the on flag,
         * with a null flag treated as on. The days are summarised as follows: one day gives its
         * full name from daysOfWeek by index; seven days give "every day"; exactly {0,1,2,3,4}
         * gives weekdays; exactly {5,6} gives weekends. Anything else lists the short name of each
         * contained index, joined by spaces, so {0,2} gives the first and third short names.
         */
        private fun createDaysString(ui: DeviceSchedulerUi, action: DeviceScheduler.Action): String {
            return (if (ui.endDate == null) {
                if (action is DeviceScheduler.Action.Tv) getString(R.string.tv_schedule_turn_on_off)
                else getString(if (ui.scheduler.on != false) R.string.powerplug_schedule_turn_on else R.string.powerplug_schedule_turn_off)
            } else {
                if (action is DeviceScheduler.Action.Tv) getString(R.string.tv_schedule_turn_on_off)
                else getString(if (ui.scheduler.on != false) R.string.powerplug_schedule_working_time else R.string.powerplug_schedule_not_working_time)
            }) + ": " +
                    if (ui.scheduler.days.count() == 1) getStringArray(R.array.daysOfWeek)[ui.scheduler.days.first()]
                    else if (ui.scheduler.days.count() == 7) getString(R.string.powerplug_schedule_every_day)
                    else if (ui.scheduler.days.containsAll(setOf(0, 1, 2, 3, 4)) && ui.scheduler.days.count() == 5) getString(
                        R.string.powerplug_schedule_every_weekday
                    )
                    else if (ui.scheduler.days.containsAll(setOf(5, 6)) && ui.scheduler.days.count() == 2) getString(
                        R.string.powerplug_schedule_every_weekend
                    )
                    else getStringArray(R.array.daysOfWeekShort).foldIndexed(ArrayList<String>()) { index, acc, s ->
                        if (ui.scheduler.days.contains(index)) {
                            // Indices missing from days are skipped, so the short names keep week
                            // order whatever order days holds.
                            acc.add(s)
                        }
                        acc
                    }.joinTo(StringBuilder(), " ")
        }
    }
}
