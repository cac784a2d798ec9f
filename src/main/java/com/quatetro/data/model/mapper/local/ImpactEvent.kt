/*
 * Writes an ImpactEvent into three kinds of database row: event history, notification and a
 * per-day calendar marker. deviceId and sensorId are stored as masterId and slaveId. The event
 * mapper stores "" for missing strings, while the notification mapper keeps nulls, so each reader
 * must undo its own writer.
 */
package com.quatetro.data.model.mapper.local

import com.quatetro.data.local.database.entities.CalendarEntity
import com.quatetro.data.local.database.entities.EventEntity
import com.quatetro.data.local.database.entities.NotificationEntity
import com.quatetro.domain.models.websocket.events.ImpactEvent
import java.util.Calendar
import java.util.Date

/**
 * id and eventId are not passed, so the entity's defaults apply. With a null sensorId, slaveId
 * takes deviceId. After a round trip through toImpactEvent, sensorId then equals deviceId rather
 * than null.
 */
internal fun ImpactEvent.toEventEntity(): EventEntity = EventEntity(
    locationId = locationId,
    locationName = locationName,
    timestamp = timestamp,
    severityType = severityType,
    payloadValue = value ?: "",
    payloadValueName = valueName ?: "",
    timeSeriesType = timeSeriesType,
    endpointId = endpointId ?: "",
    scenarioId = scenarioId,
    scenarioImage = scenarioImage,
    scenarioName = scenarioName,
    success = success,
    deviceName = deviceName,
    masterId = deviceId,
    roomId = roomId,
    roomName = roomName,
    slaveId = sensorId ?: deviceId ?: "",
    slaveModel = sensorModel,
    deviceType = deviceType,
    total = total,
    succeeded = succeeded,
    softwareVersion = softwareVersion,
    imageUrl = imageUrl,
    fileId = fileId,
    storage = storage,
    contentType = contentType,
    fileSizeBytes = fileSizeBytes,
    createdDate = createdDate,
    preview = preview
)

/**
 * Only endpointId is turned into ""; value, valueName and slaveId keep null, which the reverse
 * mapper relies on.
 */
internal fun ImpactEvent.toNotificationEntity(): NotificationEntity = NotificationEntity(
    isRead = isRead,
    locationId = locationId,
    locationName = locationName,
    timestamp = timestamp,
    severityType = severityType,
    payloadValue = value,
    payloadValueName = valueName,
    timeSeriesType = timeSeriesType,
    endpointId = endpointId ?: "",
    scenarioId = scenarioId,
    scenarioImage = scenarioImage,
    scenarioName = scenarioName,
    success = success,
    deviceName = deviceName,
    masterId = deviceId,
    roomId = roomId,
    roomName = roomName,
    slaveId = sensorId ?: deviceId,
    slaveModel = sensorModel,
    deviceType = deviceType,
    total = total,
    succeeded = succeeded,
    softwareVersion = softwareVersion,
    imageUrl = imageUrl,
    fileId = fileId,
    storage = storage,
    contentType = contentType,
    fileSizeBytes = fileSizeBytes,
    createdDate = createdDate,
    preview = preview
)

/**
 * Arguments are positional, so their order must match the CalendarEntity constructor. The
 * timestamp is cut to the start of its local day, and the device key is sensorId, or deviceId when
 * sensorId is null.
 */
internal fun ImpactEvent.toCalendarEntity(): CalendarEntity = CalendarEntity(
    locationId,
    timestamp.removeHHMMSS(),
    deviceType,
    sensorId ?: deviceId,
    severityType
)

/**
 * Uses the default time zone, so 14:35:12.500 local time becomes 00:00:00.000 on the same local
 * date. HOUR_OF_DAY is set rather than HOUR so that afternoon times reset too.
 */
private fun Date.removeHHMMSS(): Date {
    val cal = Calendar.getInstance()
    cal.time = this
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.time
}
