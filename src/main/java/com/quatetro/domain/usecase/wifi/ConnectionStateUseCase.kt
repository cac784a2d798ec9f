/*
 * Exposes the Wi-Fi interactor's live connection events, dropping each event equal to the one just
 * before, so subscribers see only changes.
 */
package com.quatetro.domain.usecase.wifi

import com.quatetro.domain.contract.wifi.WifiInteractor
import io.reactivex.Observable
import javax.inject.Inject

class ConnectionStateUseCase @Inject constructor(
    private val wifiInteractor: WifiInteractor
) {
    fun execute(): Observable<WifiInteractor.ConnectionEvent> {
        return wifiInteractor.getConnectionLiveState()
            .distinctUntilChanged()
    }
}
