package com.quatetro.domain.util

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

/**
 * The setting (JVM system property) "quatetro.probe.host", when given, replaces every probe address
 * below, pointing the probes at that host (this machine in a run against the back-end stand-in).
 */
private val probeHost: String? = System.getProperty("quatetro.probe.host")

fun isNetworkAvailable(): Boolean {
    var result = false

    // Each later probe runs only if every earlier one failed, so the first success skips the rest.
    result = tryConnect { InetAddress.getByName(probeHost ?: "google.com").isReachable(1500) }

    result = tryOtherConnect(result) { InetAddress.getByName(probeHost ?: "1.1.1.1").isReachable(1500) }

    // Probes block the calling thread: up to 1500+1500+1000+1000 = 5000 ms, plus name lookup.
    result = tryOtherConnect(result) { Socket().use { it.connect(InetSocketAddress(probeHost ?: "1.1.1.1", 53), 1000); it.isConnected } }

    result = tryOtherConnect(result) { Socket().use { it.connect(InetSocketAddress(probeHost ?: "8.8.8.8", 53), 1000); it.isConnected } }

    return result
}

private inline fun tryConnect(block: () -> Boolean): Boolean =
        try {
            block()
        } catch (e: Exception) {
            println("tryConnect: $e")
            false
        }

/**
 * An exception counts as unreachable.
 */
private inline fun tryOtherConnect(isReachable: Boolean, block: () -> Boolean): Boolean =
        try {
            if (isReachable) {
                true
            } else {
                block()
            }
        } catch (e: Exception) {
            println("tryConnect: $e")
            false
        }
