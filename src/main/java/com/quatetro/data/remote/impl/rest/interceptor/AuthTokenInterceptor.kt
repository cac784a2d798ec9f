/*
 * Adds the stored bearer access token to outgoing OkHttp requests. When a request that is not to
 * the auth server gets a 401, it refreshes the token with a form POST to the token endpoint and
 * sends the request again. A ReentrantLock lets only one thread run the refresh at a time. A
 * thread that finds the lock held waits until the refresh is done and then retries. If no refresh
 * token is stored or the refresh fails, the interceptor routes to logout and returns the original
 * 401 with its body restored.
 */
package com.quatetro.data.remote.impl.rest.interceptor

import com.google.gson.Gson
import com.quatetro.data.remote.impl.util.convertResponseToToken
import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.contract.token.TokenManager
import com.quatetro.domain.contract.util.LogoutRouter
import java.util.concurrent.locks.ReentrantLock
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthTokenInterceptor(
    private val tokenManager: TokenManager,
    private val apiEnvironmentProvider: ApiEnvironmentProvider,
    private val logoutRouter: LogoutRouter,
    private val gson: Gson
) : Interceptor {
    private val lock = ReentrantLock()

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = executeRequest(chain)

        // The check compares against the configured auth base URL. This keeps a 401 from the token
        // endpoint itself from starting another refresh.
        val isAuthRequest = response.request.url.toString().contains(apiEnvironmentProvider.provideAuthApiUrl())
        if (response.code == 401 && !isAuthRequest) {
            // The body is buffered before close so the 401 can still be rebuilt and returned if
            // the refresh fails, since a closed response body cannot be read.
            val bufferedBody = response.peekBody(Long.MAX_VALUE)
            response.close()
            if (tryRefreshToken(chain)) {
                // executeRequest reads the token manager again, so the retry carries whatever
                // token the refresh just saved.
                response = executeRequest(chain)
            } else {
                response = response.newBuilder().body(bufferedBody).build()
            }
        }

        return response
    }

    private fun tryRefreshToken(chain: Interceptor.Chain): Boolean {
        // tryLock does not block: the first thread runs the refresh, and every concurrent one
        // takes the else branch instead of starting its own refresh.
        if (lock.tryLock()) {
            try {
                val refreshToken = tokenManager.getCurrentUserToken()?.refreshToken

                // This is a second check, on the "/auth" substring of the original request URL
                // rather than on the auth base URL.
                if (chain.request().isAuthRequest()) {
                    return false
                }

                if (refreshToken.isNullOrEmpty()) {
                    logoutRouter.logout()
                    return false
                }

                // The refresh request goes through the rest of the chain, not through this
                // interceptor again, so it gets no Authorization header from here.
                val response = refreshToken(chain, refreshToken)
                if (response.isSuccessful) {
                    saveNewToken(response, tokenManager)
                } else {
                    logoutRouter.logout()
                }

                return response.isSuccessful
            } finally {
                lock.unlock()
            }
        } else {
            // Another thread is refreshing the token; wait until it is done
            lock.lock()
            lock.unlock()
            // The caller then retries with whatever token is stored once the other thread has
            // released the lock.
            return true
        }
    }

    private fun refreshToken(chain: Interceptor.Chain, token: String) =
        chain.proceed(createAuthRequestToRefreshToken(token))

    private fun saveNewToken(response: Response, tokenManager: TokenManager) {
        val responseBody = response.convertResponseToToken(gson)
        tokenManager.updateCurrentUserToken(responseBody)
    }

    private fun createAuthRequestToRefreshToken(token: String): Request {
        // The auth base URL with a fixed OpenID Connect token endpoint path appended.
        val authTokenURL = "${apiEnvironmentProvider.provideAuthApiUrl()}/auth/realms/aaa.kaa/protocol/openid-connect/token"

        return Request.Builder()
            .url(authTokenURL)
            .post(buildRefreshAuthTokenBody(token))
            .build()
    }

    /**
     * This is the form body of the OAuth2 refresh_token grant, with client id and secret taken
     * from the environment provider.
     */
    private fun buildRefreshAuthTokenBody(token: String): FormBody =
        FormBody.Builder().add("refresh_token", token)
            .add("grant_type", "refresh_token")
            .add("client_id", apiEnvironmentProvider.getClientId())
            .add("client_secret", apiEnvironmentProvider.getClientSecret())
            .build()


    private fun executeRequest(chain: Interceptor.Chain): Response =
        chain.proceed(requestWithFreshAccessToken(chain))

    private fun requestWithFreshAccessToken(chain: Interceptor.Chain): Request {
        val accessToken = tokenManager.getCurrentUserToken()?.accessToken
        // Requests whose URL contains "amazonaws.com" are sent unchanged with no Authorization
        // header, and so are all requests when no non-blank access token is stored.
        val isAWSProfileImageRequest = chain.request().url.toString().contains("amazonaws.com")

        return if (!accessToken.isNullOrBlank() && !isAWSProfileImageRequest) {
            chain.request().newBuilder()
                .addHeader("Authorization", formatAuthToken(accessToken))
                .build()
        } else {
            chain.request()
        }
    }

    private fun formatAuthToken(token: String) = "Bearer $token"
}
