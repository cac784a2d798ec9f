/*
 * Sends the provisioning config to the device the phone is currently connected to over Wi-Fi.
 * execute reads the first current-user emission and builds an IoTRouterConfig from the device
 * token, the provision URL and the user's email. It then resolves the connected device's IP, posts
 * the config there and discards the device's String reply.
 */
package com.quatetro.domain.usecase.provision

import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.contract.wifi.IoTRouterConfig
import com.quatetro.domain.contract.wifi.LocalDeviceRepository
import com.quatetro.domain.contract.wifi.NetworkDescription
import com.quatetro.domain.contract.wifi.WifiInteractor
import com.quatetro.domain.models.provision.DeviceTokenResult
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class ProvisionSendDataToIoTRouterUseCase @Inject constructor(
    private val wifiInteractor: WifiInteractor,
    private val localDeviceRepository: LocalDeviceRepository,
    private val apiEnv: ApiEnvironmentProvider,
    private val getCurrentUser: GetCurrentUserUseCase
) {

    /**
     * If the first user emission carries no email, the !! throws inside flatMapCompletable and the
     * Completable fails before anything is sent.
     */
    fun execute(token: DeviceTokenResult.DeviceTokenSuccessResult): Completable {
        return getCurrentUser
            .execute()
            .firstOrError()
            .flatMapCompletable { currentUser ->
                sendDataToDevice(generateDeviceConfig(token.token,
                    currentUser.data?.email!!)).ignoreElement()
            }
    }

    private fun sendDataToDevice(data: IoTRouterConfig): Single<String> {
        return wifiInteractor.getConnectedDeviceIp()
            .flatMap { localDeviceRepository.sendDataToDevice(it, data) }
    }

    private fun generateDeviceConfig(token: String, email: String): IoTRouterConfig {
        return IoTRouterConfig(
            token,
            apiEnv.provideProvisionUrl(),
            email,
            NetworkDescription("\uD83D\uDCA9", "\uD83D\uDCA9")
        )
    }
}
