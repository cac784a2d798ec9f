/*
 * Wraps a response's candidates array; list is nullable, so callers must handle it missing.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class IceCandidateResponse(
    @SerializedName("candidates")
    val list: List<IceCandidateApi>?,
)
