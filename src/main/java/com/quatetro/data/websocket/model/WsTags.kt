/*
 * Gson maps a websocket JSON object onto this class by the key in each SerializedName annotation.
 * Every property is nullable. Counts and file sizes arrive as strings, and a Boolean success flag
 * sits beside the string succeed count.
 */
package com.quatetro.data.websocket.model

import com.google.gson.annotations.SerializedName

/**
 * Four string fields default to an empty string and the rest default to null. The imageUri
 * property reads the JSON key imageUrl, so renaming one side silently drops that value.
 */
data class WsTags(

  @SerializedName("total")
  val total: String? = "",

  @SerializedName("succeed")
  val succeed: String? = "",

  @SerializedName("success")
  val success: Boolean? = null,

  @SerializedName("softwareVersion")
  val softwareVersion: String? = "",

  @SerializedName("scenarioId")
  val scenarioId: String? = null,


  @SerializedName("scenarioVersion")
  val scenarioVersion: String? = null,


  @SerializedName("scenarioName")
  val scenarioName: String? = null,

  @SerializedName("scenarioImageUri")
  val scenarioImageUri: String? = null,

  @SerializedName("imageUrl")
  val imageUri: String? = null,

  @SerializedName("fileId")
  val fileId: String? = null,

  @SerializedName("fileName")
  val fileName: String? = null,

  @SerializedName("contentType")
  val contentType: String? = null,

  @SerializedName("storage")
  val storage: String? = null,

  @SerializedName("fileSizeBytes")
  val fileSizeBytes: String? = null,

  @SerializedName("createdDate")
  val createdDate: String? = null,

  @SerializedName("preview")
  val preview: String? = null
)
