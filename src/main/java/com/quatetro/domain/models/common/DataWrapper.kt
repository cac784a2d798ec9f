/*
 * Carries a nullable value and an optional error; empty() leaves both null, error() sets only the
 * error.
 */
package com.quatetro.domain.models.common

data class DataWrapper<T>(val data: T?, val error: Throwable? = null) {

    companion object {
        fun <T> empty(): DataWrapper<T> {
            return DataWrapper(null)
        }

        fun <T> error(error: Throwable): DataWrapper<T> {
            return DataWrapper(null, error)
        }
    }
}
