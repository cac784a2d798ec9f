package com.quatetro.data.remote.impl.rest.request

import com.google.gson.annotations.SerializedName

/**
 * Media List Request
 * @param offset - how many records to Skip
 * @param limit - how many records to take (Limit)
 * @param asc - 'yes' or 'no' ('yes' by default)
 **/

data class PostMediaListRequest(
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("asc")
    val asc: String = ASC_YES,
) {

    /**
     * asc is sent as the string yes or no, never a JSON boolean; use these constants.
     */
    companion object {
        const val ASC_YES = "yes"
        const val ASC_NO = "no"
    }
}
