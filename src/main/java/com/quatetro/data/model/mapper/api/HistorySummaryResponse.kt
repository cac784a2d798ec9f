/*
 * Turns each summary entry into a HistorySummary tagged with the response's location id. Its count
 * adds the camera, control device, other and security counts, and its date is parsed with a fixed
 * UTC pattern.
 */
package com.quatetro.data.model.mapper.api

import com.quatetro.data.remote.impl.rest.response.HistorySummaryResponse
import com.quatetro.domain.models.history.HistorySummary
import com.quatetro.domain.util.date.CorrectDateFormatter

fun HistorySummaryResponse.toHistorySummary(
	correctDateFormatter: CorrectDateFormatter
): List<HistorySummary> {
	return this.summary.map {
		HistorySummary(
			locationId = this.locationId.toLong(),
			count = it.camera + it.controlDevices + it.others + it.security,
			date = correctDateFormatter.parse(it.date, "yyyy-MM-dd'T'HH:mm:ss'Z'")
		)
	}
}
