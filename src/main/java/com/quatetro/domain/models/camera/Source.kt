package com.quatetro.domain.models.camera

import java.util.Date

/**
 * records is mutable, and copy() reuses that same list, so edits reach both copies.
 */
data class Source(
    val type: SourceType,
    val records: MutableList<Record> = ArrayList(),
    val toDate: Date = Date(),
    val totalCount: Int = 0
)
