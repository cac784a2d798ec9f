/*
 * Contract for the current ApiSubscription: set it, observe it as an RxJava Observable of
 * DataWrapper, or remove it.
 */
package com.quatetro.data.local

import com.quatetro.data.remote.impl.rest.response.ApiSubscription
import com.quatetro.domain.models.common.DataWrapper
import io.reactivex.Observable

interface SubscriptionProvider {
    fun setCurrentSubscription(apiSubscription: ApiSubscription)
    fun getCurrentSubscription(): Observable<DataWrapper<ApiSubscription>>
    fun removeCurrentSubscription()
}
