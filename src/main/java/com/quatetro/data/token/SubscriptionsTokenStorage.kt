/*
 * A single slot for one pending purchase token, read as null when nothing is held.
 */
package com.quatetro.data.token

/**
 * Keeps the purchase token of the store subscription until the server has validated it.
 */
interface SubscriptionsTokenStorage {

    fun getToken(): String?

    fun setToken(token: String)

    fun removeToken()
}
