/*
 * Tells a RecyclerView diff which calendar items stand for the same entry across list updates and
 * whether they changed, matching each subtype by its own key.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar

import androidx.recyclerview.widget.DiffUtil

object CalendarItemCallback : DiffUtil.ItemCallback<CalendarBottomSheet.CalendarItem>() {

    /**
     * Items match only when both have the same subtype: any two EmptyItems, MonthItems with equal
     * monthIndex, or DayItems, YearItems and MonthSelectableItems with equal date.
     */
    override fun areItemsTheSame(oldItem: CalendarBottomSheet.CalendarItem,
                                 newItem: CalendarBottomSheet.CalendarItem): Boolean {

        // && binds tighter than ||, so each group of three lines is one subtype check.
        return oldItem is CalendarBottomSheet.CalendarItem.EmptyItem
                && newItem is CalendarBottomSheet.CalendarItem.EmptyItem ||

                oldItem is CalendarBottomSheet.CalendarItem.MonthItem
                && newItem is CalendarBottomSheet.CalendarItem.MonthItem
                && oldItem.monthIndex == newItem.monthIndex ||

                oldItem is CalendarBottomSheet.CalendarItem.DayItem
                && newItem is CalendarBottomSheet.CalendarItem.DayItem
                && oldItem.date == newItem.date ||

                oldItem is CalendarBottomSheet.CalendarItem.YearItem
                && newItem is CalendarBottomSheet.CalendarItem.YearItem
                && oldItem.date == newItem.date ||

                oldItem is CalendarBottomSheet.CalendarItem.MonthSelectableItem
                && newItem is CalendarBottomSheet.CalendarItem.MonthSelectableItem
                && oldItem.date == newItem.date
    }

    override fun areContentsTheSame(oldItem: CalendarBottomSheet.CalendarItem,
                                    newItem: CalendarBottomSheet.CalendarItem): Boolean {
        // Uses CalendarItem's equals; DiffUtil asks this only for pairs already matched above.
        return oldItem == newItem
    }
}
