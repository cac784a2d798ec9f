/*
 * Sends a room assignment with setRoomForDevice and, after it completes, applies the same roomId
 * and deviceEndpointId with patchDeviceRoom; an error from the first call skips the second.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.SetDeviceRoomParam
import io.reactivex.Completable
import javax.inject.Inject

class SetDeviceRoomUseCase @Inject constructor(
    private val provisionSection: DataSource.ProvisionSection,
    private val deviceSection: DataSource.DeviceSection
) {

    fun execute(param: SetDeviceRoomParam): Completable =
        provisionSection.setRoomForDevice(param)
            .doOnComplete {
                deviceSection.patchDeviceRoom(
                    param.roomId,
                    param.deviceEndpointId
                )
            }

}
