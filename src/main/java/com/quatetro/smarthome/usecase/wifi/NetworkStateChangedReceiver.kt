/*
 * Converts network-state broadcasts into ConnectionEvents and pushes them into the BehaviorSubject
 * that AndroidWifiInteractor owns and reads. For each broadcast, the SSID comes from WifiManager's
 * current connection info, and the state and type come from the intent's NetworkInfo extra.
 */
package com.quatetro.smarthome.usecase.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Parcelable
import com.quatetro.domain.contract.wifi.WifiInteractor
import com.quatetro.domain.util.getSimpleTag
import io.reactivex.subjects.BehaviorSubject

class NetworkStateChangedReceiver(
    private val stateHolder: BehaviorSubject<WifiInteractor.ConnectionEvent>
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The broadcast must carry a NetworkInfo extra. Otherwise the !! throws inside onReceive.
        val netInfo: NetworkInfo =
            (intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO) as? NetworkInfo)!!
        val connectionInfo = getWifiManager(context).connectionInfo
        val connectedSsid = connectionInfo.ssid.replace("\"", "")
        val newState = WifiInteractor.ConnectionEvent(
            ssid = connectedSsid,
            state = WifiInteractor.NetworkState.valueOf(netInfo.state.toString()),
            type = when (netInfo.type) {
                ConnectivityManager.TYPE_MOBILE -> WifiInteractor.NetworkType.MOBILE
                ConnectivityManager.TYPE_WIFI -> WifiInteractor.NetworkType.WIFI
                else -> WifiInteractor.NetworkType.NONE
            }
        )

        // Becomes the subject's latest value, which new subscribers of AndroidWifiInteractor's
        // streams receive immediately.
        stateHolder.onNext(newState)
        log("Network state changed: ${connectedSsid} ${netInfo.detailedState}")
    }

    private fun getWifiManager(context: Context): WifiManager = context
        .applicationContext
        .getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun log(message: String) {
        getSimpleTag()
    }

}
