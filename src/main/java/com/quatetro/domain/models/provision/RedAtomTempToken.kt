/*
 * Holds a temporary token together with its region and secret.
 */
package com.quatetro.domain.models.provision

data class RedAtomTempToken(
    val region: String,
    val secret: String,
    val token: String
)
