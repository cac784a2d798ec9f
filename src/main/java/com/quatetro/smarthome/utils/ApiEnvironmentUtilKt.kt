package com.quatetro.smarthome.utils

import com.quatetro.domain.models.extra.ApiEnvironment
import com.quatetro.domain.models.extra.UrlsBunch

/**
 * serverUrl is mapped to userDataBaseApiUrl. apiSecret comes from the caller, not from the bunch.
 */
fun UrlsBunch.extractApiEnvironment(apiSecret: String) = ApiEnvironment(
    webSocketBaseUrl = this.webSocketUrl,
    authBaseApiUrl = this.authUrl,
    cloudBaseApiUrl = this.cloudUrl,
    userDataBaseApiUrl = this.serverUrl,
    apiSecret = apiSecret,
    stun = this.stun
)
