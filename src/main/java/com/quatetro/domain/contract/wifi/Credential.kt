/*
 * Wi-Fi network name and password, with an optional type that defaults to null.
 */
package com.quatetro.domain.contract.wifi

data class Credential(val ssid: String, val password: String, val type: WifiInteractor.WifiType? = null)
