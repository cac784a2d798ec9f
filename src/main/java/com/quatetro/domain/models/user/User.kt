/*
 * Holds basic user identity fields that Gson maps from the given JSON keys; every field is
 * nullable and defaults to null.
 */
package com.quatetro.domain.models.user

import com.google.gson.annotations.SerializedName

data class User(

    @SerializedName("uid")
    val UID: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("countryCode")
    val countryCode: String? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

)
