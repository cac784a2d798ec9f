/*
 * Gson body pairing a setting name with a string value; valueType defaults to "camera" and
 * appVersionName to "quatetro_v1".
 */
package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

data class PostRecordSettingRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("valueType")
    val valueType: String = "camera",
    @SerializedName("appVersionName")
    val appVersionName: String = "quatetro_v1",
) {
    /**
     * CLOUD and SD suit name; DISABLE and ENABLE suit value, sent as strings.
     */
    companion object {
        const val DISABLE = "0"
        const val ENABLE = "1"

        const val CLOUD = "settingCloudRecording"
        const val SD = "settingLocalRecording"
    }
}
