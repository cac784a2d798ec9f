/*
 * Connects the phone to a device's Wi-Fi network and completes on the connection's first emission.
 * Connection errors become provisioning errors: a timeout becomes ConnectionTimeoutException, the
 * four network failure types become DeviceNotFoundException, and any other error passes through
 * unchanged.
 */
package com.quatetro.domain.usecase.provision

import com.quatetro.domain.contract.error.provision.ConnectionTimeoutException
import com.quatetro.domain.contract.error.provision.DeviceNotFoundException
import com.quatetro.domain.contract.wifi.Credential
import com.quatetro.domain.contract.wifi.ProvisionException
import com.quatetro.domain.contract.wifi.WifiInteractor
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeoutException
import javax.inject.Inject

class ProvisionConnectingToDeviceUseCase @Inject constructor(
    private val wifiInteractor: WifiInteractor
) {

    fun execute(ssid: String, password: String): Completable {
        return wifiInteractor.connectTo(WifiInteractor.ConnectionRequest(Credential(ssid, password)))
            .onErrorResumeNext { it: Throwable ->
                when (it) {
                    is TimeoutException -> Observable.error(ConnectionTimeoutException())
                    is ProvisionException.FailedToConnectToNetworkException,
                    is ProvisionException.ConnectToWrongNetworkException,
                    is ProvisionException.NetworkNotAvailableException,
                    is ProvisionException.NetworkNotFoundException -> Observable.error(
                            DeviceNotFoundException()
                    )
                    else -> Observable.error(it)
                }
            }
            .firstOrError()
            .ignoreElement()
    }
}
