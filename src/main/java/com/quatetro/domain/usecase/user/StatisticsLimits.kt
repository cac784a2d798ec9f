/*
 * Holds the current and the largest selectable number of statistics days.
 */
package com.quatetro.domain.usecase.user

data class StatisticsLimits(
        val currentDays: Int,
        val maxDays: Int
)
