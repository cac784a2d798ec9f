/*
 * Pairs a location id with an optional latest event time.
 */
package com.quatetro.data.model.mapper.local

data class LastEventDateQuery(
    val locationId: Long,
    val time: Long?
) {
    companion object {
        const val FIELD_MAX_TIME = "max_time"
    }
}
