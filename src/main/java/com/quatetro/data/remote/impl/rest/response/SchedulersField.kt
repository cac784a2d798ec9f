/*
 * Gson reads a schedule block with capitalized JSON keys into this: an active flag, a creation
 * timestamp as a Long, and a list of rules.
 */
package com.quatetro.data.remote.impl.rest.response

import com.google.gson.annotations.SerializedName

data class SchedulersField(
    @SerializedName("Rules")
    val rules: List<Rule>,
    @SerializedName("Active")
    val active: Boolean,
    @SerializedName("CreateDate")
    val createDate: Long,
) {

    /**
     * Each rule pairs a Boolean action with an hour and minute on the listed day numbers.
     */
    data class Rule(
        @SerializedName("Action")
        val action: Boolean,
        @SerializedName("Days")
        val days: List<Int>,
        @SerializedName("Hours")
        val hours: Int,
        @SerializedName("Minutes")
        val minutes: Int,
    )
}
