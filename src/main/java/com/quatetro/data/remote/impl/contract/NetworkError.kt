/*
 * Holds one network error message string, for rejected user credentials.
 */
package com.quatetro.data.remote.impl.contract

internal const val INVALID_CREDENTIALS = "Invalid user credentials"
