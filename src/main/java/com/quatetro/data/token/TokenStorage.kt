/*
 * Declares two token stores side by side, a single current-user slot and entries keyed by user id,
 * with clearData inherited from DataCleanable.
 */
package com.quatetro.data.token

import com.quatetro.domain.contract.data.DataCleanable
import com.quatetro.domain.models.auth.Token

/**
 * Keeps a token per user id beside the token of the current user.
 */
interface TokenStorage : DataCleanable {

    val currentToken: Token?

    fun setCurrentToken(token: Token)

    fun removeCurrentToken()

    fun getToken(userId: String): Token?

    fun setToken(userId: String, token: Token)

    fun removeToken(userId: String)
}
