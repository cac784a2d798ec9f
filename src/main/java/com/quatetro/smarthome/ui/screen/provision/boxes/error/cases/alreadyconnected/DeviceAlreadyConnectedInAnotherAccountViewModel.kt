/*
 * First-button action for a device connected under another account: sends a request to the
 * device's owner for the current device id.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected

import com.quatetro.domain.usecase.provision.SendRequestToDeviceOwnerUseCase
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel
import io.reactivex.Completable
import javax.inject.Inject

class DeviceAlreadyConnectedInAnotherAccountViewModel @Inject constructor(
    private val sendRequestToDeviceOwnerUseCase: SendRequestToDeviceOwnerUseCase
) : ErrorFlowViewModel() {
    /**
     * A missing id fails the returned Completable when it is subscribed, instead of throwing when
     * this method is called.
     */
    override fun firstButtonAction(): Completable =
        deviceId?.let(sendRequestToDeviceOwnerUseCase::execute)
            ?: Completable.error(
                IllegalStateException("device id is null")
            )
}
