/*
 * Handles remote controls under the server's tuya routes: getting a temporary token, reading
 * device fields, sending TV and conditioner commands, creating and deleting remotes, and browsing
 * brands, remotes and rules. Commands exist in two forms. One is addressed by endpointId and
 * sensorId. The other is addressed by deviceId and remoteId under the same /tuya/remote/{deviceId}
 * prefix as the catalog lookups.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.CommandConditionerReq
import com.quatetro.data.remote.impl.rest.request.CommandTvReq
import com.quatetro.data.remote.impl.rest.request.CreateControlReq
import com.quatetro.data.remote.impl.rest.request.PostTyuaTempToken
import com.quatetro.data.remote.impl.rest.response.Field
import com.quatetro.data.remote.impl.rest.response.TuyaBrandsResponse
import com.quatetro.data.remote.impl.rest.response.TuyaRemoteResponse
import com.quatetro.data.remote.impl.rest.response.TuyaRuleResponse
import com.quatetro.data.remote.impl.rest.response.TuyaTempTokenResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

private const val SENSOR_ID = "sensorId"
private const val ENDPOINT_ID = "endpointId"
private const val REMOTE_ID = "remoteId"
private const val CATEGORY_ID = "categoryId"
private const val DEVICE_ID = "deviceId"
private const val BRAND_ID = "brandId"

interface RedAtomApi {
    @POST("/apif/api/v1/tuya/token")
    fun getTempToken(@Body data: PostTyuaTempToken): Single<TuyaTempTokenResponse>

    /**
     * Reads an endpoint's fields, with sensorId sent as a query parameter. The reply is a bare
     * list, not a wrapper object.
     */
    @GET("/apif/api/v1/devices/{endpointId}/fields")
    fun getFields(
        @Path(ENDPOINT_ID) endpointId: String,
        @Query(SENSOR_ID) sensorId: String
    ): Single<List<Field>>

    /**
     * commandTv and commandConditioner share this URL and differ only in the body type that is
     * serialized.
     */
    @POST("/apif/api/v1/tuya/endpoints/{endpointId}/remotes/{sensorId}/command")
    fun commandTv(
        @Path(ENDPOINT_ID) endpointId: String,
        @Path(SENSOR_ID) sensorId: String,
        @Body commandTvReq: CommandTvReq
    ): Completable

    @POST("/apif/api/v1/tuya/endpoints/{endpointId}/remotes/{sensorId}/command")
    fun commandConditioner(
        @Path(ENDPOINT_ID) endpointId: String,
        @Path(SENSOR_ID) sensorId: String,
        @Body commandConditionerReq: CommandConditionerReq
    ): Completable

    /**
     * The pairing variants reuse the TV and conditioner body types but address the remote by
     * deviceId and remoteId instead of endpointId and sensorId.
     */
    @POST("/apif/api/v1/tuya/remote/{deviceId}/remotes/{remoteId}/command")
    fun commandTvPairing(
        @Path(DEVICE_ID) deviceId: String,
        @Path(REMOTE_ID) remoteId: String,
        @Body commandTvReq: CommandTvReq
    ): Completable

    @POST("/apif/api/v1/tuya/remote/{deviceId}/remotes/{remoteId}/command")
    fun commandConditionerPairing(
        @Path(DEVICE_ID) deviceId: String,
        @Path(REMOTE_ID) remoteId: String,
        @Body commandConditionerReq: CommandConditionerReq
    ): Completable

    @POST("/apif/api/v1/tuya/endpoints/{endpointId}/remotes")
    fun createRemote(
        @Path(ENDPOINT_ID) endpointId: String,
        @Body createControlReq: CreateControlReq
    ): Completable

    /**
     * Deletion addresses the remote by the same endpointId and sensorId pair that the endpoint
     * command calls use.
     */
    @DELETE("/apif/api/v1/tuya/endpoints/{endpointId}/remotes/{sensorId}")
    fun deleteRemote(
        @Path(ENDPOINT_ID) endpointId: String,
        @Path(SENSOR_ID) sensorId: String
    ): Completable

    /**
     * Retrofit fills placeholders by name, not by argument order. So categoryId "5" and deviceId
     * "d1" give /apif/api/v1/tuya/remote/d1/categories/5/brands even though categoryId is passed
     * first.
     */
    @GET("/apif/api/v1/tuya/remote/{deviceId}/categories/{categoryId}/brands")
    fun getBrands(
        @Path(CATEGORY_ID) categoryId: String,
        @Path(DEVICE_ID) deviceId: String,
    ): Single<TuyaBrandsResponse>

    /**
     * Each catalog URL extends the previous one by one id, so listing remotes needs a brandId and
     * reading rules also needs a remoteId.
     */
    @GET("/apif/api/v1/tuya/remote/{deviceId}/categories/{categoryId}/brands/{brandId}/remotes")
    fun getRemotes(
        @Path(CATEGORY_ID) categoryId: String,
        @Path(DEVICE_ID) deviceId: String,
        @Path(BRAND_ID) brandId: String,
    ): Single<TuyaRemoteResponse>

    @GET("/apif/api/v1/tuya/remote/{deviceId}/categories/{categoryId}/brands/{brandId}/remotes/{remoteId}/rules")
    fun getRules(
        @Path(CATEGORY_ID) categoryId: String,
        @Path(DEVICE_ID) deviceId: String,
        @Path(BRAND_ID) brandId: String,
        @Path(REMOTE_ID) remoteId: String,
    ): Single<TuyaRuleResponse>
}
