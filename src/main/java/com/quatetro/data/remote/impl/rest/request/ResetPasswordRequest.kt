/*
 * Gson body carrying only the email address, serialized as "email".
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest (@SerializedName("email") val email: String)
