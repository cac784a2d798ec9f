/*
 * Holds a seven-day week and a count of one week for history.
 */
package com.quatetro.domain.appconfig

object History {
    const val DAYS_IN_WEEK = 7
    const val WEEK_COUNT = 1
}
