/*
 * Points requests at the configured base URL. URLs containing "/auth" go to the auth base and URLs
 * containing "/apif" go to the API base. Only scheme, host and port are swapped, so path and query
 * are kept, and a tenantId header is added. The auth check runs first, so a URL matching both goes
 * to the auth base. Other requests pass through unchanged.
 */
package com.quatetro.data.remote.impl.rest.interceptor

import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class BaseApiUrlInterceptor(
    private val apiEnvironmentProvider: ApiEnvironmentProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val defaultRequest = chain.request()
        return when {
            defaultRequest.isAuthRequest() -> useAuthBaseUrl(chain)
            defaultRequest.isApiRequest() -> useApiBaseUrl(chain)
            else -> chain.proceed(defaultRequest)
        }
    }

    private fun useAuthBaseUrl(chain: Interceptor.Chain): Response {
        return applyBaseUrl(chain, apiEnvironmentProvider.provideAuthApiUrl(), apiEnvironmentProvider.getTenantId())
    }

    private fun useApiBaseUrl(chain: Interceptor.Chain): Response {
        return applyBaseUrl(chain, apiEnvironmentProvider.provideApiUrl(), apiEnvironmentProvider.getTenantId())
    }

    private fun applyBaseUrl(chain: Interceptor.Chain, urlStr: String, tenantId: String): Response {
        // The !! throws a NullPointerException if the configured base URL cannot be parsed. Any
        // path in the base URL is ignored, because only scheme, host and port are copied.
        val url = urlStr.toHttpUrlOrNull()!!
        val newUrl = chain.request().url.newBuilder()
            .host(url.host)
            .scheme(url.scheme)
            .port(url.port)
            .build()
        val request = chain.request().newBuilder()
            .addHeader("tenantId", tenantId)
            .url(newUrl)
            .build()
        return chain.proceed(request)
    }
}
