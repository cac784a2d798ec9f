/*
 * Bundles login credentials with a flag for whether to save them locally.
 */
package com.quatetro.domain.models.auth

data class LoginData(
    val login: String,
    val password: CharSequence,
    val saveToLocalOption: Boolean
)
