/*
 * Nested push settings mapped by Gson: named entries hold pairs of field values and push values,
 * and both the top level and each named entry carry their own default string.
 */
package com.quatetro.domain.models.device

import com.google.gson.annotations.SerializedName

data class PushConfig(
    @SerializedName("byName")
    val byName: List<ByName>,
    @SerializedName("default")
    val default: String
) {
    data class ByName(
        @SerializedName("byValues")
        val byValues: List<ByValue>,
        @SerializedName("default")
        val default: String,
        @SerializedName("name")
        val name: String
    ) {
        /**
         * Pairs one field value with the push value given for it.
         */
        data class ByValue(
            @SerializedName("fieldValue")
            val fieldValue: String,
            @SerializedName("pushValue")
            val pushValue: String
        )
    }
}
