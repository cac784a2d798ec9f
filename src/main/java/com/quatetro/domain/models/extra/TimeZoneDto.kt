/*
 * Time zone record whose localizedName, under Gson's Expose filtering, is written to JSON but not
 * read from it.
 */
package com.quatetro.domain.models.extra

import com.google.gson.annotations.Expose

data class TimeZoneDto(
    val id: String,
    @Expose(serialize = true, deserialize = false)
    val localizedName: String?,
    val timeOffset: String
)
