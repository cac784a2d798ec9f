/*
 * Converts messages received over the web socket into app-level events in two stages. Generic
 * WebSocketObject envelopes are first turned into typed wire events. Their JSON payload is parsed
 * through JsonUtil, and the envelope's type, timestamp and id are kept. Typed wire events and
 * payloads are then mapped field by field into domain events, with dates built from numeric
 * timestamps and string tags turned into numbers. Relation messages take a separate path: their
 * payload is a JSON array whose first element names the event kind and whose second holds its
 * data, and anything unrecognised becomes an unknown-event value.
 */
package com.quatetro.data.model.mapper

import com.google.gson.reflect.TypeToken
import com.quatetro.data.websocket.model.WSBatteryChargeEvent
import com.quatetro.data.websocket.model.WSLocationEvent
import com.quatetro.data.websocket.model.WSLocationEventPayload
import com.quatetro.data.websocket.model.WSSensorEvent
import com.quatetro.data.websocket.model.WebSocketError
import com.quatetro.data.websocket.model.WebSocketErrorPayload
import com.quatetro.data.websocket.model.WebSocketObject
import com.quatetro.data.websocket.model.WsDeviceValue
import com.quatetro.data.websocket.model.WsIceCandidateUpdateEvent
import com.quatetro.data.websocket.model.WsRedAtomPairedEvent
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.websocket.events.BatteryChargeEvent
import com.quatetro.domain.models.websocket.events.ImpactEvent
import com.quatetro.domain.models.websocket.events.RedAtomPairedEvent
import com.quatetro.domain.models.websocket.events.RelationEndpointEvent
import com.quatetro.domain.models.websocket.events.RelationEvent
import com.quatetro.domain.models.websocket.events.SensorEvent
import com.quatetro.domain.util.JsonUtil
import com.quatetro.domain.util.parseLocationSeverity
import com.quatetro.domain.util.parseTimeSeriesType
import com.quatetro.domain.util.parseType
import java.util.Date

/**
 * Copies the payload fields. The timestamp goes through java.util.Date(long), so it is read as
 * milliseconds since the epoch.
 */
fun WSBatteryChargeEvent.toBatteryChargeEvent(): BatteryChargeEvent =
    BatteryChargeEvent(
        userId = payload.userId,
        locationId = payload.locationId,
        timestamp = Date(payload.timestamp),
        batteryValue = payload.value
    )

/**
 * A plain field-by-field copy of the payload; the envelope's type, timestamp and id are not
 * carried into the domain event.
 */
fun WSSensorEvent.toSensorEvent(): SensorEvent {
    return SensorEvent(
        userId = payload.userId,
        locationId = payload.locationId,
        sensorId = payload.sensorId,
        name = payload.name,
        endpointId = payload.endpointId,
        type = payload.type,
        model = payload.model,
        known = payload.known,
    )
}

/**
 * Flattens a location payload, its optional sensor, room and tags into one impact event, with
 * isRead defaulting to false. When tags is null, every tags-derived field is null except total and
 * succeeded, which become 0. The device name prefers the sensor's name over endpointName. For
 * fileId, fileName "a/b/c/d/e.jpg" splits into five segments, keeps "c", "d" and "e.jpg", and
 * becomes "/c/d/e.jpg". A name without slashes, such as "x.png", becomes "/x.png".
 */
fun WSLocationEventPayload.toImpactEvent(isRead: Boolean = false): ImpactEvent = ImpactEvent(
    isRead = isRead,
    locationId = locationId,
    locationName = locationName,
    severityType = parseLocationSeverity(severity = severity),
    timestamp = Date(timestamp),
    value = this.value,
    valueName = this.valueType?.valueName,
    timeSeriesType = parseTimeSeriesType(timeSeriesName),
    endpointId = endpointId,
    deviceName = this.sensor?.name ?: this.endpointName,
    deviceId = this.deviceId,
    roomId = this.room?.id,
    roomName = this.room?.name,
    sensorId = this.sensor?.id,
    sensorModel = this.sensor?.model,
    deviceType = getDeviceType(this),
    total = this.tags?.total.toLong(),
    succeeded = this.tags?.succeed.toLong(),
    softwareVersion = this.tags?.softwareVersion,
    scenarioId = this.tags?.scenarioId,
    scenarioVersion = this.tags?.scenarioVersion,
    scenarioImage = this.tags?.scenarioImageUri,
    scenarioName = this.tags?.scenarioName,
    imageUrl = this.tags?.imageUri,
    success = this.tags?.success,
    // Without a file id, the last three path segments of the file name are used
    fileId = this.tags?.fileId ?: this.tags?.fileName?.split("/")?.takeLast(3)?.joinToString(
        separator = "/",
        prefix = "/"
    ),
    contentType = this.tags?.contentType,
    storage = this.tags?.storage,
    fileSizeBytes = this.tags?.fileSizeBytes,
    createdDate = this.tags?.createdDate,
    preview = this.tags?.preview,
)

/**
 * Parses the first non-null of the sensor model, the payload model and deviceId, checked in that
 * order. If all three are null, the device type is null.
 */
private fun getDeviceType(payload: WSLocationEventPayload): DeviceType? {
    return (payload.sensor?.model ?: payload.model ?: payload.deviceId)?.parseType()
}

/**
 * Lenient parsing for tag counters: null or non-numeric text such as "12a" gives 0, while "12"
 * gives 12.
 */
private fun String?.toLong(): Long {
    return this?.toLongOrNull() ?: 0
}

/**
 * Copies the paired-device payload fields one to one.
 */
fun WsRedAtomPairedEvent.toRedAtomPairedEvent(): RedAtomPairedEvent = RedAtomPairedEvent(
    locationId = payload.locationId,
    userId = payload.userId,
    ownerId = payload.ownerId,
    endpointId = payload.endpointId,
    deviceId = payload.deviceId,
    model = payload.model,
    name = payload.name,
)

/**
 * Reified so the target class comes from the call site; in the builders below it is inferred from
 * the wrapper's payload parameter type. The envelope's payload is passed to JsonUtil as it is.
 */
private inline fun <reified T> WebSocketObject.parsePayload(): T {
    return JsonUtil.fromJson(payload, T::class.java)
}

/**
 * Every builder from here to toWsError follows one pattern. The payload is parsed into the
 * wrapper's payload type, and the envelope's type, timestamp and id are copied unchanged.
 */
fun WebSocketObject.toWsLocationEvent(): WSLocationEvent {
    return WSLocationEvent(
        payload = parsePayload(),
        type = type,
        timestamp = timestamp,
        id = id
    )
}

fun WebSocketObject.toWsSensorEvent(): WSSensorEvent {
    return WSSensorEvent(
        payload = parsePayload(),
        type = type,
        timestamp = timestamp,
        id = id
    )
}

fun WebSocketObject.toWsRedAtomPairedEvent(): WsRedAtomPairedEvent {
    return WsRedAtomPairedEvent(
        payload = parsePayload(),
        type = type,
        timestamp = timestamp,
        id = id
    )
}

/**
 * The payload class is inferred from WsIceCandidateUpdateEvent's payload parameter, so changing
 * that parameter's type changes what JSON shape is expected here.
 */
fun WebSocketObject.toIceCandidateUpdateEvent(): WsIceCandidateUpdateEvent {
    return WsIceCandidateUpdateEvent(
        payload = parsePayload(),
        type = type,
        timestamp = timestamp,
        id = id
    )
}

fun WebSocketObject.toWsDeviceValue(): WsDeviceValue {
    return WsDeviceValue(
        payload = parsePayload(),
        type = type,
        timestamp = timestamp,
        id = id
    )
}

/**
 * The payload type is given explicitly here rather than inferred from the constructor.
 */
fun WebSocketObject.toWsError(): WebSocketError {
    return WebSocketError(
        payload = parsePayload<WebSocketErrorPayload>(),
        type = type,
        timestamp = timestamp,
        id = id
    )
}

/**
 * Decodes a location relation message, expected as a JSON array holding an event type name
 * followed by the event object.
 */
fun WebSocketObject.toRelationEvent(): RelationEvent {
    // A payload that is not an array maps to the unknown event instead of throwing.
    if (!payload.isJsonArray) return RelationEvent.UnknownEvent

    val json = payload.asJsonArray

    // The first element must be a JSON string; numbers, booleans, objects or JSON null yield the
    // unknown event.
    if (!json[0].isJsonPrimitive || !json[0].asJsonPrimitive.isString) return RelationEvent.UnknownEvent

    val type = json[0].asJsonPrimitive.asString
    // Only the second element is used as the event body, and any further elements are ignored.
    if (!json[1].isJsonObject) return RelationEvent.UnknownEvent

    // This local shadows the envelope's payload, so the branches below deserialize only the
    // array's object element.
    val payload = json[1].asJsonObject

    // The fully qualified name selects the subclass, and the TypeToken hands that concrete type to
    // JsonUtil so the body is deserialized as it. Matching is exact and case-sensitive, and any
    // unlisted name falls through to the unknown event.
    return when(type) {
        "com.quatetro.rel.location.v1.RoomCreatedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.RoomCreated>() {}.type)
        "com.quatetro.rel.location.v1.RoomNameChangedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.RoomNameChanged>() {}.type)
        "com.quatetro.rel.location.v1.RoomImageUrlChangedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.RoomImageChanged>() {}.type)
        "com.quatetro.rel.location.v1.RoomRemovedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.RoomRemoved>() {}.type)
        "com.quatetro.rel.location.v1.LocationCreatedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.LocationCreated>() {}.type)
        // The misspelled event type is accepted as well
        "com.quatetro.rel.location.v1.LocationStatusCnangedEvent",
        "com.quatetro.rel.location.v1.LocationStatusChangedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.LocationStatusChanged>() {}.type)
        "com.quatetro.rel.location.v1.RoomEndpointAddedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.DeviceRoomChange>() {}.type)
        "com.quatetro.rel.location.v1.DeviceProvisionedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.LocationChange>() {}.type)
        "com.quatetro.rel.location.v1.RoomEndpointRemovedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.DeviceRoomRemoved>() {}.type)
        "com.quatetro.rel.location.v1.RoomSensorAddedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.SensorRoomChange>() {}.type)
        "com.quatetro.rel.location.v1.RoomSensorRemovedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.SensorRoomRemoved>() {}.type)
        "com.quatetro.rel.location.v1.LocationArmedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.ArmedLocationEvent>() {}.type)
        "com.quatetro.rel.location.v1.RoomArmedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.ArmedRoomEvent>() {}.type)
        "com.quatetro.rel.location.v1.LocationImageUrlChangedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.LocationImageChanged>() {}.type)
        "com.quatetro.rel.location.v1.LocationNameChangedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.LocationNameChanged>() {}.type)
        "com.quatetro.rel.location.v1.LocationTimeZoneChangedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEvent.LocationTimeZoneChanged>() {}.type)
        else -> RelationEvent.UnknownEvent
    }
}

/**
 * Uses the same array decoding as toRelationEvent, applied to device relation messages. Each
 * malformed case falls back to the endpoint-specific unknown event.
 */
fun WebSocketObject.toRelationEndpointEvent(): RelationEndpointEvent {
    if (!payload.isJsonArray) return RelationEndpointEvent.UnknownEndpointEvent

    val json = payload.asJsonArray

    // A first element that is not a string, such as a number, yields the unknown endpoint event
    // before any deserialization happens.
    if (!json[0].isJsonPrimitive || !json[0].asJsonPrimitive.isString) return RelationEndpointEvent.UnknownEndpointEvent

    val type = json[0].asJsonPrimitive.asString
    if (!json[1].isJsonObject) return RelationEndpointEvent.UnknownEndpointEvent

    // Shadows the envelope's payload just as in toRelationEvent, so only the object element
    // reaches JsonUtil.
    val payload = json[1].asJsonObject

    // Six device event names are recognised here. A name from the location group, such as a room
    // event, is not matched and gives the unknown endpoint event.
    return when(type) {
        "com.quatetro.rel.device.v1.SensorPairedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEndpointEvent.SensorPairedEvent>() {}.type)
        "com.quatetro.rel.device.v1.SensorUnpairedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEndpointEvent.SensorUnpairedEvent>() {}.type)
        "com.quatetro.rel.device.v1.SensorImageUrlChangedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEndpointEvent.SensorImageChangedEvent>() {}.type)
        "com.quatetro.rel.device.v1.SensorNameChangedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEndpointEvent.SensorNameChangedEvent>() {}.type)
        "com.quatetro.rel.device.v1.EndpointProvisionedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEndpointEvent.EndpointProvisionedEvent>() {}.type)
        "com.quatetro.rel.device.v1.EndpointStatusChangedEvent" ->
            JsonUtil.fromJson(payload, object : TypeToken<RelationEndpointEvent.EndpointStatusChangedEvent>() {}.type)
        else -> RelationEndpointEvent.UnknownEndpointEvent

    }
}
