/*
 * Supplies build flavor details: the version name and code, tenant, environment, remote logging
 * and debug flags, and the set of device types the build offers.
 */
package com.quatetro.domain.appconfig

import com.quatetro.domain.contract.device.DeviceType

interface ProductFlavorDataProvider {
    fun getFlavor(): String
    fun getAppVersion(): String
    fun getAppVersionCode(): Int
    fun getTenantId(): String
    fun getEnvironment(): String
    fun isRemoteLogEnabled(): Boolean
    fun isDebug(): Boolean
    fun getAvailableDevices(): Set<DeviceType>
}
