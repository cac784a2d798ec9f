package com.quatetro.domain.contract.token

import com.quatetro.domain.contract.data.DataCleanable
import com.quatetro.domain.models.auth.Token

/**
 * Keeps tokens per email plus a separate current-user token, which is null while no user is
 * logged in.
 */
interface TokenManager : DataCleanable {

    fun getCurrentUserToken(): Token?

    fun addToken(email: String, token: Token)

    fun updateToken(email: String, token: Token)

    fun deleteToken(email: String)

    fun getToken(email: String): Token

    fun setCurrentUserToken(token: Token)

    fun updateCurrentUserToken(token: Token)

    fun deleteCurrentUserToken()

}
