/*
 * Decides whether the phone's current connection is the device's network. It takes only the first
 * connection info emitted.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.manualconnection

import com.quatetro.domain.contract.wifi.WifiInteractor
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel
import io.reactivex.Single
import javax.inject.Inject

class ManualConnectionViewModel @Inject constructor(
    private val wifiInteractor: WifiInteractor
) : ErrorFlowViewModel() {

    //<------------Wifi----------------->

    fun checkWifiNetwork(): Single<Boolean> {
        return wifiInteractor.getConnectionInfo().map {
            // deviceId must be set before this runs, because !! throws otherwise. Example: an
            // acceptable SSID "cam-0042" with deviceId "0042" gives true.
            return@map it.isAcceptable && it.ssid.contains(deviceId!!)
        }.firstOrError()
    }

}
