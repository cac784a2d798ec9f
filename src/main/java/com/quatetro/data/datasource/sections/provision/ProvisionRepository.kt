/*
 * Forwards device-provisioning calls to ProvisionApi and reshapes only the token reply.
 * getDeviceToken maps a successful reply to a success result, and mapNetworkError turns any
 * failure into a result variant chosen by HTTP status, so that Single never ends in error. Every
 * other method hands back the API's Single or Completable unchanged.
 */
package com.quatetro.data.datasource.sections.provision

import com.quatetro.data.remote.impl.rest.api.ProvisionApi
import com.quatetro.data.remote.impl.rest.request.DeviceProvisionTokenRequest
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.EndPointResult
import com.quatetro.domain.models.device.SetDeviceRoomParam
import com.quatetro.domain.models.provision.DeviceTokenResult
import com.quatetro.domain.util.getSimpleTag

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.HttpException

import javax.inject.Inject

class ProvisionRepository @Inject constructor(
    private val provisionApi: ProvisionApi,
) : DataSource.ProvisionSection {

    override fun isServerAlive(): Single<Boolean> =
        provisionApi.isServerAlive()
            .map { it.success }

    /**
     * The request takes userId before password, the reverse of this method's parameter order. The
     * explicit map type widens the stream to DeviceTokenResult so that the error variants below
     * fit it.
     */
    override fun getDeviceToken(
        deviceId: String,
        locationId: Long,
        password: String,
        userId: String
    ): Single<DeviceTokenResult> =
        provisionApi.getDeviceTempToken(
            DeviceProvisionTokenRequest(deviceId, locationId, userId, password)
        )
            .map<DeviceTokenResult> { DeviceTokenResult.DeviceTokenSuccessResult(it.token) }
            .mapNetworkError { code ->
                when (code) {
                    // For example, status 409 gives DeviceAlreadyRegistered. A 500, or a failure
                    // that is not an HttpException (code null), falls to ServerError.
                    409 -> DeviceTokenResult.DeviceAlreadyRegistered
                    404 -> DeviceTokenResult.DeviceNotFound
                    422 -> DeviceTokenResult.DevicePasswordIncorrect
                    else -> DeviceTokenResult.ServerError
                }
            }

    override fun sendRequestToDeviceOwner(deviceId: String): Completable {
        // Only the device id is sent, to the deviceDeactivate call.
        return provisionApi.deviceDeactivate(deviceId)
    }

    override fun setRoomForDevice(param: SetDeviceRoomParam): Completable {
        // The param's fields are unpacked in the order location, room, endpoint.
        return provisionApi.setDeviceRoom(param.locationId, param.roomId, param.deviceEndpointId)
    }

    override fun sendRequestUpdateOta(endpointId: String): Completable = provisionApi.startOta(endpointId)

    override fun getEndpoints(deviceId: String): Single<List<EndPointResult>> = provisionApi.getEndPoint(deviceId)

    // Turns any error into a value built from the HTTP status code (null when it isn't an HTTP error)
    private fun <T> Single<T>.mapNetworkError(
        mapper: (Int?) -> T
    ): Single<T> {
        // The error is swallowed and replaced by a successful value, so subscribers downstream
        // never see the original exception.
        return onErrorResumeNext { e ->
            getSimpleTag()
            // The safe cast yields null for anything other than an HTTP error.
            val code = (e as? HttpException)?.code()
            Single.just(mapper(code))
        }
    }
}
