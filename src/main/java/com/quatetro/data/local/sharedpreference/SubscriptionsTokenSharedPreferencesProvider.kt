/*
 * Stores a single token string under a fixed key with plain save and getString calls. Removing the
 * token overwrites it with an empty string.
 */
package com.quatetro.data.local.sharedpreference

import android.content.SharedPreferences

import com.quatetro.data.local.sharedpreference.base.AbsGsonBasedSharedPreferences
import com.quatetro.data.token.SubscriptionsTokenStorage

class SubscriptionsTokenSharedPreferencesProvider(sharedPreferences: SharedPreferences) :
        AbsGsonBasedSharedPreferences(sharedPreferences), SubscriptionsTokenStorage {

    companion object {
        private const val SUBSCRIPTIONS_TOKEN = "google_play_token"
    }

    override fun getToken(): String? = getString(SUBSCRIPTIONS_TOKEN)

    override fun setToken(token: String) = save(SUBSCRIPTIONS_TOKEN, token)

    /**
     * After this call, getToken may return an empty string rather than null.
     */
    override fun removeToken() = save(SUBSCRIPTIONS_TOKEN, "")
}
