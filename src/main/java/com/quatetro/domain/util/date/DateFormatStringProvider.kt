/*
 * The month names, day words and AM/PM markers that localized date formatters read instead of the
 * platform locale.
 */
package com.quatetro.domain.util.date

interface DateFormatStringProvider {
    val months:Array<String>
    val monthsShort:Array<String>
    val today:String
    val yesterday:String
    /**
     * Text placed between parts of a last-event label.
     */
    val lastEventDivider:String
    val amPm:Array<String>
}
