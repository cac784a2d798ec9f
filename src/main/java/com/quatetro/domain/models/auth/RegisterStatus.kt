/*
 * Wraps a registration status string; the companion constants name the expected values, but status
 * is a plain String, so Gson accepts any value.
 */
package com.quatetro.domain.models.auth

import com.google.gson.annotations.SerializedName

data class RegisterStatus(
    @SerializedName("status")
    val status: String
) {
    companion object {
        const val EXISTS = "EXISTS"
        const val NOT_EXISTS = "NOT_EXISTS"
        const val NEED_CONFIRM = "NEED_CONFIRM"
    }
}
