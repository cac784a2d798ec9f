/*
 * Wraps one email address as a Gson body under the key "email".
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class RegisterStatusRequest(
  @SerializedName("email")
  val email: String
)
