/*
 * Holds statistics limits of 365 in total and 7 per view.
 */
package com.quatetro.domain.appconfig

object Subscription {
    const val STAT_TOTAL_LIMIT = 365
    const val STAT_LIMIT = 7
}
