/*
 * Declares the Wi-Fi contract on RxJava types, with setup and cleanUp entry points; connectTo
 * streams ConnectionEvent updates for a ConnectionRequest, and the other calls read connection
 * info or the device IP, or remove a saved network by SSID.
 */
package com.quatetro.domain.contract.wifi

import com.quatetro.domain.models.wifi.WifiConnectionInfo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface WifiInteractor {

    fun setup()
    fun cleanUp()
    /**
     * An Observable lets one request emit several events, such as CONNECTING and then CONNECTED.
     */
    fun connectTo(connectionRequest: ConnectionRequest): Observable<ConnectionEvent>
    fun getConnectionInfo(networkCheckIsReared: Boolean = false): Observable<WifiConnectionInfo>
    /**
     * Single emits one IP string or an error.
     */
    fun getConnectedDeviceIp(): Single<String>
    fun removeNetworkConfigBySsid(ssid: String): Completable
    fun getConnectionLiveState(): Observable<ConnectionEvent>

    enum class WifiType { WEP, WPA, OPEN }

    enum class NetworkState {
        CONNECTING,
        CONNECTED,
        SUSPENDED,
        DISCONNECTING,
        DISCONNECTED,
        UNKNOWN
    }

    enum class NetworkType {
        WIFI, MOBILE, NONE
    }

    data class ConnectionRequest(
        val credential: Credential,
        val internetRequired: Boolean = false
    )

    data class ConnectionEvent(val ssid: String, val state: NetworkState, val type: NetworkType)
}
