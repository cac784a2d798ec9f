/*
 * Fetches energy and value statistics through StatisticApi and reduces each response list to its
 * first element as a domain model. Both methods build a PowerPlugStatisticsRequest from the
 * endpoint, the optional sensor, the time zone, a boolean flag, a step, a period and the from/to
 * range. When the list is empty, each method falls back to a default domain object.
 */
package com.quatetro.data.datasource.sections

import com.quatetro.data.model.mapper.api.toValueStatisticData
import com.quatetro.data.remote.impl.rest.api.StatisticApi
import com.quatetro.data.remote.impl.rest.request.PowerPlugStatisticsRequest
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.statistic.EnergyStatistics
import com.quatetro.domain.models.statistic.Period
import com.quatetro.domain.models.statistic.ValueStatisticData
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class StatisticsRepository @Inject constructor(
    private val api: StatisticApi
) : DataSource.StatisticsSection {

    /**
     * The step and period go to the request exactly as given, and the boolean flag is always false
     * here.
     */
    override fun getEnergyStatistics(
        endpointId: String,
        sensorId: String?,
        stepInSeconds: Int,
        periodInSeconds: Int,
        timeZone: String,
        from: Long,
        to: Long
    ): Single<EnergyStatistics> =
        api.getEnergyStatistics(
            PowerPlugStatisticsRequest(
                endpointId,
                sensorId,
                timeZone,
                false,
                stepInSeconds,
                periodInSeconds,
                from,
                to
            )
        ).map { list ->

            val dto = list.firstOrNull()

            // An empty list, or a first element whose samples are null, gives 24 null data points
            // with average and total of 0f.
            EnergyStatistics(
                data = dto?.samples?.map { it.value } ?: List(24) { null },
                average = dto?.average?.toFloat() ?: 0f,
                total = dto?.total?.toFloat() ?: 0f
            )
        }

    /**
     * The step and period come from the Period, measured from Date(from), and are narrowed with
     * toInt. The flag is true only for Period.YEAR. An empty response gives
     * ValueStatisticData(Date(from)).
     */
    override fun getValueStatistics(
        endpointId: String,
        sensorId: String?,
        fieldName: String,
        period: Period,
        timeZone: String,
        from: Long,
        to: Long
    ): Single<ValueStatisticData> =
        api.getValueStatistics(
            fieldName,
            PowerPlugStatisticsRequest(
                endpointId,
                sensorId,
                timeZone,
                period == Period.YEAR,
                period.discretization(Date(from)).toInt(),
                period.period(Date(from)).toInt(),
                from,
                to
            )
        ).map { list ->
            list.firstOrNull()?.toValueStatisticData(Date(from),period) ?: ValueStatisticData(Date(from))
        }
}
