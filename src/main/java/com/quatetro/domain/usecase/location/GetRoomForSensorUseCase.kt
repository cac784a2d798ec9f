/*
 * Looks up the room of a sensor. On failure the stream emits one error wrapper carrying the
 * throwable and then completes, so callers read errors from the value and not from onError.
 */
package com.quatetro.domain.usecase.location

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Room

import io.reactivex.Flowable

import javax.inject.Inject

class GetRoomForSensorUseCase @Inject constructor(private val locationSection: DataSource.LocationSection) {

    fun execute(sensorId: String): Flowable<DataWrapper<Room>> =
        locationSection.getRoomForSensor(sensorId)
            .onErrorReturn { error -> DataWrapper.error(error) }

}
