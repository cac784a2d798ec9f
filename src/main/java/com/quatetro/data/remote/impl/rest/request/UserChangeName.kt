/*
 * Request body that sends the new user name under the JSON key "nickname".
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserChangeName(
    @Expose
    @SerializedName("nickname")
    val userName: String
)
