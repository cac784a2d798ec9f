/*
 * Declares Retrofit GETs that return the caller's own subscription from subscriptions/my, or the
 * subscriptions list.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.response.ApiSubscription
import io.reactivex.Single
import retrofit2.http.GET

interface SubscriptionApi {

    @GET("/apif/api/v1/subscriptions/my")
    fun getCurrentSubscription(): Single<ApiSubscription>

    @GET("/apif/api/v1/subscriptions")
    fun getCurrentSubscriptionsList(): Single<List<ApiSubscription>>
}
