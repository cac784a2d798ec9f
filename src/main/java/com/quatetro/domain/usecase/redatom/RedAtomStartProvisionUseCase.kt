/*
 * Starts device provisioning and then streams pairing events. execute waits for the first current
 * location with data. It builds provision data from that location's temporary token and the
 * current Wi‑Fi connection, then passes it to the interactor. Only after startProvision completes
 * does it subscribe to pairing events for the current user's UID.
 */
package com.quatetro.domain.usecase.redatom

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.redatom.RedAtomInteractor
import com.quatetro.domain.contract.wifi.WifiInteractor
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.provision.RedAtomTempToken
import com.quatetro.domain.models.websocket.events.RedAtomPairedEvent
import com.quatetro.domain.models.wifi.WifiConnectionInfo
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase
import com.quatetro.domain.util.getSimpleTag
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class RedAtomStartProvisionUseCase @Inject constructor(
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val repository: DataSource.RedAtomSection,
    private val interactor: RedAtomInteractor,
    private val networkInteractor: WifiInteractor
) {
    /**
     * Location and user values arrive wrapped with nullable data; empty ones are skipped.
     * firstOrError fails the chain if the location stream ends without data.
     */
    fun execute(wifiPassword:String): Flowable<RedAtomPairedEvent> =
        getCurrentLocationUseCase.execute()
            .filter { it.data != null }
            .map { it.data!! }
            .firstOrError()
            .flatMap {
                getDataForProvisioning(it, wifiPassword)
            }
            .flatMapCompletable { interactor.startProvision(it) }
            .andThen(
                getCurrentUserUseCase.execute()
                    .filter { it.data != null }
                    .map { it.data?.UID ?: throw IllegalStateException("UID shouldn't be null") }
                    .flatMap { repository.getPairingEvents(it) }
            )

    private fun getDataForProvisioning(location: Location, wifiPassword: String): Single<RedAtomInteractor.ProvisionData> =
        repository.getDeviceTempToken(location.id)
            .zipWith(
                networkInteractor.getConnectionInfo()
                    .firstOrError(),
                BiFunction<RedAtomTempToken, WifiConnectionInfo, RedAtomInteractor.ProvisionData> { rat, wci ->
                    getSimpleTag()
                    // The first argument joins region, token and secret with no separator; the
                    // SSID is taken from the current connection.
                    return@BiFunction RedAtomInteractor.ProvisionData(
                        rat.region + rat.token + rat.secret,
                        wci.ssid,
                        wifiPassword
                    )
                }
            )

}
