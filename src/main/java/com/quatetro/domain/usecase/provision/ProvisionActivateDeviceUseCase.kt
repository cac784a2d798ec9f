/*
 * Waits for a newly provisioned device to become active, then refreshes locations and returns the
 * device. Endpoints are fetched once. While none has status ACTIVE, they are refetched every 5
 * seconds on the io scheduler through mutual recursion between checkActiveDeviceWithRecursionCall
 * and requestDevices. requestCounter, a field shared by every call on the instance, caps this at
 * 18 checks.
 */
package com.quatetro.domain.usecase.provision

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.error.provision.DeviceWasNotActivatedException
import com.quatetro.domain.models.device.EndPointResult
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.usecase.device.GetDeviceByDeviceIdUseCase
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase
import com.quatetro.domain.util.simpleTag
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProvisionActivateDeviceUseCase @Inject constructor(
    private val provisionSection: DataSource.ProvisionSection,
    private val refreshLocations: RefreshLocationsUseCase,
    private val getDeviceByDeviceId: GetDeviceByDeviceIdUseCase
) {

    /**
     * Counts the fetches of the current activation; reset at the start of every execute call.
     */
    private var requestCounter = 0

    fun execute(deviceId: String): Single<Device> {
        simpleTag
        requestCounter = 0
        // The active endpoint itself is discarded, and only its arrival triggers the refresh and
        // the lookup.
        return provisionSection.getEndpoints(deviceId)
            .flatMap { checkActiveDeviceWithRecursionCall(it, deviceId) }
            .flatMapCompletable { refreshLocations.execute() }
            .andThen(getDeviceById(deviceId))
    }

    private fun requestDevices(deviceId: String): Single<EndPointResult> {
        return Single.timer(5, TimeUnit.SECONDS, Schedulers.io())
            .flatMap { provisionSection.getEndpoints(deviceId) }
            .flatMap { checkActiveDeviceWithRecursionCall(it, deviceId) }
    }

    // Polls the endpoints until one is active or the attempt limit is reached
    private fun checkActiveDeviceWithRecursionCall(endpoints: List<EndPointResult>, deviceId: String): Single<EndPointResult> {
        requestCounter++
        endpoints
            .firstOrNull { it.status == "ACTIVE" }
            .also { simpleTag }
            ?.let { return Single.just(it) }
        // For example, the first fetch is check 1, so with no active endpoint there are up to 17
        // more fetches, 5 seconds apart. That is about 85 seconds before the error.
        return if (requestCounter < 18) {
            requestDevices(deviceId)
        } else {
            Single.error(DeviceWasNotActivatedException())
        }
    }

    /**
     * firstOrError fails with NoSuchElementException if the lookup stream ends without emitting.
     */
    private fun getDeviceById(deviceId: String) =
        getDeviceByDeviceId.execute(deviceId).firstOrError()
}
