/*
 * Holds an hour, a minute and a day offset, without range checks.
 */
package com.quatetro.data.model.mapper.local

data class TimeResult(
    val hour: Int,
    val minute: Int,
    val dayOffset: Int
)
