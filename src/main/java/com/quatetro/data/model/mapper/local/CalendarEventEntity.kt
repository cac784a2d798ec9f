/*
 * Turns a stored calendar row into a CalendarEvent with its date, type and severity.
 */
package com.quatetro.data.model.mapper.local

import com.quatetro.data.local.database.entities.CalendarEntity
import com.quatetro.domain.models.history.CalendarEvent

internal fun CalendarEntity.toCalendarEvent(): CalendarEvent = CalendarEvent(date, type, severityType)
