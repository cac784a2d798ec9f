/*
 * Describes the current Wi-Fi connection: SSID, whether it is acceptable, network type if known,
 * internet reachability and an optional password.
 */
package com.quatetro.domain.models.wifi

import com.quatetro.domain.contract.wifi.WifiInteractor

data class WifiConnectionInfo(
    val ssid: String,
    val isAcceptable: Boolean,
    val networkType: WifiInteractor.WifiType?,
    val internetAvailable: Boolean,
    val wifiPassword: String? = ""
)
