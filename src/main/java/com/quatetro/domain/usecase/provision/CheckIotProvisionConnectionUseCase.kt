/*
 * Completes when the first connection info reported by the Wi-Fi interactor has internet, and
 * fails with NoInternetConnectionException otherwise.
 */
package com.quatetro.domain.usecase.provision

import com.quatetro.domain.contract.wifi.ProvisionException
import com.quatetro.domain.contract.wifi.WifiInteractor
import io.reactivex.Completable
import javax.inject.Inject

class CheckIotProvisionConnectionUseCase @Inject constructor(
    private val wifiInteractor: WifiInteractor
) {

    fun execute(): Completable {
        return wifiInteractor.getConnectionInfo(true)
            .firstOrError()
            .map {
                if (!it.internetAvailable) throw ProvisionException.NoInternetConnectionException()
            }
            .ignoreElement()
    }
}
