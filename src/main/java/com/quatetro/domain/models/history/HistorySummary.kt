/*
 * Pairs a count with a date for one location id.
 */
package com.quatetro.domain.models.history

import java.util.Date

data class HistorySummary(
  val locationId: Long,
  val count: Int,
  val date: Date,
)
