/*
 * Holds the default network timeout: 20 seconds, as a Long.
 */
package com.quatetro.data.remote.impl.contract

internal const val DEFAULT_TIMEOUT_SECONDS = 20L
