/*
 * Sends a device config or a router config to a given IP, yielding a Single string.
 */
package com.quatetro.domain.contract.wifi

import io.reactivex.Single

interface LocalDeviceRepository {

    fun sendDataToDevice(ip: String, body: DeviceConfig): Single<String>

    fun sendDataToDevice(ip: String, body: IoTRouterConfig): Single<String>

}
