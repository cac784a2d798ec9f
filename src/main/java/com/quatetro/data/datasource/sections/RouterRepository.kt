/*
 * Turns each router setting into a call on RouterApi, wrapping the plain argument in the matching
 * request body and returning the API's Completable unchanged. There is no local caching, retry or
 * error mapping here, and the methods share no state beyond the injected api, so they can be
 * called in any order.
 */
package com.quatetro.data.datasource.sections

import com.quatetro.data.remote.impl.rest.api.RouterApi
import com.quatetro.data.remote.impl.rest.request.RouterSirenDurationRequest
import com.quatetro.data.remote.impl.rest.request.RouterSirenModeRequest
import com.quatetro.data.remote.impl.rest.request.RouterSirenValueRequest
import com.quatetro.data.remote.impl.rest.request.RouterSirenVolumeRequest
import com.quatetro.data.remote.impl.rest.request.RouterTamperModeRequest
import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Completable

import javax.inject.Inject

class RouterRepository @Inject constructor(
    private val routerApi: RouterApi
) : DataSource.RouterSection {
    override fun switchSiren(endpointId: String, value: Boolean): Completable =
        routerApi.setSirenMode(endpointId, RouterSirenModeRequest(value))

    override fun switchTamper(endpointId: String, value: Boolean): Completable =
        routerApi.setTamperMode(endpointId, RouterTamperModeRequest(value))

    override fun setSirenDuration(endpointId: String, value: Int): Completable =
        routerApi.setSirenDuration(endpointId, RouterSirenDurationRequest(value))

    override fun setSirenVolume(endpointId: String, value: Int): Completable =
        routerApi.setSirenVolume(endpointId, RouterSirenVolumeRequest(value))

    /**
     * The siren is turned off by sending false through setSirenValue, which is a separate endpoint
     * from the siren mode switch above.
     */
    override fun disableSiren(endpointId: String): Completable =
        routerApi.setSirenValue(endpointId, RouterSirenValueRequest(false))

    /**
     * The sensor id goes in a map under the key "sensor_id" rather than in a request class.
     */
    override fun startUnpairing(endpointId: String, sensorId: String): Completable =
        routerApi.startUnpairing(endpointId, mapOf("sensor_id" to sensorId))

    override fun stopUnpairing(endpointId: String, sensorId: String): Completable =
        routerApi.stopUnpairing(endpointId)
}
