/*
 * Resolves every endpoint and credential from the Environments constant whose name the settings
 * source currently reports. The lookup is repeated on each call, so a changed selection takes
 * effect at once.
 */
package com.quatetro.smarthome.core.config

import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.Environments

class ApiEnvironmentCustomProviderImp(
    private val settingsRepository: DataSource.SettingSection
) : ApiEnvironmentProvider {

    /**
     * Environments.valueOf throws IllegalArgumentException if the stored name matches no constant,
     * and the same holds for every getter below.
     */
    override fun provideWebSocketUrl(): String =
        Environments.valueOf(settingsRepository.getCurrentEnvironmentName()).envWebSockets

    override fun provideAuthApiUrl(): String =
        Environments.valueOf(settingsRepository.getCurrentEnvironmentName()).envAuth

    /**
     * The provisioning URL is taken from the constant's envMqtt value.
     */
    override fun provideProvisionUrl(): String =
        Environments.valueOf(settingsRepository.getCurrentEnvironmentName()).envMqtt

    override fun provideApiUrl(): String =
        Environments.valueOf(settingsRepository.getCurrentEnvironmentName()).envPlatform

    override fun getClientId(): String =
        Environments.valueOf(settingsRepository.getCurrentEnvironmentName()).envClientId

    override fun getClientSecret(): String =
        Environments.valueOf(settingsRepository.getCurrentEnvironmentName()).envClientSecret

    override fun getTenantId(): String =
        Environments.valueOf(settingsRepository.getCurrentEnvironmentName()).tenantId
}
