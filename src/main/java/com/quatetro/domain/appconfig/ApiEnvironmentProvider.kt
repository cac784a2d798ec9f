package com.quatetro.domain.appconfig

/**
 * Tenant and client credentials return nullable strings; callers must handle absence.
 */
interface ApiEnvironmentProvider {
    fun provideApiUrl(): String
    fun provideAuthApiUrl(): String
    fun provideProvisionUrl(): String
    fun provideWebSocketUrl(): String

    fun getTenantId(): String?
    fun getClientId(): String?
    fun getClientSecret(): String?
}
