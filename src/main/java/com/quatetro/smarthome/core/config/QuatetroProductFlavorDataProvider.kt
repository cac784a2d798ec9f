package com.quatetro.smarthome.core.config

import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.common.Environments
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.BuildConfig
import javax.inject.Inject

class QuatetroProductFlavorDataProvider @Inject constructor() : ProductFlavorDataProvider {
    override val isRemoteLogEnabled: Boolean
        get() = BuildConfig.REMOTE_LOGS_ENABLED

    /**
     * Always production for this flavor, independent of the build configuration.
     */
    override val environment: String
        get() = Environments.PRODUCTION.envName

    /**
     * Rebuilt on every read. Entries that parseType cannot map are dropped, and duplicates
     * collapse into a single set element.
     */
    override val availableDevices: Set<DeviceType>
        get() = BuildConfig.AVAILABLE_DEVICES.mapNotNull { parseType(it) }.toSet()

    override val appVersion: String
        get() = "2.64.1"

    override val appVersionCode: Int
        get() = 281

    override val flavor: String
        get() = "quatetro"

    override val tenantId: String
        get() = "quatetro"

    override val isDebug: Boolean
        get() = false

}
