/*
 * Optionally removes a stored network config from the device, then polls the server's health until
 * it reports alive. Any failure from either step, including exhausted retries, is replaced by
 * ServerNotAliveException, and the Boolean result is discarded.
 */
package com.quatetro.domain.usecase.provision

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.error.provision.ServerNotAliveException
import com.quatetro.domain.contract.scheduler.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProvisionConnectToServerUseCase @Inject constructor(
    private val provisionSection: DataSource.ProvisionSection,
    private val removeDeviceConfigUseCase: ProvisionRemoveDeviceWifiNetworkConfigUseCase,
    private val schedulerProvider: SchedulerProvider
) {

    fun execute(wifiSsid: String, password: String, ssidToClear: String?): Completable {
        return (if (ssidToClear != null) {
            removeDeviceConfigUseCase.execute(ssidToClear)
        } else {
            Completable.complete()
        })
            .andThen(serverHealthCheck())
            .onErrorResumeNext(Single.error(ServerNotAliveException()))
            .ignoreElement()
    }

    private fun serverHealthCheck(): Single<Boolean> {
        // Each attempt waits one second first. doOnSuccess throws on a false response, so retry
        // treats it like a failed call. retry counts attempts from 1 and stops at 60, which allows
        // at most 60 attempts, roughly a minute plus call time.
        return Single.timer(1000, TimeUnit.MILLISECONDS, schedulerProvider.io())
            .flatMap { provisionSection.isServerAlive() }
            .doOnSuccess { checkServerHealthResponse(it) }
            .retry { attempt, throwable -> throwable != null && attempt < 60 }
    }

    private fun checkServerHealthResponse(health: Boolean) {
        if (!health) {
            throw IllegalStateException("Server not alive")
        }
    }
}
