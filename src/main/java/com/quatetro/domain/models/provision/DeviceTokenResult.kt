/*
 * Models each outcome of a device token request; only the success case carries data, the token
 * string, and the other outcomes are singletons.
 */
package com.quatetro.domain.models.provision

/**
 * Result of requesting a device token.
 */
sealed class DeviceTokenResult {
    data class DeviceTokenSuccessResult(val token: String) : DeviceTokenResult()
    object ServerError : DeviceTokenResult()
    object DeviceAlreadyRegistered : DeviceTokenResult()
    object DeviceNotFound : DeviceTokenResult()
    object DevicePasswordIncorrect : DeviceTokenResult()
}
