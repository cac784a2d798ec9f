/*
 * Gson fills this from the JSON keys link and reasonPhrase, and only reasonPhrase is declared
 * nullable.
 */
package com.quatetro.domain.models.camera

import com.google.gson.annotations.SerializedName

data class FileLink(
    @SerializedName("link") val link: String,
    @SerializedName("reasonPhrase") val reasonPhrase: String?,
)
