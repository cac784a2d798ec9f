/*
 * Holds one dated calendar entry, pairing a device type, which may be null, with a location
 * severity.
 */
package com.quatetro.domain.models.history

import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.websocket.events.ImpactEvent
import java.util.Date

data class CalendarEvent(
  val date: Date,
  val deviceType: DeviceType?,
  val type: ImpactEvent.LocationSeverityType,
)
