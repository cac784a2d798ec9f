/*
 * Assigns a device to a room within whichever location getCurrentLocationId reports, sending a
 * SetDeviceRoomParam through setRoomForDevice.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.SetDeviceRoomParam
import io.reactivex.Completable
import javax.inject.Inject

class SetDeviceRoomForCurrentLocationUseCase @Inject constructor(
    private val locationSection: DataSource.LocationSection,
    private val provisionSection: DataSource.ProvisionSection
) {

    fun execute(roomId: String, endpointId: String): Completable =
        locationSection.getCurrentLocationId()
            .flatMapCompletable {
                // With no current location the Completable still completes without any call, so
                // callers see success in both branches.
                if (it.data != null) {
                    // Unlike SetDeviceRoomUseCase, no patchDeviceRoom call follows here.
                    provisionSection.setRoomForDevice(
                        SetDeviceRoomParam(
                            it.data.toLong(),
                            roomId,
                            endpointId
                        )
                    )
                } else {
                    Completable.complete()
                }
            }

}
