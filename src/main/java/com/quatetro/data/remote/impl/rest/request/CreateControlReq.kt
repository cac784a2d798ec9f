/*
 * Request body that creates a remote control from required brand, category, endpoint and remote
 * index strings.
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

/**
 * The name property is serialized under the JSON key remoteName.
 */
data class CreateControlReq(
    @SerializedName("brandId")
    val brandId: String,
    @SerializedName("categoryId")
    val categoryId: String,
    @SerializedName("endpointId")
    val endpointId: String,
    @SerializedName("remoteIndex")
    val remoteIndex: String,
    @SerializedName("remoteName")
    val name: String,
)
