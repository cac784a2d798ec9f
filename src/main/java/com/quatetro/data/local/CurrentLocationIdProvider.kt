/*
 * Contract for storing, observing as an RxJava Flowable, and clearing the current location id.
 */
package com.quatetro.data.local

import com.quatetro.domain.models.common.DataWrapper
import io.reactivex.Flowable

interface CurrentLocationIdProvider {
    fun setCurrentLocationId(locationId: Long)
    fun getCurrentLocationId(): Flowable<DataWrapper<Long>>
    fun clearCurrentLocationId()
}
