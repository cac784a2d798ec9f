/*
 * Converts a notification summary response into Notifications for its location, copying the alarm
 * and important counts unchanged.
 */
package com.quatetro.data.model.mapper.api

import com.quatetro.data.remote.impl.rest.response.NotificationsSummaryResponse
import com.quatetro.domain.models.history.Notifications
import com.quatetro.domain.util.date.CorrectDateFormatter
import java.util.Date

fun NotificationsSummaryResponse.toNotifications(
	correctDateFormatter: CorrectDateFormatter
): Notifications {
	return Notifications(
		locationId = this.locationId.toLong(),
		alarmCount = this.alarmCount,
		importantCount = this.importantCount,
		timestamp = try {
			correctDateFormatter.parse(this.timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
		} catch (ex: Exception) {
			// Any exception while parsing leaves the timestamp at Date(0), the epoch start, so the
			// mapping itself does not fail.
			Date(0)
		}
	)
}
