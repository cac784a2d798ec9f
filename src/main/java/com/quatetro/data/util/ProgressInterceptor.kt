/*
 * Wraps every response that has a body in a ProgressResponseBody so that reading the body can
 * report progress; responses without a body pass through unchanged.
 */
package com.quatetro.data.util

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        return if (originalResponse.body != null) {
            originalResponse
                    .newBuilder()
                    .body(ProgressResponseBody(originalResponse.body!!))
                    .build()
        } else {
            originalResponse
        }
    }
}
