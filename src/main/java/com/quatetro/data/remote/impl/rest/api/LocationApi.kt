/*
 * Declares the Retrofit calls for listing, creating, updating, deleting, arming and disarming
 * locations. All URLs derive from one base path, and calls on a single location add an {id}
 * segment. Only list and create return parsed bodies; the other calls just complete or fail.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.PostLocationRequest
import com.quatetro.data.remote.impl.rest.response.ApiLocation
import com.quatetro.data.remote.impl.rest.response.GetLocationsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

private const val LOCATIONS_ENDPOINT = "/apif/api/v1/locations"
private const val ID = "id"
/**
 * With id "42" this expands to /apif/api/v1/locations/42, and the arm and disarm paths append one
 * more segment to it.
 */
private const val LOCATIONS_ENDPOINT_ID = "$LOCATIONS_ENDPOINT/{$ID}"
private const val LOCATIONS_ENDPOINT_ID_ARM = "$LOCATIONS_ENDPOINT/{$ID}/arm"
private const val LOCATIONS_ENDPOINT_ID_DISARM = "$LOCATIONS_ENDPOINT/{$ID}/disarm"

private const val ARM = "arm"
private const val DISARM = "disarm"

private const val FORCE = "force"

interface LocationApi {

    @GET(LOCATIONS_ENDPOINT)
    fun getLocationsList(): Single<GetLocationsResponse>

    @POST(LOCATIONS_ENDPOINT)
    fun createLocation(@Body body: PostLocationRequest): Single<ApiLocation>

    @PUT(LOCATIONS_ENDPOINT_ID)
    fun updateLocation(
        @Path(ID) id: String?,
        @Body body: PostLocationRequest,
    ): Completable

    /**
     * force travels as a query flag, such as ?force=true. A null id makes Retrofit fail while
     * building the URL, so no request is sent.
     */
    @DELETE(LOCATIONS_ENDPOINT_ID)
    fun deleteLocation(
        @Path(ID) id: String?,
        @Query(FORCE) force: Boolean,
    ): Completable

    @PUT(LOCATIONS_ENDPOINT_ID_ARM)
    fun armLocation(@Path(ID) id: String?): Completable

    @PUT(LOCATIONS_ENDPOINT_ID_DISARM)
    fun disarmLocation(@Path(ID) id: String?): Completable
}
