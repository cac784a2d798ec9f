/*
 * Groups the server base URLs, the API secret and the STUN server that one environment uses.
 */
package com.quatetro.domain.models.extra

data class ApiEnvironment(
    val webSocketBaseUrl: String,
    val authBaseApiUrl: String,
    val cloudBaseApiUrl: String,
    val userDataBaseApiUrl: String,
    val apiSecret: String,
    val stun: Stun,
)
