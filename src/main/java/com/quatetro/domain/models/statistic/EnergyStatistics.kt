/*
 * Holds a list of floats whose entries may be null, with separate non-null average and total
 * values.
 */
package com.quatetro.domain.models.statistic

data class EnergyStatistics(
    val data: List<Float?>,
    val average: Float,
    val total: Float
)
