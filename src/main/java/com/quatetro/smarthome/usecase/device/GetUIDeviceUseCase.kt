/*
 * Turns the nullable device stream into a stream of devices that are present.
 */
package com.quatetro.smarthome.usecase.device

import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.smarthome.models.device.UIDevice
import io.reactivex.Flowable
import javax.inject.Inject

class GetUIDeviceUseCase @Inject constructor(
    private val getDetailsNullable: GetUIDeviceDetailsByIdNullableUseCase
) {

    fun execute(id: String): Flowable<UIDevice> {
        return getDetailsNullable
                .execute(id)
                .switchMap { dataWrapper: DataWrapper<UIDevice> ->
                    if (dataWrapper.data != null) {
                        Flowable.just(dataWrapper.data)
                    } else {
                        // Because of switchMap, a null wrapper silences the stream until a later
                        // wrapper carries a device; it never ends the stream.
                        Flowable.never()
                    }
                }
    }
}
