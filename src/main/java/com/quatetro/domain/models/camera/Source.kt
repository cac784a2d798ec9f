/*
 * Groups records under one SourceType, with an empty list by default and toDate set to the time of
 * construction.
 */
package com.quatetro.domain.models.camera

import java.util.Date

data class Source(
    val type: SourceType,
    val records: List<Record> = ArrayList(),
    val toDate: Date = Date(),
    val totalCount: Int = 0
)
