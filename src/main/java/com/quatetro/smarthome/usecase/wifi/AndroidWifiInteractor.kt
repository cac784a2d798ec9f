/*
 * Wraps Android's Wi-Fi services and the WifiUtils library behind WifiInteractor as RxJava
 * streams. setup() registers a NetworkStateChangedReceiver that pushes ConnectionEvents into a
 * shared BehaviorSubject, and it seeds that subject when a network is already connected.
 * getConnectionLiveState() exposes the subject as it is. getConnectionInfo() turns each event into
 * a WifiConnectionInfo snapshot and can optionally add an online check. connectTo() and
 * removeNetworkConfigBySsid() turn WifiUtils callbacks into Rx results, and getConnectedDeviceIp()
 * reads the DHCP server address. cleanUp() unregisters the receiver that setup() registered.
 */
package com.quatetro.smarthome.usecase.wifi

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.wifi.ProvisionException
import com.quatetro.domain.contract.wifi.WifiInteractor
import com.quatetro.domain.models.wifi.WifiConnectionInfo
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.utils.PermissionUtil
import com.thanosfisherman.wifiutils.WifiConnectorBuilder
import com.thanosfisherman.wifiutils.WifiUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.net.InetAddress
import javax.inject.Inject

class AndroidWifiInteractor @Inject constructor(
    private val context: Context,
    private val networkStatusSection: DataSource.NetworkStatusSection
) : WifiInteractor {

    private val wifiManager: WifiManager
    /**
     * Holds the latest ConnectionEvent and replays it to each new subscriber. Both the receiver
     * and register() write to it.
     */
    private val eventsSubject: BehaviorSubject<WifiInteractor.ConnectionEvent> = BehaviorSubject.create()
    private val networkStateChangedReceiver: NetworkStateChangedReceiver
    private val wifiUtils: WifiConnectorBuilder.WifiUtilsBuilder

    /**
     * Falls back to the sentinel SSID when WifiInfo reports no SSID, so callers compare against
     * that sentinel instead of checking for null.
     */
    private val currentSSID: String
        get() = this.currentWifiSSID ?: DEFAULT_SSID_IF_NOT_FOUND

    init {
        // Construction fails with a NullPointerException if the system returns no WifiManager.
        wifiManager = ContextCompat.getSystemService(context.applicationContext, WifiManager::class.java)!!
        this.networkStateChangedReceiver = NetworkStateChangedReceiver(eventsSubject)
        this.wifiUtils = WifiUtils.withContext(context)
    }

    override fun setup() {
        register()
    }

    /**
     * Nothing is emitted until setup() seeds the subject or the receiver receives a broadcast.
     */
    override fun getConnectionLiveState(): Observable<WifiInteractor.ConnectionEvent> {
        return eventsSubject
    }

    override fun connectTo(connectionRequest: WifiInteractor.ConnectionRequest): Observable<WifiInteractor.ConnectionEvent> {
        provisionLog("connectTo() - ${connectionRequest.credential}")

        val requestedSsid = connectionRequest.credential.ssid
        val requestedPassword = connectionRequest.credential.password
        // The connection attempt starts on each subscription. On success it emits one CONNECTED
        // WIFI event for the requested SSID and never completes.
        return Observable.create<WifiInteractor.ConnectionEvent> { emitter ->
            wifiUtils.connectWith(requestedSsid, requestedPassword)
                .setTimeout(90000)
                .onConnectionResult(object : com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener {
                    override fun success() {
                        provisionLog("connectTo: success")
                        // Callbacks can arrive after the subscriber has disposed, so emissions are
                        // skipped in that case.
                        if (!emitter.isDisposed) {
                            emitter.onNext(
                                WifiInteractor.ConnectionEvent(
                                    requestedSsid,
                                    WifiInteractor.NetworkState.CONNECTED,
                                    WifiInteractor.NetworkType.WIFI
                                )
                            )
                        }
                    }

                    override fun failed(errorCode: com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode) {
                        provisionLog("connectTo: $errorCode")
                        if (!emitter.isDisposed) {
                            emitter.onError(
                                when (errorCode) {
                                    com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode.USER_CANCELLED,
                                    com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode.ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION ->
                                        ProvisionException.UserCancelConnectionException()
                                    else ->
                                        ProvisionException.NetworkNotFoundException()
                                }
                            )
                        }
                    }

                })
                .start()
        }.doOnError { e -> provisionLog("connectTo(${connectionRequest.credential}) - error $e") }
    }

    override fun getConnectionInfo(networkCheckIsReared: Boolean): Observable<WifiConnectionInfo> {
        provisionLog("getConnectionInfo()")
        // Each event is mapped to a fresh snapshot, and switchMap drops the work for the previous
        // event. distinctUntilChanged then suppresses equal snapshots, so repeated broadcasts for
        // the same network emit only once.
        return eventsSubject
            .switchMap { getConnectionInfo(it) }
            .distinctUntilChanged()
            .switchMap { state ->
                if (networkCheckIsReared) {
                    // When networkCheckIsReared is true, each snapshot's internetAvailable is
                    // replaced by every value isOnline() emits, and that check is subscribed on
                    // the io scheduler.
                    networkStatusSection.isOnline()
                        .subscribeOn(Schedulers.io())
                        .map { state.copy(internetAvailable = it) }
                } else {
                    Observable.just(state)
                }
            }
            .distinctUntilChanged()
            .doOnNext { provisionLog("getConnectionInfo() next: $it") }
            .doOnError { provisionLog("getConnectionInfo() error: $it") }
    }

    /**
     * checkWifiPreconditions() may throw LocationPermissionNotGrantedException here. Because this
     * runs inside switchMap, the throw ends the public getConnectionInfo stream with that error.
     */
    private fun getConnectionInfo(event: WifiInteractor.ConnectionEvent): Observable<WifiConnectionInfo> {
        provisionLog("getConnectionInfo(), ssid=${event.ssid}")
        val wifiPreconditions = checkWifiPreconditions()

        // A snapshot is only built from WifiManager when the event is a connected Wi-Fi event and
        // Wi-Fi is connected. Otherwise a placeholder is returned with the sentinel SSID,
        // isAcceptable false and a null networkType.
        return if (event.isConnectedWifi() && wifiPreconditions) {
            val connectionInfo = wifiManager.connectionInfo
            val scanResults = wifiManager.scanResults

            val connectedSsid = connectionInfo.ssid
            // WifiInfo reports the SSID in quotes, scan results do not
            val connectedWifi = scanResults.findWifi(connectedSsid.replace("\"", ""))

            Observable.just(
                WifiConnectionInfo(
                    ssid = currentSSID,
                    isAcceptable = isFrequencyAcceptable(connectionInfo.frequency),
                    networkType = connectedWifi?.let { getNetworkType(it) } ?: WifiInteractor.WifiType.OPEN,
                    internetAvailable = true
                )
            )
        } else {
            Observable.just(
                WifiConnectionInfo(
                    ssid = DEFAULT_SSID_IF_NOT_FOUND,
                    isAcceptable = false,
                    networkType = null,
                    internetAvailable = true
                )
            )
        }
    }

    /**
     * Removes the saved network configuration for the given ssid
     */
    override fun removeNetworkConfigBySsid(ssid: String): Completable {
        provisionLog("removeNetworkConfigBySsid(), ssid=$ssid")
        // The success string exists only to be logged by the map step. ignoreElement then turns
        // the result into a Completable. Every remove error becomes NetworkNotFoundException.
        return Single.create<String> { emitter ->
            wifiUtils.remove(ssid, object : com.thanosfisherman.wifiutils.wifiRemove.RemoveSuccessListener {
                override fun success() {
                    emitter.onSuccess("disconnect success")
                }

                override fun failed(errorCode: com.thanosfisherman.wifiutils.wifiRemove.RemoveErrorCode) {
                    emitter.onError(ProvisionException.NetworkNotFoundException())
                    provisionLog("disconnect fail with error:($errorCode)")
                }
            })
        }
            .map { provisionLog(it) }
            .ignoreElement()
    }


    override fun getConnectedDeviceIp(): Single<String> {
        return Single.fromCallable {
            // DhcpInfo stores the address as a little-endian int. For example, 0x0101A8C0 becomes
            // the bytes C0 A8 01 01, which is 192.168.1.1.
            intToInetAddress(wifiManager.dhcpInfo.serverAddress).hostAddress
        }
            .doOnSuccess { provisionLog("getConnectedDeviceIp() - doOnSuccess $it") }
            .doOnError { provisionLog("getConnectedDeviceIp() - doOnError $it") }
    }

    override fun cleanUp() {
        provisionLog("cleanUp()")
        unregister()
    }

    /**
     * Seeds the subject after registering so that subscribers already see a connected network
     * without waiting for a broadcast.
     */
    private fun register() {
        provisionLog("register()")
        val registerFilter = IntentFilter()
        registerFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        registerFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(networkStateChangedReceiver, registerFilter)
        if (currentSSID != DEFAULT_SSID_IF_NOT_FOUND) {
            eventsSubject.onNext(
                WifiInteractor.ConnectionEvent(
                    currentSSID,
                    WifiInteractor.NetworkState.CONNECTED,
                    WifiInteractor.NetworkType.WIFI
                )
            )
        }
    }

    private fun unregister() {
        provisionLog("unregister()")
        // unregisterReceiver throws when the receiver is not registered. Swallowing that lets
        // cleanUp() run without a prior setup() or run twice.
        try {
            context.unregisterReceiver(networkStateChangedReceiver)
        } catch (ignored: Exception) {
        }
    }

    private fun intToInetAddress(hostAddress: Int): InetAddress {
        val octets = byteArrayOf(
            (hostAddress and 0xff).toByte(),
            (hostAddress shr 8 and 0xff).toByte(),
            (hostAddress shr 16 and 0xff).toByte(),
            (hostAddress shr 24 and 0xff).toByte()
        )

        return InetAddress.getByAddress(octets)
    }

    /**
     * A missing Wi-Fi connection only returns false, while a missing fine-location permission
     * throws.
     */
    private fun checkWifiPreconditions(): Boolean {
        provisionLog("checkWifiPreconditions()")
        val isWifiAvailable = wifiUtils.isWifiConnected
        if (!isWifiAvailable) {
            provisionLog("checkWifiPreconditions() - error WifiNotAvailableException")
        }
        if (!PermissionUtil.FineLocation.isGranted(context)) {
            provisionLog("checkWifiPreconditions() - error LocationPermissionNotGrantedException")
            throw ProvisionException.LocationPermissionNotGrantedException()
        }
        return isWifiAvailable
    }

    private fun List<ScanResult>.findWifi(ssid: String): ScanResult? = firstOrNull { it.SSID == ssid }

    /**
     * WEP is checked before WPA. For example, capabilities "[WPA2-PSK-CCMP][ESS]" contain "WPA"
     * and give WPA, and a string with neither gives OPEN.
     */
    private fun getNetworkType(scanResult: ScanResult): WifiInteractor.WifiType = when {
        scanResult.capabilities.contains(CAPABILITY_WEP) -> WifiInteractor.WifiType.WEP
        scanResult.capabilities.contains(CAPABILITY_WPA) -> WifiInteractor.WifiType.WPA
        else -> WifiInteractor.WifiType.OPEN
    }

    /**
     * All three conditions must hold. A connected mobile event or an event with the sentinel SSID
     * does not count.
     */
    private fun WifiInteractor.ConnectionEvent.isConnectedWifi(): Boolean =
        ssid != DEFAULT_SSID_IF_NOT_FOUND &&
            type == WifiInteractor.NetworkType.WIFI &&
            state == WifiInteractor.NetworkState.CONNECTED

    /**
     * Strips the quotes that WifiInfo puts around the SSID so it matches scan results and user
     * input.
     */
    private val currentWifiSSID: String?
        get() = wifiManager.connectionInfo.ssid?.replace("\"", "")

    private fun provisionLog(msg: String) {
        getSimpleTag()
    }

    private fun isFrequencyAcceptable(frequency: Int): Boolean = frequency < MAX_FREQUENCY_ALLOWED

}

private const val DEFAULT_SSID_IF_NOT_FOUND = "<unknown ssid>"
private const val MAX_FREQUENCY_ALLOWED = 2500
private const val CAPABILITY_WEP = "WEP"
private const val CAPABILITY_WPA = "WPA"
