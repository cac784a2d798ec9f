/*
 * Groups the Wi-Fi provisioning failures as nested Throwable classes, each with a fixed or built
 * message.
 */
package com.quatetro.domain.contract.wifi

/**
 * The nested classes extend Throwable and not ProvisionException, so a check with is
 * ProvisionException never matches them; match each nested type instead.
 */
sealed class ProvisionException {
    class NetworkNotConnectedException : Throwable("Network was not connected")
    class WifiNotAvailableException : Throwable("Wifi was turned off")
    class NetworkNotFoundException : Throwable("Network wasn't found")
    class UserCancelConnectionException : Throwable("Network wasn't found")
    class NetworkNotAvailableException : Throwable("Can't configure or connect to network or Network id < 0")
    /**
     * Throwable(cause) makes the message the cause's toString(), so the device error is kept as
     * both cause and text.
     */
    class RequestToDeviceFailedException(error: Throwable) : Throwable(error)
    /**
     * For expected Home and actual Guest, the message ends with Expected: Home Actual: Guest.
     */
    class ConnectToWrongNetworkException(expected: String, actual: String) : Throwable("Phone was connected to wrong Network: Expected: $expected Actual: $actual")
    class NoInternetConnectionException : Throwable("Current network has no internet connection")
    class LocationPermissionNotGrantedException : Throwable("Location permission not granted")
    // The password is kept out of the message so it doesn't end up in logs or crash reports.
    class FailedToConnectToNetworkException(ssid: String, password: String, e: Throwable) : Throwable("Failed connect to $ssid", e)
}
