/*
 * Declares two Retrofit POSTs for a media stream on one endpoint: one sends a GetOfferRequest and
 * returns the StreamOfferResponse, and the other posts an IceCandidateApi body and only completes.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.GetOfferRequest
import com.quatetro.data.remote.impl.rest.request.IceCandidateApi
import com.quatetro.data.remote.impl.rest.response.StreamOfferResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

private const val ENDPOINT_ID = "endpointId"

interface StreamApi {

    @POST("/apif/api/v1/mediastream/{$ENDPOINT_ID}/offer")
    fun getOffer( @Path(ENDPOINT_ID) endpointId: String, @Body body: GetOfferRequest): Single<StreamOfferResponse>

    @POST("/apif/api/v1/mediastream/{$ENDPOINT_ID}/candidate")
    fun getCandidate( @Path(ENDPOINT_ID) endpointId: String, @Body body: IceCandidateApi): Completable
}
