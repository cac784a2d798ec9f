/*
 * Registers a new user in a fixed order. It first loads the time-zone list for the request's
 * language and picks the zone whose id matches the given id. It fills in a generated nickname when
 * the request has none, then sends the request and zone to the auth source. When the result
 * reports the account as created, it caches the login, password and save-to-local flag in the
 * session. An error from either the list load or the registration ends the Single, and nothing is
 * cached.
 */
package com.quatetro.domain.usecase.auth

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.auth.LoginData
import com.quatetro.domain.models.auth.RegisterRequest
import com.quatetro.domain.models.auth.RegisterResult
import com.quatetro.domain.models.extra.TimeZoneDto
import io.reactivex.Single
import javax.inject.Inject

class RegisterUseCase @Inject constructor(
    private val authSection: DataSource.AuthSection,
    private val timeZoneSection: DataSource.TimeZoneSection,
    private val generateUserNameUseCase: GenerateUsernameUseCase
) {

    fun execute(param: Param): Single<RegisterResult> =
        timeZoneSection.getTimezoneList(param.request.language)
            .flatMap {
                authSection.register(
                    prepareRequest(param.request),
                    getCurrentTimeZone(param.timeZoneId, it)
                )
            }
            .doOnSuccess {
                saveUserCredentialsToSessionCache(it, param)
            }

    private fun saveUserCredentialsToSessionCache(
        result: RegisterResult,
        param: Param
    ) {
        // Results with created set to false leave the session cache untouched.
        if (result.created) {
            authSection.saveUserCredentialsInSessionCache(
                LoginData(
                    param.request.login,
                    param.request.password,
                    param.saveToLocal
                )
            )
        }
    }

    /**
     * Generate NickName for new user profile if needed
     */
    private fun prepareRequest(request: RegisterRequest): RegisterRequest =
        if (request.nickname.isBlank())
            /**
             * A nickname made only of whitespace counts as blank and is replaced as well.
             */
            request.copy(nickname = generateUserNameUseCase.execute())
        else request

    /**
     * locale receives Param.timeZoneId and is compared with each TimeZoneDto id; when ids repeat,
     * the first match wins.
     */
    private fun getCurrentTimeZone(locale: String, timeZones: List<TimeZoneDto>): TimeZoneDto? =
        timeZones.firstOrNull {
            it.id == locale
        }

    /**
     * Inputs for one registration: the request, the id used to pick a time zone, and whether
     * credentials should be kept locally.
     */
    data class Param(
        val request: RegisterRequest,
        val timeZoneId: String,
        val saveToLocal: Boolean
    )
}
