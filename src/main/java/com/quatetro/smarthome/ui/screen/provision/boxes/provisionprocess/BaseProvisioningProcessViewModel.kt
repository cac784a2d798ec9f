/*
 * Base for provisioning-process view models whose State holds the current step and the step count,
 * and which emit ProvisionEvent values. Posting DeviceSuccessfullyAdded first runs
 * wifiInteractor.cleanUp and then passes the event on.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess

import com.quatetro.domain.contract.wifi.WifiInteractor
import com.quatetro.smarthome.common.mvvm.StatefulViewModel

abstract class BaseProvisioningProcessViewModel(
    private val wifiInteractor: WifiInteractor
) : StatefulViewModel<BaseProvisioningProcessViewModel.State, ProvisionEvent>() {

    override fun postEvent(e: ProvisionEvent) {
        if (e is ProvisionEvent.DeviceSuccessfullyAdded) wifiInteractor.cleanUp()
        super.postEvent(e)
    }

    data class State(val currentStep: Int, val stepsCount: Int)

    /**
     * Every connection parameter may be null; continueFromStep gives the step a subclass should
     * resume from.
     */
    abstract fun init(
        deviceId: String?,
        deviceModel: String?,
        devicePassword: String?,
        wifiSSID: String?,
        wifiPassword: String?,
        continueFromStep: Int
    )
}
