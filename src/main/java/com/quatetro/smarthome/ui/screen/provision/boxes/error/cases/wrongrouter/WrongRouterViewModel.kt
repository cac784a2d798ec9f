/*
 * Listens to connection events for the whole life of the view model. It posts
 * NetworkStateChangedEvent when the phone joins a Wi-Fi network other than the last one it
 * reported.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.wrongrouter

import com.quatetro.domain.contract.wifi.WifiInteractor.ConnectionEvent
import com.quatetro.domain.contract.wifi.WifiInteractor.NetworkState
import com.quatetro.domain.contract.wifi.WifiInteractor.NetworkType
import com.quatetro.domain.usecase.wifi.ConnectionStateUseCase
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject

class WrongRouterViewModel @Inject constructor(
    connectionStateUseCase: ConnectionStateUseCase
) : ErrorFlowViewModel() {

    private var connectedNetwork: ConnectionEvent? = null

    init {
        (connectionStateUseCase.execute()
                .subscribeOnIoObserveOnMain()
                .subscribe({
                    networkStateChanged(it)
                }, ::defaultHandleException)).addToClearedDisposable()
    }

    private fun networkStateChanged(changed: ConnectionEvent) {
        // connectedNetwork starts null, so the first connected Wi-Fi with a non-null SSID posts.
        // Example: Wi-Fi A posts, A again is ignored, mobile data on B changes nothing, then Wi-Fi
        // B posts.
        if (changed.ssid != this.connectedNetwork?.ssid) {
            if (changed.type == NetworkType.WIFI && changed.state == NetworkState.CONNECTED) {
                postEvent(NetworkStateChangedEvent)
                this.connectedNetwork = changed
            }
        }
    }

    //<----Events------------------------------>

    object NetworkStateChangedEvent : ErrorFlowViewModel.Event()

}
