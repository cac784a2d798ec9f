/*
 * Adds OkHttpClient helpers that build a plain GET request and execute it synchronously, so the
 * calling thread blocks until the response arrives.
 */
@file:JvmName("ProgressInterceptorKt")

package com.quatetro.data.util

import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

fun OkHttpClient.createRequest(url: String): Response {
    return newCall(Request.Builder()
            .url(url)
            .build()
    ).execute()
}

/**
 * The URL is the provided API base URL, a fixed file path, then endpointId and fileId, joined as
 * raw strings with no escaping.
 */
fun OkHttpClient.createRequest(endpointId: String, fileId: String, apiEnvironmentProvider: ApiEnvironmentProvider): Response {
    return newCall(Request.Builder()
            .url(apiEnvironmentProvider.provideApiUrl() + "/apif/api/v1/file/" + endpointId + "/files/" + fileId)
            .build()
    ).execute()
}
