/*
 * Per-location alarm and important counts, which default to zero, with an epoch timestamp.
 */
package com.quatetro.domain.models.history

import java.util.Date

data class Notifications(
  val locationId: Long,
  val alarmCount: Int = 0,
  val importantCount: Int = 0,
  val timestamp: Date = Date(0L),
) {
  /**
   * Recomputed on each read as the sum of both counts, e.g. 2 alarms plus 3 important gives 5.
   */
  val bellCount: Int
    get() = importantCount + alarmCount
}
