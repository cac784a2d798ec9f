/*
 * Backs the Wi-Fi step of device provisioning. initWith seeds State once and sets up the
 * interactor. updateConnectionInfo reads the current connection, fills in any password remembered
 * for that SSID in shared preferences, and copies the result into State.
 * setPasswordForCurrentNetwork checks the user's password against the last connection seen, stores
 * it per SSID and emits a Credential as an event. The currentConnection field links these calls,
 * so a connection must arrive before a password can be accepted.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig

import com.quatetro.data.local.sharedpreference.PermanentSharedPreferencesProvider
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.contract.wifi.Credential
import com.quatetro.domain.contract.wifi.ProvisionException
import com.quatetro.domain.contract.wifi.WifiInteractor
import com.quatetro.domain.models.wifi.WifiConnectionInfo
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class WifiConfigViewModel @Inject constructor(
    private val wifiInteractor: WifiInteractor,
    private val sharedPrefsProvider: PermanentSharedPreferencesProvider
) : StatefulViewModel<WifiConfigViewModel.State, WifiConfigViewModel.Event>() {

    fun initWith(deviceName: String?, deviceType: String?) {
        // Returns early once state exists, so repeated calls keep the current state and don't call
        // setup again.
        if (currentState != null) return
        // A null device type throws IllegalStateException.
        val type = deviceType?.let { it.parseType() } ?: throw IllegalStateException()
        putState(State(deviceName, type))
        wifiInteractor.setup()
    }

    private var currentConnection: WifiConnectionInfo? = null

    private var disposible: Disposable? = null
    fun updateConnectionInfo() {
        // Disposes the previous lookup so only the newest result updates the state.
        disposible?.dispose()
        disposible = wifiInteractor.getConnectionInfo()
            .map { connection ->
                connection
                    .copy(
                        wifiPassword = sharedPrefsProvider
                            .getGetWiFiPassword(connection.ssid)
                    )
            }
            .subscribeOnIoObserveOnMain()
            .subscribe(::onCurrentConnection, ::onCurrentConnectionException)
            .addToClearedDisposable()
    }

    fun setPasswordForCurrentNetwork(password: String) {
        // Without a known connection nothing is saved; the UI only gets
        // CurrentConnectionWasNotSet.
        if (currentConnection == null) return postEvent(Event.CurrentConnectionWasNotSet)

        val openNetwork = currentConnection!!.networkType == WifiInteractor.WifiType.OPEN
        // Open networks accept any password, even a blank one. Other networks need a non-blank
        // one: a secured network with "   " gives PasswordNotSaved.
        val passwordCorrect = openNetwork || password.isNotBlank()
        if (passwordCorrect) {
            val cred = Credential(
                ssid = currentConnection!!.ssid,
                password = password,
                type = currentConnection!!.networkType
            )
            // Saved under the SSID before the event is posted, so the next updateConnectionInfo
            // for that SSID fills the password in.
            saveNetworkPassword(currentConnection!!.ssid, password)
            postEvent(Event.PasswordSaved(cred))
        } else {
            postEvent(Event.PasswordNotSaved)
        }
    }

    private fun saveNetworkPassword(ssid: String, password: String) {
        sharedPrefsProvider.setWiFiPassword(ssid, password)
    }

    private fun onCurrentConnection(connectionInfo: WifiConnectionInfo) {
        // A null network type counts as not connected: the connection is cleared and the name is
        // shown empty.
        if (connectionInfo.networkType != null) {
            currentConnection = connectionInfo

            currentState?.let {
                putState(
                    it.copy(
                        connectedWifiName = connectionInfo.ssid,
                        connectedWiFiPassword = connectionInfo.wifiPassword.orEmpty(),
                        wifiIsConnected = true
                    )
                )
            }
            // An unacceptable network is still kept and shown; only this event warns about it.
            if (!connectionInfo.isAcceptable) {
                postEvent(Event.NetworkNotAcceptable)
            }
        } else {
            currentConnection = null
            currentState?.let { putState(it.copy(connectedWifiName = "", wifiIsConnected = false)) }
        }
    }

    private fun onCurrentConnectionException(e: Throwable) {
        // Only these two errors reset the connection state; every error still goes to
        // defaultHandleException.
        if (e is ProvisionException.NetworkNotConnectedException || e is ProvisionException.WifiNotAvailableException) {
            currentConnection = null
            currentState?.let { putState(it.copy(connectedWifiName = "", wifiIsConnected = false)) }
        }
        defaultHandleException(e)
    }

    data class State(
        val deviceName: String?,
        val deviceType: DeviceType,
        val connectedWifiName: String = "",
        val connectedWiFiPassword: String = "",
        val wifiIsConnected: Boolean = true
    )

    sealed class Event {
        data class PasswordSaved(val cred: Credential) : Event()
        object PasswordNotSaved : Event()
        object NetworkNotAcceptable : Event()
        object CurrentConnectionWasNotSet : Event()
    }
}
