/*
 * Substring checks that decide routing and auth handling; they match anywhere in the full URL
 * string, including host and query.
 */
package com.quatetro.data.remote.impl.rest.interceptor

import okhttp3.Request

internal fun Request.isAuthRequest(): Boolean {
    return url.toString().contains("/auth")
}

internal fun Request.isApiRequest(): Boolean {
    return url.toString().contains("/apif")
}
