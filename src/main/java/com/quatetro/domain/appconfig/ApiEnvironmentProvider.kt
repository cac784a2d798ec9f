/*
 * Exposes the four endpoint URLs and the tenant and client credentials as plain strings.
 */
package com.quatetro.domain.appconfig

interface ApiEnvironmentProvider {
    fun provideApiUrl(): String
    fun provideAuthApiUrl(): String
    fun provideProvisionUrl(): String
    fun provideWebSocketUrl(): String

    fun getTenantId(): String
    fun getClientId(): String
    fun getClientSecret(): String
}
