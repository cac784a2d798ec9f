/*
 * Password change body with the old and new passwords; email is optional and defaults to null.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class UserChangePassword(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("oldPassword")
    val oldPassword: String,
    @SerializedName("password")
    val password: String
)
