/*
 * Requests a temporary device token by pairing the current user's email with the current location
 * id, then passing both to the provision data source along with the device id and password.
 * combineLatest emits only after both sources have emitted, and firstOrError keeps just that first
 * pair, so later user or location updates are ignored.
 */
package com.quatetro.domain.usecase.provision

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.models.provision.DeviceTokenResult
import com.quatetro.domain.models.user.User
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.domain.usecase.user.GetCurrentUserUseCase

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class ProvisionGetDeviceTempTokenUseCase @Inject constructor(
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val provisionDataSource: DataSource.ProvisionSection
) {

    fun execute(deviceId: String, password: String): Single<DeviceTokenResult> =
        Flowable.combineLatest(
            getCurrentLocationUseCase.execute(),
            getCurrentUserUseCase.execute(),
            BiFunction<DataWrapper<Location>, DataWrapper<User>, Pair<String, Long>>
                { locationWrapper: DataWrapper<Location>, userWrapper: DataWrapper<User> ->
                    Pair(requireNotNull(userWrapper.data?.email), requireNotNull(locationWrapper.data?.id))
                }
        )
            .firstOrError()
            .flatMap {
                // Pair.first is the email and Pair.second the location id. A missing email or id
                // makes requireNotNull throw, which fails the returned Single.
                provisionDataSource.getDeviceToken(deviceId, it.second, password, it.first)
            }
}
