/*
 * Holds the authorization client id and the password and username length bounds.
 */
package com.quatetro.domain.appconfig

object Auth {
    const val AUTHZ_CLIENT_ID = "quatetro-app"
    const val MIN_PASSWORD_LENGTH = 8
    const val MAX_USERNAME_LENGTH = 20
}
