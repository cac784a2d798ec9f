/*
 * Supplies the month names, day words, divider and AM/PM labels that date formatting needs. Each
 * property reads the app's string resources again on every access, so the values follow the
 * context's current configuration.
 */
package com.quatetro.smarthome.utils.date

import android.content.Context
import com.quatetro.domain.util.date.DateFormatStringProvider
import com.quatetro.smarthome.R

/**
 * Reads the localized words from the app's resources, so they follow the app's language.
 */
class ResourcesDateFormatStringProvider(private val context: Context) : DateFormatStringProvider {

    override val months: Array<String>
        get() = context.resources.getStringArray(R.array.months)

    override val monthsShort: Array<String>
        get() = context.resources.getStringArray(R.array.months_short)

    override val today: String
        get() = context.getString(R.string.today)

    override val yesterday: String
        get() = context.getString(R.string.yesterday)

    override val lastEventDivider: String
        get() = context.getString(R.string.last_event_divider)

    /**
     * Builds a new two-element array on each read: index 0 is the AM label and index 1 the PM
     * label, both taken from the power-plug schedule strings.
     */
    override val amPm: Array<String>
        get() = arrayOf(context.getString(R.string.powerplug_schedule_am), context.getString(R.string.powerplug_schedule_pm))
}
