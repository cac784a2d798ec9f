/*
 * Exposes endpoints and the client secret from the ApiEnvironment that the supplied lambda
 * returns, calling it again on every request. A caller holding this provider therefore sees
 * whatever environment the lambda yields at that moment, while the tenant id comes from the flavor
 * data provider.
 */
package com.quatetro.smarthome.core.config

import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.models.extra.ApiEnvironment

class ApiEnvironmentProviderImpl(
    private val provider: () -> ApiEnvironment,
    private val productFlavorDataProvider: ProductFlavorDataProvider
) : ApiEnvironmentProvider {

    override fun provideWebSocketUrl(): String = provider().webSocketBaseUrl

    override fun provideAuthApiUrl(): String = provider().authBaseApiUrl

    override fun provideProvisionUrl(): String = provider().cloudBaseApiUrl

    override fun provideApiUrl(): String = provider().userDataBaseApiUrl

    override fun getClientSecret(): String = provider().apiSecret

    override fun getTenantId(): String = productFlavorDataProvider.getTenantId()

    override fun getClientId(): String = "YOUR_CLIENT_ID"
}
