/*
 * Gson-mapped registration response holding an error string and a created flag.
 */
package com.quatetro.domain.models.auth

import com.google.gson.annotations.SerializedName

data class RegisterResult(
    @SerializedName("error")
    val error: String,
    @SerializedName("created")
    val created: Boolean
)
