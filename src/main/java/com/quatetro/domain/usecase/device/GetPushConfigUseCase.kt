/*
 * Reads a push configuration stored as a JSON string field, either on a device or on one of its
 * sensors when a sensor id is given. It parses that string into a PushConfig wrapped in
 * DataWrapper. Each device emission from the endpoint lookup is mapped to a new result, so device
 * updates produce new values.
 */
package com.quatetro.domain.usecase.device

import com.google.gson.reflect.TypeToken
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.device.PushConfig
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.util.JsonUtil

import io.reactivex.Observable

import javax.inject.Inject

class GetPushConfigUseCase @Inject constructor(
    private val getDevice: GetDeviceByEndpointIdUseCase
){
    fun execute(endpointId: String, sensorId: String?): Observable<DataWrapper<PushConfig?>> =
        getDevice.execute(endpointId).toObservable().map {
            // The let returns a non-null DataWrapper, so the run branch only runs when sensorId is
            // null. With a sensor id, a missing sensor, field or value yields DataWrapper(null),
            // and the device's own field is never used as a fallback.
            sensorId?.let { _ ->
                DataWrapper(
                    it.sensors
                        .firstOrNull { f -> f.id == sensorId }
                        ?.getField(Sensor.Field.PUSH_CONFIG)
                        ?.value?.let { s ->
                            try {
                                JsonUtil.fromJson<PushConfig>(s, object : TypeToken<PushConfig>() {}.type)
                            } catch (e: Exception) {
                                null
                            }
                        }
                )
            } ?: run {
                DataWrapper(
                    it.getField(Device.Field.PUSH_CONFIG)
                        ?.value?.let { s ->
                            try {
                                JsonUtil.fromJson<PushConfig>(s, object : TypeToken<PushConfig>() {}.type)
                            } catch (e: Exception) {
                                null
                            }
                        }
                )
            }
        }
}
