/*
 * Runs the device provisioning handshake as one Single: a server liveness check, a location check,
 * a temporary-token request, then a mapping of the token result into success or a domain
 * exception. Each step starts only after the previous one succeeds, so a dead server stops the
 * chain before any token is requested. Failures from every step reach one final error mapper. That
 * mapper turns the Wi-Fi-unavailable and location-permission errors into
 * DeviceNotConnectedException and passes all other errors through.
 */
package com.quatetro.domain.usecase.provision

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.error.provision.DeviceActivatedInAnotherAccountException
import com.quatetro.domain.contract.error.provision.DeviceAlreadyConnectedException
import com.quatetro.domain.contract.error.provision.DeviceNotConnectedException
import com.quatetro.domain.contract.error.provision.DeviceValidationErrorException
import com.quatetro.domain.contract.error.provision.ServerNotAliveException
import com.quatetro.domain.contract.wifi.ProvisionException
import com.quatetro.domain.models.provision.DeviceTokenResult
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ProvisionInitializingUseCase @Inject constructor(
    private val provisionSection: DataSource.ProvisionSection,
    private val getDeviceTempTokenUserCase: ProvisionGetDeviceTempTokenUseCase,
    private val checkCurrentUserOwnerUseCase: ProvisionCheckCurrentUserOwnerUseCase,
    private val currentLocationUseCase: GetCurrentLocationUseCase
) {

    /**
     * Execute order:
     * 1. Check is server alive
     * 2. Obtain location id for device
     * 3. Get device token
     */
    fun execute(
        deviceSsid: String,
        deviceWifiPassword: String,
        wifiSsid: String,
        wifiPassword: String
    ): Single<DeviceTokenResult> {
        return checkIsServerAlive()
            .andThen(obtainLocationForDevice())
            .flatMap {
                getDeviceTempTokenUserCase.execute(
                    deviceId = deviceSsid,
                    password = deviceWifiPassword
                )
            }
            .flatMap { onDeviceTokenResult(deviceSsid, it) }
            .onErrorResumeNext {
                when (it) {
                    is ProvisionException.WifiNotAvailableException, is ProvisionException.LocationPermissionNotGrantedException -> {
                        Single.error(DeviceNotConnectedException())
                    }
                    else -> Single.error(it)
                }
            }
    }

    /**
     * A false reply and a failed call both end as ServerNotAliveException, because onErrorReturn
     * turns errors into false before doOnSuccess checks the value. The server request is
     * subscribed on the io scheduler.
     */
    private fun checkIsServerAlive(): Completable {
        return provisionSection
            .isServerAlive()
            .subscribeOn(Schedulers.io())
            .onErrorReturn { false }
            .doOnSuccess {
                if (!it) {
                    throw ServerNotAliveException()
                }
            }
            .ignoreElement()
    }

    /**
     * Takes only the first location emission. A missing id, an empty stream or any upstream error
     * all become DeviceNotConnectedException.
     */
    private fun obtainLocationForDevice(): Single<Long> {
        return currentLocationUseCase.execute()
            .firstOrError()
            .map {
                it.data?.id ?: error("Location must be NotNull")
            }.onErrorResumeNext {
                Single.error(DeviceNotConnectedException())
            }

    }

    private fun onDeviceTokenResult(
        deviceId: String,
        tokenResult: DeviceTokenResult
    ): Single<DeviceTokenResult> {
        // The when has no else branch, so these cases must cover every DeviceTokenResult subtype;
        // a new subtype needs a branch here before this compiles. Not-found and wrong password
        // both map to DeviceValidationErrorException.
        return when (tokenResult) {
            is DeviceTokenResult.DeviceTokenSuccessResult -> {
                Single.just(tokenResult)
            }

            is DeviceTokenResult.ServerError -> {
                Single.error(DeviceNotConnectedException())
            }

            is DeviceTokenResult.DeviceNotFound -> {
                Single.error(DeviceValidationErrorException())
            }

            is DeviceTokenResult.DeviceAlreadyRegistered -> {
                // An already-registered device leads to an ownership lookup instead of an
                // immediate error.
                checkAlreadyConnected(deviceId)
            }

            is DeviceTokenResult.DevicePasswordIncorrect -> {
                Single.error(DeviceValidationErrorException())
            }
        }
    }

    /**
     * Never emits a value, because map always throws. It carries the device in
     * DeviceAlreadyConnectedException when the lookup returns one, and throws
     * DeviceActivatedInAnotherAccountException otherwise. Errors from the lookup itself pass
     * through unchanged to the outer error mapper.
     */
    private fun checkAlreadyConnected(deviceId: String): Single<DeviceTokenResult> {
        return checkCurrentUserOwnerUseCase
            .execute(deviceId)
            .map {
                val device = it.data
                if (device != null) {
                    throw DeviceAlreadyConnectedException(device)
                } else {
                    throw DeviceActivatedInAnotherAccountException()
                }
            }
    }
}
