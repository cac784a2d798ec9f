/*
 * Looks up the room of a device and turns a failing stream into one error wrapper. Subscribers
 * then get the failure as a value followed by completion, rather than an onError signal.
 */
package com.quatetro.domain.usecase.location

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Room

import io.reactivex.Flowable

import javax.inject.Inject

class GetRoomForDeviceUseCase @Inject constructor(private val locationSection: DataSource.LocationSection) {

    fun execute(deviceId: String): Flowable<DataWrapper<Room>> {
        return locationSection.getRoomForDevice(deviceId)
            .onErrorResumeNext { error: Throwable -> Flowable.just(DataWrapper.error(error)) }
    }
}
