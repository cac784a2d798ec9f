/*
 * Removes the saved Wi-Fi configuration for the given SSID, swallowing any error so a failed
 * removal still completes.
 */
package com.quatetro.domain.usecase.provision

import com.quatetro.domain.contract.wifi.WifiInteractor

import io.reactivex.Completable

import javax.inject.Inject

class ProvisionRemoveDeviceWifiNetworkConfigUseCase @Inject constructor(
    private val wifiInteractor: WifiInteractor
) {

    fun execute(ssid: String): Completable {
        return wifiInteractor.removeNetworkConfigBySsid(ssid).onErrorComplete()
    }
}
