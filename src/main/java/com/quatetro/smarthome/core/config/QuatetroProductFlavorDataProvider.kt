/*
 * Supplies this build's flavor settings to domain code through ProductFlavorDataProvider, reading
 * remote logging and the device list from BuildConfig and returning fixed values for environment,
 * version, flavor, tenant and debug.
 */
package com.quatetro.smarthome.core.config

import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.common.Environments
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.BuildConfig
import javax.inject.Inject

class QuatetroProductFlavorDataProvider @Inject constructor() : ProductFlavorDataProvider {
    override fun isRemoteLogEnabled(): Boolean =
        BuildConfig.REMOTE_LOGS_ENABLED

    override fun getEnvironment(): String =
        Environments.PRODUCTION.envName

    /**
     * Entries whose parseType returns null are dropped and duplicates collapse, so an empty or
     * fully unparseable list yields an empty set.
     */
    override fun getAvailableDevices(): Set<DeviceType> =
        BuildConfig.AVAILABLE_DEVICES.mapNotNull { it.parseType() }.toSet()

    override fun getAppVersion(): String =
        "2.64.1"

    override fun getAppVersionCode(): Int =
        281

    override fun getFlavor(): String =
        "quatetro"

    override fun getTenantId(): String =
        "quatetro"

    override fun isDebug(): Boolean =
        false

}
