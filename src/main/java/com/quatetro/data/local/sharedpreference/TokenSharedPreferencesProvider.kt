/*
 * Stores Token objects as JSON, with one entry per user and one separate current token under its
 * own key. Reads use getStringDecrypt and turn a null or empty stored string into a null Token.
 * Writes and removals go through the base JSON helpers. Setting the current token never touches
 * any per-user entry, and the reverse also holds.
 */
package com.quatetro.data.local.sharedpreference

import android.content.SharedPreferences

import com.google.gson.reflect.TypeToken
import com.quatetro.data.local.sharedpreference.base.AbsGsonBasedSharedPreferences
import com.quatetro.data.token.TokenStorage
import com.quatetro.domain.models.auth.Token
import com.quatetro.domain.util.JsonUtil

class TokenSharedPreferencesProvider(sharedPreferences: SharedPreferences) :
        AbsGsonBasedSharedPreferences(sharedPreferences), TokenStorage {

    companion object {
        private const val CURRENT_TOKEN = "specialExtraData"
        private const val TOKEN_PATTERN_KEY = "extraData_%s"
        /**
         * The key is built from the user id, so userId "42" gives "extraData_42".
         */
        private fun getTokenKey(userId: String): String {
            return String.format(TOKEN_PATTERN_KEY, userId)
        }
    }

    override fun getToken(userId: String): Token? {
        val token = getStringDecrypt(key = getTokenKey(userId))
        // A missing or empty stored value returns null without parsing.
        return if (token.isNullOrEmpty().not()) JsonUtil.fromJson<Token>(
                token!!,
                object : TypeToken<Token>() {}.type
        )
        else null
    }

    override fun setToken(userId: String, token: Token) {
        saveObjectAsJson(getTokenKey(userId), token)
    }

    override fun removeToken(userId: String) {
        // The stored null reads back as a null Token only if the base class writes it as null or
        // empty.
        saveNullableObjectAsJson(getTokenKey(userId), null)
    }

    override fun setCurrentToken(token: Token) {
        saveObjectAsJson(CURRENT_TOKEN, token)
    }

    override val currentToken: Token?
        get() {
            val token = getStringDecrypt(key = CURRENT_TOKEN)
            return if (token.isNullOrEmpty().not()) JsonUtil.fromJson<Token>(
                    token!!,
                    object : TypeToken<Token>() {}.type
            )
            else null
        }

    override fun removeCurrentToken() = saveNullableObjectAsJson(CURRENT_TOKEN, null)
}
