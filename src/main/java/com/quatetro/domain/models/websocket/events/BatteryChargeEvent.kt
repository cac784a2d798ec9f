/*
 * Immutable data holder that pairs a user and a location with a timestamped battery reading kept
 * as text.
 */
package com.quatetro.domain.models.websocket.events

import java.util.Date

data class BatteryChargeEvent(
    val userId: String,
    val locationId: Long,
    val timestamp: Date,
    val batteryValue: String
)
