/*
 * Gson model of an image upload response carrying the stored path.
 */
package com.quatetro.domain.models.files

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadImageResult(
    @SerializedName("path")
    @Expose
    val path: String
)
