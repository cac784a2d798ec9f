package com.quatetro.smarthome.core.config

import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.Environments

/**
 * Every call re-reads the stored environment name. A switch in settings takes effect on the next
 * call without recreating this provider.
 */
class ApiEnvironmentCustomProviderImp(
    private val settingsRepository: DataSource.SettingSection
) : ApiEnvironmentProvider {

    /**
     * valueOf throws IllegalArgumentException when the stored name matches no Environments
     * constant.
     */
    override fun provideWebSocketUrl(): String =
        Environments.valueOf(settingsRepository.currentEnvironmentName).envWebSockets

    override fun provideAuthApiUrl(): String =
        Environments.valueOf(settingsRepository.currentEnvironmentName).envAuth

    override fun provideProvisionUrl(): String =
        Environments.valueOf(settingsRepository.currentEnvironmentName).envMqtt

    override fun provideApiUrl(): String =
        Environments.valueOf(settingsRepository.currentEnvironmentName).envPlatform

    override fun getClientId(): String =
        Environments.valueOf(settingsRepository.currentEnvironmentName).envClientId

    override fun getClientSecret(): String =
        Environments.valueOf(settingsRepository.currentEnvironmentName).envClientSecret

    override fun getTenantId(): String =
        Environments.valueOf(settingsRepository.currentEnvironmentName).tenantId
}
