/*
 * Adapts the domain's TokenManager onto TokenStorage by passing each call straight through, with
 * no state of its own. The email given here is what the storage receives as its user id.
 */
package com.quatetro.data.token

import com.quatetro.domain.contract.token.TokenManager
import com.quatetro.domain.models.auth.Token
import javax.inject.Inject

/**
 * Tokens are kept per email in the token storage; the current user's token is kept apart.
 */
class TokenManagerImpl @Inject constructor(
    private val tokenStorage: TokenStorage
) : TokenManager {

    override fun getCurrentUserToken(): Token? = tokenStorage.currentToken

    override fun addToken(email: String, token: Token) = tokenStorage.setToken(email, token)

    /**
     * Performs the same write as addToken, so adding to an email that already has a token replaces
     * it.
     */
    override fun updateToken(email: String, token: Token) = tokenStorage.setToken(email, token)

    override fun deleteToken(email: String) = tokenStorage.removeToken(email)

    /**
     * The !! makes an email with no stored token throw a NullPointerException instead of returning
     * null.
     */
    override fun getToken(email: String): Token = tokenStorage.getToken(email)!!

    override fun setCurrentUserToken(token: Token) = tokenStorage.setCurrentToken(token)

    override fun updateCurrentUserToken(token: Token) = tokenStorage.setCurrentToken(token)

    override fun deleteCurrentUserToken() = tokenStorage.removeCurrentToken()

    override fun clearData() = tokenStorage.clearData()
}
