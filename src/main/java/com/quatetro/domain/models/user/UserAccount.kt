/*
 * Bundles an account's email, counts and access and refresh tokens; isChecked defaults to false.
 */
package com.quatetro.domain.models.user

data class UserAccount(
    val email: String,
    val locationsCount: Int,
    val devicesCount: Int,
    val notificationsCount: Int,
    val token: String,
    val refreshToken: String,
    val isChecked: Boolean = false

)
