/*
 * Pushes Wi-Fi credentials, a token and the provisioning URL to a connected device. execute first
 * rejects an expired token, then builds a DeviceConfig, waits five seconds, looks up the device IP
 * and sends the config to it. Any failure of that send is wrapped as
 * RequestToDeviceFailedException. execute turns only that wrapped error into success, after a
 * further ten-second wait, so token expiry and other errors still reach the caller.
 */
package com.quatetro.domain.usecase.provision

import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.contract.error.provision.DeviceTempTokenExpiredException
import com.quatetro.domain.contract.util.TimeUtil
import com.quatetro.domain.contract.wifi.DeviceConfig
import com.quatetro.domain.contract.wifi.LocalDeviceRepository
import com.quatetro.domain.contract.wifi.NetworkDescription
import com.quatetro.domain.contract.wifi.ProvisionException
import com.quatetro.domain.contract.wifi.WifiInteractor
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Emitted in place of the device's response when the request to the device fails; ignoreElement
 * discards it, so only the success signal matters.
 */
private const val FAILED_REQUEST_NEXT_VALUE = "{\"result\": \"ok\"}"

// Lifetime of the temporary device token, in milliseconds
private const val TEMP_DEVICE_TOKEN_ALIVE_INTERVAL = 720000L

class ProvisionApplySettingsUseCase @Inject constructor(
    private val timeUtil: TimeUtil,
    private val wifiInteractor: WifiInteractor,
    private val localDeviceRepository: LocalDeviceRepository,
    private val apiEnv: ApiEnvironmentProvider
) {

    /**
     * tokenTs must share the time base of timeUtil.getCurrentTime(). Validation runs first, so an
     * expired token fails without contacting the device.
     */
    fun execute(token: String, tokenTs: Long, wifiSsid: String, wifiPassword: String): Completable {
        return validateDeviceTempToken(tokenTs)
            .andThen(getDataToSend(token, wifiSsid, wifiPassword))
            .flatMap { sendDataToDevice(it) }
            .onErrorResumeNext { handleRequestToDeviceFailed(it) }
            .ignoreElement()
    }

    private fun getDataToSend(token: String, wifiSsid: String, wifiPassword: String): Single<DeviceConfig> {
        // fromCallable defers reading provideProvisionUrl until subscription.
        return Single.fromCallable {
            DeviceConfig(
                    token = token,
                    cloudAddress = apiEnv.provideProvisionUrl(),
                    network = NetworkDescription(
                            ssid = wifiSsid,
                            pskKey = wifiPassword
                    )
            )
        }
    }

    private fun sendDataToDevice(data: DeviceConfig): Single<String> {
        return Single.timer(5, TimeUnit.SECONDS, Schedulers.io())
            .flatMap { wifiInteractor.getConnectedDeviceIp() }
            .flatMap { deviceIpAddress ->
                localDeviceRepository.sendDataToDevice(deviceIpAddress, data)
            }
            .onErrorResumeNext {
                Single.error(ProvisionException.RequestToDeviceFailedException(it))
            }
    }

    private fun handleRequestToDeviceFailed(throwable: Throwable): Single<String> {
        return if (throwable is ProvisionException.RequestToDeviceFailedException) {
            Single.timer(10, TimeUnit.SECONDS, Schedulers.io())
                .map { FAILED_REQUEST_NEXT_VALUE }
        } else {
            Single.error(throwable)
        }
    }

    private fun validateDeviceTempToken(tokenTs: Long): Completable {
        return Completable.fromCallable {
            // The check is strictly greater, so a token exactly 720000 ms old still passes while
            // one 720001 ms old fails.
            if (timeUtil.getCurrentTime() - tokenTs > TEMP_DEVICE_TOKEN_ALIVE_INTERVAL) {
                throw DeviceTempTokenExpiredException()
            }
        }
    }
}
