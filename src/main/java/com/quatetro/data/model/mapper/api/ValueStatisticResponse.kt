/*
 * Builds chart data for a statistics screen from a server statistics response. Each sample is
 * placed in the time slot, or dot, that the period generates and whose interval holds it. The max,
 * min and avg series are then read per dot. A dot with no sample gives null in both the chart and
 * the point list.
 */
package com.quatetro.data.model.mapper.api

import com.quatetro.data.remote.impl.rest.response.ValueStatisticResponse
import com.quatetro.domain.models.statistic.Period
import com.quatetro.domain.models.statistic.ValueStatisticData
import java.util.Calendar
import java.util.Date

internal fun ValueStatisticResponse.toValueStatisticData(date: Date, period: Period): ValueStatisticData {
    // A zero average returns early with only the date and the surge count, and no max, min or avg
    // series.
    if (avg == 0F) return ValueStatisticData(date, exceeds = surges)
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Dots are compared with sample.time in milliseconds below, so each dot is taken as the
    // millisecond start of one slot.
    val dots = period.generateDots(date)
    // Key each sample by the dot whose interval contains the sample time, or by its own time if none does
    val sampleMap = samples.associate { sample ->
        val dot = dots.firstOrNull {
            // The interval is half-open, and discretization is scaled by 1000 from seconds. A dot
            // of 60_000 with discretization 60 covers 60_000 to 119_999. associate keeps the last
            // sample for a repeated key, and a sample that no dot covers is never looked up.
            it <= sample.time && sample.time < it + period.discretization(Date(it)) * 1000
        }
        (dot ?: sample.time) to sample
    }

    // Chart and points both have one entry per dot, in dot order, so they stay index-aligned with
    // each other.
    val max = ValueStatisticData.Parameter(
        value = max,
        date = Date(maxTime),
        chart = dots.map { sampleMap[it]?.max },
        points = dots.map { ValueStatisticData.Parameter.Point(
            value = sampleMap[it]?.max,
            date = Date(sampleMap[it]?.maxTime ?: it),
            exceeds = sampleMap[it]?.surgesMax
        ) }
    )
    val min = ValueStatisticData.Parameter(
        value = min,
        date = Date(minTime),
        chart = dots.map { sampleMap[it]?.min },
        points = dots.map { ValueStatisticData.Parameter.Point(
            value = sampleMap[it]?.min,
            date = Date(sampleMap[it]?.minTime ?: it),
            exceeds = sampleMap[it]?.surgesMin
        ) }
    )
    // The response has no per-sample avg time, so each avg point is dated by its dot.
    val avg = ValueStatisticData.Parameter(
        value = avg,
        date = Date(maxTime),
        chart = dots.map { sampleMap[it]?.avg },
        points = dots.map { ValueStatisticData.Parameter.Point(
            value = sampleMap[it]?.avg,
            date = Date(it),
            exceeds = sampleMap[it]?.surges
        ) }
    )
    return ValueStatisticData(date, max, min, avg, surges)
}
