/*
 * Rebuilds ImpactEvent from rows in the event table and the notification table. masterId becomes
 * deviceId, slaveId becomes sensorId and slaveModel becomes sensorModel. A stored scenario id,
 * name or image is used when present; otherwise the matching field of the passed Scenario is used.
 * These functions read back what toEventEntity and toNotificationEntity write, so a change to a
 * field here usually needs the same change there.
 */
package com.quatetro.data.model.mapper.local

import com.quatetro.data.local.database.entities.EventEntity
import com.quatetro.data.local.database.entities.NotificationEntity
import com.quatetro.domain.models.location.Scenario
import com.quatetro.domain.models.websocket.events.ImpactEvent

/**
 * Blank strings become null here, undoing the "" that toEventEntity writes for null. Stored
 * scenario fields win, and the scenario argument only fills nulls. scenarioVersion is always
 * null.
 */
internal fun EventEntity.toImpactEvent(scenario: Scenario?): ImpactEvent = ImpactEvent(
    id = id,
    eventId = eventId,
    locationId = locationId,
    locationName = locationName,
    timestamp = timestamp,
    severityType = severityType,
    value = payloadValue.takeIf { it.isNotBlank() },
    valueName = payloadValueName.takeIf { it.isNotBlank() },
    timeSeriesType = timeSeriesType,
    endpointId = endpointId.takeIf { it.isNotBlank() },
    deviceName = deviceName,
    deviceId = masterId,
    roomId = roomId,
    roomName = roomName,
    sensorId = slaveId.takeIf { it.isNotBlank() },
    sensorModel = slaveModel,
    deviceType = deviceType,
    total = total,
    succeeded = succeeded,
    softwareVersion = softwareVersion,
    scenarioId = scenarioId ?: scenario?.id,
    scenarioVersion = null,
    scenarioName = scenarioName ?: scenario?.name,
    scenarioImage = scenarioImage ?: scenario?.imageUrl,
    success = success,
    imageUrl = imageUrl,
    fileId = fileId,
    contentType = contentType,
    fileSizeBytes = fileSizeBytes,
    storage = storage,
    createdDate = createdDate,
    preview = preview
)

/**
 * Unlike the event-table mapper, this one carries isRead and passes value, valueName and sensorId
 * through unchanged, because toNotificationEntity keeps their nulls. Only an empty endpointId
 * becomes null, from the "" that toNotificationEntity writes. A whitespace-only endpointId is
 * kept.
 */
internal fun NotificationEntity.toImpactEvent(scenario: Scenario?): ImpactEvent = ImpactEvent(
    id = id,
    eventId = eventId,
    isRead = isRead,
    locationId = locationId,
    locationName = locationName,
    timestamp = timestamp,
    severityType = severityType,
    value = payloadValue,
    valueName = payloadValueName,
    timeSeriesType = timeSeriesType,
    endpointId = endpointId.takeIf { it.isNullOrEmpty().not() },
    deviceName = deviceName,
    deviceId = masterId,
    roomId = roomId,
    roomName = roomName,
    sensorId = slaveId,
    sensorModel = slaveModel,
    deviceType = deviceType,
    total = total,
    succeeded = succeeded,
    softwareVersion = softwareVersion,
    scenarioId = scenarioId ?: scenario?.id,
    scenarioVersion = null,
    scenarioName = scenarioName ?: scenario?.name,
    scenarioImage = scenarioImage ?: scenario?.imageUrl,
    success = success,
    imageUrl = imageUrl,
    fileId = fileId,
    contentType = contentType,
    fileSizeBytes = fileSizeBytes,
    storage = storage,
    createdDate = createdDate,
    preview = preview
)
