/*
 * Holds a named preset with an optional image path and integer x and y, each under its same-named
 * JSON key.
 */
package com.quatetro.domain.models.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Preset(
    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("imagePath")
    val imagePath: String?,

    @Expose
    @SerializedName("x")
    val x: Int,

    @Expose
    @SerializedName("y")
    val y: Int,
)
