/*
 * Sends a humidity limit by POSTing the request body to one device's fields URL, completing on
 * success with no response body.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.HumiditySetLimitRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface HumidityApi {
    @POST("apif/api/v1/devices/{endpoint}/fields")
    fun setLimit(@Path("endpoint") endpointId: String, @Body body: HumiditySetLimitRequest): Completable
}
