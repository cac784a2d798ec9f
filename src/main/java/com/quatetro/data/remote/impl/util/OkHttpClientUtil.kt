/*
 * Extension helpers for an OkHttpClient.Builder: init sets 20-second read, write and connect
 * timeouts, then adds the given application interceptors in argument order, and
 * addNetworkInterceptorByPredicate adds a network interceptor only when its flag holds.
 */
package com.quatetro.data.remote.impl.util

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

internal fun OkHttpClient.Builder.init(vararg interceptors: Interceptor): OkHttpClient.Builder =
    addInterceptors(
        this.readTimeout(
            timeout = 20,
            unit = TimeUnit.SECONDS
        ).writeTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS), *interceptors
    )

private fun addInterceptors(
    builder: OkHttpClient.Builder,
    vararg interceptors: Interceptor
): OkHttpClient.Builder {
    interceptors.forEach { builder.addInterceptor(it) }
    return builder
}

internal fun OkHttpClient.Builder.addNetworkInterceptorByPredicate(
    predicate: Boolean,
    interceptor: () -> Interceptor
): OkHttpClient.Builder {
    if (predicate) {
        // The factory runs only when predicate is true, so a disabled interceptor is never built.
        this.addNetworkInterceptor(interceptor.invoke())
    }
    return this
}
