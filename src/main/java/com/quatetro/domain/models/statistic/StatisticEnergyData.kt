/*
 * Holds one period's display statistics: the start date, a zero-filled chart series, the series
 * with gaps kept null, and the total and average.
 */
package com.quatetro.domain.models.statistic

import java.util.Date

data class StatisticEnergyData(
    val date: Date,
    val chartData: List<Float>? = null,
    val data: List<Float?>? = null,
    val total: Float? = null,
    val average: Float? = null,
){

    companion object {
        /**
         * Returns fixed values, 24 of them, matching DAY's hourly point count.
         */
        fun randomData(): List<Float> {
            return listOf(20f, 25f, 21f, 17f, 17f, 17f,
                25f, 32f, 39f, 82f, 96f, 111f, 131f, 124f, 175f, 39f, 67f, 67f,
                57f, 127f, 0f, 0f, 0f, 0f)
        }
    }
}
