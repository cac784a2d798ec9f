/*
 * Declares Retrofit POST calls that send a PowerPlugStatisticsRequest body and return statistics:
 * either a list of value points for a named field or one consumed-energy result.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.PowerPlugStatisticsRequest
import com.quatetro.data.remote.impl.rest.response.EnergyStatisticsResponse
import com.quatetro.data.remote.impl.rest.response.ValueStatisticResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface StatisticApi {

    /**
     * fieldName replaces {fieldNAme}; for example "power" gives /apif/api/v2/statistics/power.
     */
    @POST("/apif/api/v2/statistics/{fieldNAme}")
    fun getValueStatistics( @Path("fieldNAme") fieldName: String,
                            @Body body: PowerPlugStatisticsRequest
                    ): Single<List<ValueStatisticResponse>>

    @POST(" /apif/api/v1/statistics/consumed-energy")
    fun getEnergyStatistics( @Body body: PowerPlugStatisticsRequest
    ): Single<EnergyStatisticsResponse>

}
