/*
 * Implements the auth data source. Login, registration, password reset, registration status checks
 * and confirmation resends go through AuthApi, while token refresh posts a form with a separate
 * OkHttpClient and parses the reply with Gson. A successful login stores its token in
 * TokenManager, which isAuthorized reads back. Credentials for the session live only in an
 * in-memory field of this instance. A pending subscriptions token is read from
 * SubscriptionsTokenStorage, sent, and then cleared.
 */
package com.quatetro.data.datasource.sections.auth

import com.google.gson.Gson
import com.quatetro.data.remote.impl.rest.api.AuthApi
import com.quatetro.data.remote.impl.rest.request.RegisterStatusRequest
import com.quatetro.data.remote.impl.rest.request.ResetPasswordRequest
import com.quatetro.data.remote.impl.rest.request.SendSubscriptionsTokenRequest
import com.quatetro.data.remote.impl.util.convertResponseToToken
import com.quatetro.data.token.SubscriptionsTokenStorage
import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.token.TokenManager
import com.quatetro.domain.models.auth.LoginData
import com.quatetro.domain.models.auth.RegisterRequest
import com.quatetro.domain.models.auth.RegisterResult
import com.quatetro.domain.models.auth.RegisterStatus
import com.quatetro.domain.models.auth.Token
import com.quatetro.domain.models.extra.TimeZoneDto
import com.quatetro.domain.util.JsonUtil
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

class AuthRepository(
    private val authApi: AuthApi,
    private val apiEnvironment: ApiEnvironmentProvider,
    private val tokenManager: TokenManager,
    private val subscriptionTokenStorage: SubscriptionsTokenStorage,
    private val rawOkHttpClient: OkHttpClient,
    private val gson: Gson,
) : DataSource.AuthSection {

    /**
     * Held only in memory for this instance. It is null until saveUserCredentialsInSessionCache is
     * called and is overwritten on each call.
     */
    private var loginData: LoginData? = null

    override fun isAuthorized(): Boolean {
        val currentToken = tokenManager.getCurrentUserToken()
        // Authorization depends only on whether TokenManager has a current token; its expiry is
        // not checked here.
        return currentToken != null
    }

    /**
     * The password is converted to String only when passed to the API, and the call uses grant
     * type "password" with the client id and secret from the environment.
     */
    override fun login(login: String, password: CharSequence): Single<Token> =
        authApi.login(
            login,
            password.toString(),
            grantType = GRANT_TYPE,
            client_id = apiEnvironment.getClientId(),
            client_secret = apiEnvironment.getClientSecret(),
        )
            .doOnSuccess { token ->
                tokenManager.apply {
                    // The token is first saved under the login name and then made current, so
                    // isAuthorized turns true only after a successful emission; an error leaves
                    // TokenManager untouched.
                    addToken(login, token)
                    setCurrentUserToken(token)
                }
            }

    override fun register(
        request: RegisterRequest,
        timeZoneDto: TimeZoneDto?,
    ): Single<RegisterResult> {
        // When a time zone is given, metadata becomes a JSON object {"timeZone": ...}, replacing any
        // metadata already set on the request.
        val requestWithTimeZone = if (timeZoneDto != null) {
            request.copy(
                metadata = JsonUtil.toJson(
                    mapOf(
                        "timeZone" to timeZoneDto
                    )
                )
            )
        } else {
            request
        }
        return authApi.register(requestWithTimeZone)
    }

    override fun resetPassword(email: String) = authApi.resetPassword(
        resetPasswordRequest = ResetPasswordRequest(email)
    )

    override fun getRegisterStatus(email: String): Single<RegisterStatus> =
        authApi.getRegisterStatus(RegisterStatusRequest(email = email))

    override fun resendConfirm(email: String): Completable =
        authApi.resendConfirm(RegisterStatusRequest(email = email))

    override fun saveUserCredentialsInSessionCache(loginData: LoginData) {
        this.loginData = loginData
    }

    override fun getUserCredentialsSessionCache(): LoginData? =
        loginData

    /**
     * Используется для обновления токена по refresh token.
     */
    override fun refreshToken(refreshToken: String): Single<Token> {
        // The request is built as soon as refreshToken is called, but the network call runs only
        // on subscription.
        val request = createAuthRequestToRefreshToken(refreshToken)
        return Single.fromCallable {
            // execute() blocks, so the call runs on whatever scheduler the subscriber uses; an
            // IOException thrown here becomes the error of the Single.
            val response = rawOkHttpClient.newCall(request).execute()
            response
        }
            .flatMap { response ->
                if (response.isSuccessful) {
                    Single.just(response.convertResponseToToken(gson))
                } else {
                    // Any non-2xx status, for example 400 or 401, becomes an IllegalStateException
                    // with no message, and the response body is not read.
                    Single.error(IllegalStateException())
                }
            }
    }

    override fun sendSubscriptionsToken(): Completable {
        val tokenToSend = subscriptionTokenStorage.getToken()
        // A null or blank token means nothing is pending, so the method completes without a
        // request.
        return if (tokenToSend.isNullOrBlank()) {
            Completable.complete()
        } else {
            val request = SendSubscriptionsTokenRequest(
                token = tokenToSend,
            )
            return authApi.sendSubscriptionsToken(request)
                .andThen { observer ->
                    subscriptionTokenStorage.setToken("")
                    observer.onComplete()
                }
        }
    }

    /**
     * Builds a form-encoded body with grant type "refresh_token" and the same client credentials
     * as login, posted to a path appended to the auth API base URL.
     */
    private fun createAuthRequestToRefreshToken(token: String): Request {
        val body = FormBody.Builder()
            .add("refresh_token", token)
            .add("grant_type", "refresh_token")
            .add("client_id", apiEnvironment.getClientId())
            .add("client_secret", apiEnvironment.getClientSecret())
            .build()

        return Request.Builder()
            .url("${apiEnvironment.provideAuthApiUrl()}/auth/realms/aaa.kaa/protocol/openid-connect/token")
            .post(body)
            .build()
    }

    companion object {
        private const val GRANT_TYPE = "password"
    }
}
