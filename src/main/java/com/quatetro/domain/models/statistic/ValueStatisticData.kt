/*
 * Fabricates statistics for one sensor field over a time range. Max, min and average each get a
 * chart of random whole-number floats with one slot per period step, plus timestamped points, and
 * each series is then reduced to a single summary value. When the range contains the present
 * moment, slots that lie after the current hour, day or month are null, so each chart ends at
 * "now".
 */
package com.quatetro.domain.models.statistic

import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.util.daysToStartOfWeek
import java.util.Calendar
import java.util.Date
import kotlin.random.Random

/**
 * A range's statistics: the range start plus optional max, min and average series, with an overall
 * exceed count.
 */
data class ValueStatisticData(
    val date: Date,
    val max: Parameter? = null,
    val min: Parameter? = null,
    val avg: Parameter? = null,
    val exceeds: Int? = null,
) {
    /**
     * One series: the summary value and its date, the raw chart slots (null means no data), and
     * the same slots as dated points.
     */
    data class Parameter(
        val value: Float,
        val date: Date,
        val chart: List<Float?>,
        val points: List<Point>,
    ) {
        data class Point(
            val value: Float?,
            val date: Date,
            val exceeds: Int?,
        )
    }

    companion object {
        /**
         * Calls period.chartPoints(dateFrom) to size every chart, so all three series have the
         * same length.
         */
        fun generateRandom(
            filedName: String,
            from: Long,
            to: Long,
            period: Period
        ): ValueStatisticData {
            val now = System.currentTimeMillis()
            val dateFrom = Date(from)

            // The range contains the current moment, so chart slots after "now" stay empty
            val isFeature = from + 1 <= now && to > now

            val calendar = Calendar.getInstance()
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            val currentDayOfWeek = calendar.time.daysToStartOfWeek()
            // Made zero-based to line up with slot indexes, as Calendar.MONTH already is.
            val currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH) - 1
            val currentMonth = calendar.get(Calendar.MONTH)

            // Predicate that marks slot idx as hidden when it lies past the current unit. For DAY
            // at 14:30, slots 0 to 14 are kept and slots 15 onward are hidden.
            val isHide = when(period) {
                Period.DAY -> { idx: Int -> currentHour < idx }
                Period.WEEK -> { idx: Int -> currentDayOfWeek < idx }
                Period.MONTH -> { idx: Int -> currentDayOfMonth < idx }
                Period.YEAR -> { idx: Int -> currentMonth < idx}
            }

            // Each field has its own bounds, so voltage values land in the hundreds and
            // temperatures in the twenties.
            val maxValues = when (filedName) {
                Sensor.Field.RMS_VOLTAGE.fieldName -> IntRange(230, 250)
                Sensor.Field.TEMPERATURE.fieldName -> IntRange(24, 26)
                else -> IntRange(80, 95)
            }

            val minValues = when (filedName) {
                Sensor.Field.RMS_VOLTAGE.fieldName -> IntRange(180, 210)
                Sensor.Field.TEMPERATURE.fieldName -> IntRange(18, 20)
                else -> IntRange(50, 60)
            }

            val avgValues = when (filedName) {
                Sensor.Field.RMS_VOLTAGE.fieldName -> IntRange(210, 230)
                Sensor.Field.TEMPERATURE.fieldName -> IntRange(20, 24)
                else -> IntRange(50, 80)
            }

            val maxChart = (0..<period.chartPoints(dateFrom)).map { idx ->
                if (isFeature && isHide(idx)) {
                    null
                } else {
                    // The until bound is exclusive, so a 230..250 range yields 230 to 249.
                    Random.Default.nextInt(
                        from = maxValues.first, until = maxValues.last
                    ).toFloat()
                }
            }

            // Each max point sits at the start of its slot plus a random 5 to 58 minute offset, so
            // points don't fall exactly on slot boundaries.
            val maxPoints = maxChart.mapIndexed { idx, f ->
                val randomOffset = Random.Default.nextInt(5, 59) * 60 * 1000
                // For YEAR the slot index is used as a calendar month on the start date, because
                // months differ in length and a fixed step would drift.
                Parameter.Point(f, if (period == Period.YEAR) {
                    val cal = Calendar.getInstance()
                    cal.time = dateFrom
                    cal.set(Calendar.MONTH, idx)
                    cal.time
                } else {
                    // The discretization is multiplied by 1000, so it is treated as seconds per
                    // slot.
                    Date(from + idx * period.discretization(dateFrom) * 1000 + randomOffset) }, 1)
            }

            val minChart = (0..<period.chartPoints(dateFrom)).map { idx ->
                if (isFeature && isHide(idx)) {
                    null
                } else {
                    Random.Default.nextInt(
                        from = minValues.first, until = minValues.last
                    ).toFloat()
                }
            }

            val minPoints = minChart.mapIndexed { idx, f ->
                val randomOffset = Random.Default.nextInt(5, 59) * 60 * 1000
                Parameter.Point(f, if (period == Period.YEAR) {
                    val cal = Calendar.getInstance()
                    cal.time = dateFrom
                    cal.set(Calendar.MONTH, idx)
                    cal.time
                } else {
                    Date(from + idx * period.discretization(dateFrom) * 1000 + randomOffset) }, 1)
            }

            val avgChart = (0..<period.chartPoints(dateFrom)).map { idx ->
                if (isFeature && isHide(idx)) {
                    null
                } else {
                    Random.Default.nextInt(
                        from = avgValues.first, until = avgValues.last
                    ).toFloat()
                }
            }

            // Average points carry no random offset and sit exactly on slot starts.
            val avgPoints = avgChart.mapIndexed { idx, f ->
                Parameter.Point(f, if (period == Period.YEAR) {
                    val cal = Calendar.getInstance()
                    cal.time = dateFrom
                    cal.set(Calendar.MONTH, idx)
                    cal.time
                } else {
                    Date(from + idx * period.discretization(dateFrom) * 1000) }, 1)
            }

            // Max and min rank null slots as 0 and Float.MAX_VALUE, so any real value wins over a
            // hidden slot. The average sums the non-null slots and divides by their count: 60 and
            // 70 give 65, and a chart with only null slots gives NaN. Every point's exceed count
            // is 1, while the total is fixed at 22.
            return ValueStatisticData(
                date = Date(from),
                max = Parameter(
                    value = maxChart.maxByOrNull { it ?: 0f }!!,
                    date = maxPoints.maxByOrNull { it.value ?: 0f }?.date ?: Date(),
                    chart = maxChart,
                    points = maxPoints,
                ),
                min = Parameter(
                    value = minChart.minByOrNull { it ?: Float.MAX_VALUE }!!,
                    date = minPoints.minByOrNull { it.value ?: Float.MAX_VALUE }?.date ?: Date(),
                    chart = minChart,
                    points = minPoints,
                ),
                avg = Parameter(
                    value = avgChart.filterNotNull().sumOf { it.toInt() }.toFloat() / avgChart.filterNotNull().size,
                    date = Date(from),
                    chart = avgChart,
                    points = avgPoints,
                ),
                exceeds = 22
            )
        }

    }
}
