package com.quatetro.smarthome.utils

import com.quatetro.domain.models.extra.ApiEnvironment
import com.quatetro.domain.models.extra.UrlsBunch

/**
 * serverUrl is mapped to previewUrl. apiSecret comes from the caller, not from the bunch.
 */
fun UrlsBunch.extractApiEnvironment(apiSecret: String) = ApiEnvironment(
    wsUrl = this.webSocketUrl,
    authUrl = this.authUrl,
    cloudUrl = this.cloudUrl,
    previewUrl = this.serverUrl,
    apiSecret = apiSecret,
    stunUri = this.stun
)
