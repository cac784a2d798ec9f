/*
 * Sets the alarm limits of one sensor behind an endpoint by sending a separate limit request for
 * each bound. Each setter builds a min request and a max request for the same sensor and merges
 * them. Both requests are subscribed at once, and the result completes only after both finish,
 * failing if either fails.
 */
package com.quatetro.data.datasource.sections

import com.quatetro.data.remote.impl.rest.api.HumidityApi
import com.quatetro.data.remote.impl.rest.request.HumiditySetLimitRequest
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.location.Sensor

import io.reactivex.Completable

import javax.inject.Inject

class HumidityRepository @Inject constructor(
    private val api: HumidityApi,
) : DataSource.HumiditySection {

    /**
     * Min and max are not checked against each other and reach the server in no fixed order; if
     * one request fails, the other may already have been applied.
     */
    override fun setTempLimits(endpointId: String, sensorId: String, min: Int, max: Int): Completable =
        Completable.mergeArray(
            api.setLimit(
                endpointId, HumiditySetLimitRequest.create(
                    sensorId = sensorId,
                    field = Sensor.Field.TEMPERATURE_MIN_ALARM_LIMIT,
                    value = min
                )
            ),
            api.setLimit(
                endpointId, HumiditySetLimitRequest.create(
                    sensorId = sensorId,
                    field = Sensor.Field.TEMPERATURE_MAX_ALARM_LIMIT,
                    value = max
                )
            )
        )

    /**
     * Same merge pattern as the temperature setter, but writing the humidity limit fields.
     */
    override fun setHumidityLimits(endpointId: String, sensorId: String, min: Int, max: Int): Completable =
        Completable.mergeArray(
            api.setLimit(
                endpointId, HumiditySetLimitRequest.create(
                    sensorId = sensorId,
                    field = Sensor.Field.HUMIDITY_MIN_ALARM_LIMIT,
                    value = min
                )
            ),
            api.setLimit(
                endpointId, HumiditySetLimitRequest.create(
                    sensorId = sensorId,
                    field = Sensor.Field.HUMIDITY_MAX_ALARM_LIMIT,
                    value = max
                )
            )
        )
}
