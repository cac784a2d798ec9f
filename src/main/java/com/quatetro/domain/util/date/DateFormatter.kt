/*
 * The common contract that CorrectDateFormatter resolves patterns to.
 */
package com.quatetro.domain.util.date

import java.util.Date

interface DateFormatter {
    fun format(date: Date):String
    fun parse(string: String):Date
}
